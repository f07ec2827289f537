/*
 * Integration tests that query a local SNMP agent through GallavoSNMP. target() sets the
 * community, one retry and a 3000 timeout. The tests check a GET of two scalars and a walk of one
 * table column.
 */
package br.com.gallavo.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Against the snmpd started by .ci/servers (udp 127.0.0.1:1161, community "publico").
 */
public class GallavoSNMPTest {

    static SnmpTarget target() throws Exception {
        SnmpTarget target = new SnmpTarget();
        target.setInetAddress(InetAddress.getByName("127.0.0.1"));
        target.setPort(1161);
        target.setCommunity("publico");
        target.setRetries(1);
        target.setTimeout(3000);
        return target;
    }

    @Test
    public void getOidReadsSysDescrAndUptime() throws Exception {
        SnmpTarget target = target();
        PDU pdu = new PDU();
        // sysDescr.0 and sysUpTime.0 from the standard MIB-2 system group.
        pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.1.0")));
        pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0")));

        SnmpResponse response = GallavoSNMP.getOid(target, pdu);

        // Errors are recorded on the target rather than thrown, so the target must hold none after
        // the call.
        assertNull(target.getError());
        assertEquals("Host de teste", response.getFirstVariable().toString());
        assertTrue(response.getVariable("1.3.6.1.2.1.1.3.0").toLong() > 0);
    }

    @Test
    public void walkGivesEveryInterfaceDescription() throws Exception {
        // Walks the ifDescr column; each returned OID must stay under the requested prefix, so the
        // walk ends at the column's end.
        SnmpResponse response = GallavoSNMP.walk(target(), "1.3.6.1.2.1.2.2.1.2");

        // Index 1 is expected to be the loopback interface "lo".
        assertEquals("lo", response.getVariable("1.3.6.1.2.1.2.2.1.2.1").toString());
        for (String oid : response.getValues().keySet()) {
            assertTrue(oid, oid.startsWith("1.3.6.1.2.1.2.2.1.2."));
        }
    }
}
