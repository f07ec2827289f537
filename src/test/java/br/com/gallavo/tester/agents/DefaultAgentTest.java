/*
 * Exercises DefaultAgent's SNMP collection against a live agent on loopback port 1161, and checks
 * HostMonitor's repeating schedule. Every test builds its target through host(), which sets the
 * id, address, port, read community, one retry and a three-second timeout; loopback() then picks
 * interface index 1 out of what the agent returns. The silent-host test reuses host() but points
 * it at a bound UDP socket that never replies, so each collection call takes the timeout path. The
 * monitor test relies on each monitor run filling the host description and on runs ending after
 * stopAllSchedules.
 */
package br.com.gallavo.tester.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.tester.struts.TesterHost;
import br.com.gallavo.tester.struts.TesterInetAddress;
import br.com.gallavo.tester.struts.TesterInterface;
import br.com.gallavo.tester.util.HostMonitor;

import java.net.DatagramSocket;
import java.util.Collections;

import org.junit.Test;

/**
 * Against the snmpd started by .ci/servers (udp 127.0.0.1:1161, community "publico").
 */
public class DefaultAgentTest {

    private static TesterHost host() {
        TesterHost host = new TesterHost();
        host.setId(1);
        host.setInetAddress("127.0.0.1");
        host.setSnmpPort(1161);
        host.setSnmpCommunityRO("publico");
        host.setSnmpRetries(1);
        host.setSnmpTimeout(3000);
        return host;
    }

    /**
     * Walks the util-package interfaces, casts each to the struts TesterInterface and returns the
     * first with index 1, or null when none matches; an element of another type makes the cast
     * throw ClassCastException.
     */
    private static TesterInterface loopback(Iterable<br.com.gallavo.tester.util.TesterInterface> interfaces) {
        for (br.com.gallavo.tester.util.TesterInterface i : interfaces) {
            if (((TesterInterface) i).getIndex() == 1) {
                return (TesterInterface) i;
            }
        }
        return null;
    }

    @Test
    public void collectBaseDataFillsDescriptionAndUptime() {
        TesterHost host = new DefaultAgent().collectBaseData(host());

        assertEquals("Host de teste", host.getDescription());
        // Uptime is only checked to be non-negative, since its value depends on how long the agent
        // has been running.
        assertTrue(host.getUpTime() >= 0);
    }

    @Test
    public void interfacesCarryIndexMtuSpeedAddressAndCounters() {
        DefaultAgent agent = new DefaultAgent();
        TesterHost host = host();

        // Static fields (MTU, speed, owning host) come from collectInterfacesBaseData, while
        // status, octet and discard counters come from the separate
        // collectInterfacesTransientBaseData call below.
        TesterInterface lo = loopback(agent.collectInterfacesBaseData(host));
        assertNotNull(lo);
        assertEquals(65536, lo.getMtu().intValue());
        assertEquals(10000000L, lo.getSpeed().longValue());
        assertEquals(host, lo.getHost());

        // Takes the first address found for index 1; iterator().next() throws
        // NoSuchElementException if none is returned.
        TesterInetAddress address = agent.getInetAddress(lo).iterator().next();
        assertEquals("127.0.0.1", address.getIp());

        TesterInterface counters = loopback(agent.collectInterfacesTransientBaseData(host));
        assertEquals(1, counters.getOperStatus().intValue());
        // The octet counters only need to be positive because loopback traffic varies between
        // runs.
        assertTrue(counters.getInOct() > 0);
        assertTrue(counters.getOutOct() > 0);
        assertEquals(0L, counters.getInDiscards().longValue());
        assertNotNull(counters.getOutDiscards());
    }

    @Test
    public void silentHostIsReturnedUnchangedWithNoInterfaces() throws Exception {
        // A bound UDP port that never answers: every request times out.
        try (DatagramSocket silent = new DatagramSocket(0)) {
            TesterHost host = host();
            host.setSnmpPort(silent.getLocalPort());
            // With zero retries and a 300 ms timeout, each of the four calls below waits about 300
            // ms once instead of retrying at three seconds.
            host.setSnmpRetries(0);
            host.setSnmpTimeout(300);
            host.setDescription("anterior");
            DefaultAgent agent = new DefaultAgent();

            // On timeout, collectBaseData hands back the same host object and keeps the
            // description set before the call.
            assertEquals(host, agent.collectBaseData(host));
            assertEquals("anterior", host.getDescription());
            assertTrue(agent.collectInterfacesBaseData(host).isEmpty());
            assertTrue(agent.collectInterfacesTransientBaseData(host).isEmpty());
        }
    }

    @Test
    public void hostMonitorRunsEveryIntervalUntilStopped() throws Exception {
        TesterHost host = host();
        // Schedules the single host to be collected every 500 ms.
        HostMonitor.scheduleAtFixedRate(Collections.singletonList(host), 500);
        try {
            waitForDescription(host);
            // Cleared after a run: only a later run fills it again.
            host.setDescription(null);
            waitForDescription(host);
        } finally {
            HostMonitor.stopAllSchedules();
        }
        // After stopping, 300 ms lets a run already in progress finish before the description is
        // cleared; the following 1.5 s covers three intervals in which no run may fill it again.
        Thread.sleep(300);
        host.setDescription(null);
        Thread.sleep(1500);
        assertNull(host.getDescription());
    }

    private static void waitForDescription(TesterHost host) throws InterruptedException {
        // Polls every 50 ms for up to 100 rounds, about five seconds, then asserts the description
        // the agent reports.
        for (int i = 0; i < 100 && host.getDescription() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Host de teste", host.getDescription());
    }
}
