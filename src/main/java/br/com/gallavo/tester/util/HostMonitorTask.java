/*
 * A Timer task that, on each run, makes a new DefaultAgent, refreshes the host's base and
 * transient data, saves the transient data and collects interface data for the host.
 */
package br.com.gallavo.tester.util;

import br.com.gallavo.tester.agents.DefaultAgent;
import br.com.gallavo.tester.struts.TesterHost;

import java.util.Collection;
import java.util.TimerTask;

public class HostMonitorTask extends TimerTask {

    private TesterHost testerHost;

    public HostMonitorTask(TesterHost host) {
        testerHost = host;
    }

    @Override
    public void run() {
        DefaultAgent defaultAgent = new DefaultAgent();
        // The returned host replaces the field, so the next run of this task starts from the
        // updated object.
        testerHost = defaultAgent.collectBaseData(testerHost);
        testerHost = defaultAgent.collectTransientBaseData(testerHost);
        defaultAgent.saveTransientBaseDate(testerHost);

        Collection<TesterInterface> interfaces = defaultAgent.collectInterfacesBaseData(testerHost);
        interfaces = defaultAgent.collectInterfacesTransientBaseData(testerHost);
    }
}
