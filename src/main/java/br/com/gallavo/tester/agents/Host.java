package br.com.gallavo.tester.agents;

import br.com.gallavo.tester.struts.TesterHost;
import br.com.gallavo.tester.util.TesterInterface;

import java.util.Collection;

/**
 * DefaultAgent fills and returns the same TesterHost it receives; interface methods return new
 * models linked back to that host.
 */
public interface Host {

    /**
     * Collects and populates base data in the given <code>TesterHost</code>
     */
    public TesterHost collectBaseData(TesterHost host);

    /**
     * Collects and populates dynamic base host data in the given
     * <code>TesterHost</code>
     */
    public TesterHost collectTransientBaseData(TesterHost host);

    /**
     * Collects and populates base data for all interfaces of the host as
     * <code>TesterInterface</code> models
     */
    public Collection<TesterInterface> collectInterfacesBaseData(TesterHost host);

    /**
     * Collects and populates transient (dynamic) base data for all
     * interfaces of the host as <code>TesterInterface</code> models
     */
    public Collection<TesterInterface> collectInterfacesTransientBaseData(TesterHost host);
}
