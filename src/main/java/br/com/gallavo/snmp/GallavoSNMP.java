/*
 * Sends SNMP v1/v2c community GET requests and subtree walks through one process-wide SNMP4J
 * session, returning the bindings as SnmpResponse maps keyed by OID string. The static block
 * builds that session once at class load: a UDP transport, a USM added to the global security
 * models, and listen() so replies arrive. If setup throws, the stack trace is printed and snmp can
 * stay null, so later requests throw NullPointerException. Each request builds a fresh
 * CommunityTarget from SnmpTarget's fields through buildTargetV1 and buildTargetAddress.
 */
package br.com.gallavo.snmp;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.snmp4j.AbstractTarget;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TreeEvent;
import org.snmp4j.util.TreeUtils;

public class GallavoSNMP {

    /**
     * Shared by every request and never closed; set only in the static block.
     */
    private static TransportMapping transport;
    private static Snmp snmp;
    private static USM usm;

    static {
        // The USM gets a new local engine ID on each class load and zero engine boots; the
        // community targets built here do not use it.
        usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
        try {
            transport = new DefaultUdpTransportMapping();
            snmp = new Snmp(transport);
            SecurityModels.getInstance().addSecurityModel(usm);
            // listen() starts receiving on the transport; without it a synchronous send would wait
            // out its timeout with no reply.
            transport.listen();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Version is passed through unchanged. SNMP4J uses 0 for v1 and 1 for v2c, so main's
     * setVersion(SnmpConstants.version2c) selects v2c. Timeout is in milliseconds.
     */
    public static AbstractTarget buildTargetV1(InetAddress inetAddress, int port, int version, String community, int retries, int timeout) {
        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString(community));
        target.setAddress(buildTargetAddress(inetAddress, port));
        target.setRetries(retries);
        target.setTimeout(timeout);
        target.setVersion(version);
        return target;
    }

    /**
     * Produces the SNMP4J string "udp:<host address>/<port>"; getHostAddress gives the numeric
     * form, so no name lookup happens here.
     */
    public static Address buildTargetAddress(InetAddress inetAddress, int port) {
        StringBuffer targetAddressString = new StringBuffer();
        targetAddressString.append("udp:");
        targetAddressString.append(inetAddress.getHostAddress()).append("/");
        targetAddressString.append(port);
        Address targetAddress = GenericAddress.parse(targetAddressString.toString());
        return targetAddress;
    }

    /**
     * Forces the PDU type to GET and blocks until a reply arrives or retries run out. Errors are
     * stored on snmpTarget instead of thrown, and the returned response is then empty. With no
     * reply (a timeout) it returns null.
     */
    public static SnmpResponse getOid(SnmpTarget snmpTarget, PDU pdu) {
        SnmpResponse response = new SnmpResponse();
        pdu.setType(PDU.GET);
        Target target = GallavoSNMP.buildTargetV1(snmpTarget.getInetAddress(), snmpTarget.getPort(), snmpTarget.getVersion(), snmpTarget.getCommunity(), snmpTarget.getRetries(), snmpTarget.getTimeout());
        try {
            // Synchronous send that blocks for up to timeout × (retries + 1); with main's values
            // that is 5000 × 3 = 15 seconds.
            ResponseEvent responseEvent = snmp.send(pdu, target);
            Exception error = responseEvent.getError();
            if (error == null) {
                PDU responsePDU = responseEvent.getResponse();
                if (responsePDU == null) {
                    return null;
                }
                Vector<? extends VariableBinding> listVB = responsePDU.getVariableBindings();
                Map<String, VariableBinding> values = response.getValues();
                for (VariableBinding vb : listVB) {
                    OID oid = vb.getOid();
                    // Keys are the dotted OID.toString form; a repeated OID keeps its last
                    // binding, and the error status of the reply is not examined.
                    values.put(oid.toString(), vb);
                }
            } else {
                snmpTarget.setError(error);
            }
        } catch (IOException ex) {
            snmpTarget.setError(ex);
        }
        return response;
    }

    /**
     * Collects every binding under oidRoot, from all tree events, into one map in the order
     * returned. Unlike getOid, errors are not recorded on snmpTarget; events with no bindings, as
     * on a timeout, are skipped.
     */
    public static SnmpResponse walk(SnmpTarget snmpTarget, String oidRoot) {
        SnmpResponse response = new SnmpResponse();
        Target target = GallavoSNMP.buildTargetV1(snmpTarget.getInetAddress(), snmpTarget.getPort(), snmpTarget.getVersion(), snmpTarget.getCommunity(), snmpTarget.getRetries(), snmpTarget.getTimeout());
        //GererPDU
        PDUFactory pduFactory = new DefaultPDUFactory();

        //Faz a chamada SNMP
        TreeUtils treeUtils = new TreeUtils(snmp, pduFactory);
        // getSubtree blocks until the walk leaves oidRoot or stops on an error, then returns all
        // events in one list.
        List<TreeEvent> list = treeUtils.getSubtree(target, new OID(oidRoot));
        Map<String, VariableBinding> values = response.getValues();
        for (TreeEvent treeEvent : list) {
            // Events that only report a status, such as an error or timeout, carry no bindings.
            if (treeEvent.getVariableBindings() == null) {
                continue;
            }
            for (VariableBinding vb : treeEvent.getVariableBindings()) {
                OID oid = vb.getOid();
                values.put(oid.toString(), vb);
            }
        }
        return response;
    }

    /**
     * Runs a GET of three OIDs and then a walk of their parent subtree against a fixed v2c agent,
     * printing the first variable and each OID=value pair.
     */
    public static void main(String[] args) {
        try {
            SnmpTarget snmpTarget = new SnmpTarget();
            snmpTarget.setInetAddress(InetAddress.getByName("10.6.200.252"));
            snmpTarget.setCommunity("COMMUNITY_PLACEHOLDER");
            snmpTarget.setPort(161);
            snmpTarget.setRetries(2);
            snmpTarget.setTimeout(5000);
            snmpTarget.setVersion(SnmpConstants.version2c);

            PDU pdu = new PDU();
            pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.11")));
            pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.12")));
            pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.13")));
            System.out.println("GET");
            SnmpResponse snmpResponseGet = GallavoSNMP.getOid(snmpTarget, pdu);
            // If getOid returned null after a timeout, this line throws and the catch below prints
            // the stack trace.
            System.out.println(snmpResponseGet.getFirstVariable());
            for (Map.Entry<String, VariableBinding> entry : snmpResponseGet.getValues().entrySet()) {
                System.out.println(entry.getKey() + "=" + entry.getValue().getVariable());
            }
            System.out.println("\nWALK");
            SnmpResponse snmpResponseWalk = GallavoSNMP.walk(snmpTarget, "1.3.6.1.2.1.2.2.1.2");
            System.out.println(snmpResponseWalk.getFirstVariable());
            for (Map.Entry<String, VariableBinding> entry : snmpResponseWalk.getValues().entrySet()) {
                System.out.println(entry.getKey() + "=" + entry.getValue().getVariable());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
