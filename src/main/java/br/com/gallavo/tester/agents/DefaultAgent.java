/*
 * Queries a host over SNMP using MIB-II OIDs to fill host and interface models, and builds the
 * round-robin database descriptor that stores per-interface counters. Each collecting method first
 * builds an SnmpTarget from the host's address, port, read-only community, retries and timeout. It
 * then issues a GET or a set of table walks and joins the walked columns by the interface index
 * taken from the OID suffix. Static base data (description, speed, MTU, physical address) and
 * changing data (operational status, octet and discard counters) are gathered by separate methods.
 * getInetAddress walks the IP address table to find the addresses bound to one interface.
 */
package br.com.gallavo.tester.agents;

import br.com.gallavo.rrd.RRA;
import br.com.gallavo.rrd.RRAType;
import br.com.gallavo.rrd.RRD;
import br.com.gallavo.rrd.RRDDataSource;
import br.com.gallavo.rrd.RRDDataType;
import br.com.gallavo.rrd.RRDFactory;
import br.com.gallavo.snmp.SnmpResponse;
import br.com.gallavo.snmp.SnmpTarget;
import br.com.gallavo.snmp.GallavoSNMP;
import br.com.gallavo.tester.struts.TesterHost;
import br.com.gallavo.tester.struts.TesterInetAddress;
import br.com.gallavo.tester.util.TesterInterface;
import br.com.gallavo.util.GallavoReader;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class DefaultAgent implements Host {

    /**
     * The two OIDs ending in .0 are scalar instances read with a single GET. The others are table
     * columns that are walked, and their rows are keyed by appending the interface index or, for
     * the two ipAdEnt columns, the IP address.
     */
    public static final String sysDescr = "1.3.6.1.2.1.1.1.0";
    public static final String upTime = "1.3.6.1.2.1.1.3.0";
    public static final String ifDescr = "1.3.6.1.2.1.2.2.1.2";
    public static final String ifSpeed = "1.3.6.1.2.1.2.2.1.5";
    public static final String ifMtu = "1.3.6.1.2.1.2.2.1.4";
    public static final String ifPhysAddress = "1.3.6.1.2.1.2.2.1.6";
    public static final String ifAdminStatus = "1.3.6.1.2.1.2.2.1.7";
    public static final String ifOperStatus = "1.3.6.1.2.1.2.2.1.8";
    public static final String ifInOct = "1.3.6.1.2.1.2.2.1.10";
    public static final String ifOutOct = "1.3.6.1.2.1.2.2.1.16";
    public static final String ipAdEntIfIndex = "1.3.6.1.2.1.4.20.1.2";
    public static final String ipAdEntAddr = "1.3.6.1.2.1.4.20.1.1";
    public static final String ifInDiscards = "1.3.6.1.2.1.2.2.1.13";
    public static final String ifOutDiscards = "1.3.6.1.2.1.2.2.1.19";

    @Override
    public TesterHost collectBaseData(TesterHost testerHost) {
        try {

            // Fazendo consulta SNMP
            SnmpTarget snmpTarget = new SnmpTarget();
            // Name resolution can throw UnknownHostException. The catch below only prints it, so
            // the host is returned with description and uptime left unchanged.
            snmpTarget.setInetAddress(InetAddress.getByName(testerHost.getInetAddress()));
            snmpTarget.setPort(testerHost.getSnmpPort());
            snmpTarget.setCommunity(testerHost.getSnmpCommunityRO());
            snmpTarget.setRetries(testerHost.getSnmpRetries());
            snmpTarget.setTimeout(testerHost.getSnmpTimeout());

            // Both scalars share one PDU so a single request returns description and uptime
            // together.
            PDU pdu = new PDU();
            pdu.add(new VariableBinding(new OID(sysDescr)));
            pdu.add(new VariableBinding(new OID(upTime)));
            SnmpResponse baseData = GallavoSNMP.getOid(snmpTarget, pdu);

            // If getOid yields null, the host fields are left untouched and the same object is
            // still returned.
            if (baseData != null) {
                testerHost.setDescription(baseData.getVariable(sysDescr).toString());
                testerHost.setUpTime(baseData.getVariable(upTime).toLong() / 100); // uptime vem em centesimos de segundo; divide por 100 para obter segundos
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return testerHost;
    }

    @Override
    public TesterHost collectTransientBaseData(TesterHost hostModel) {
        // Makes no SNMP request and returns the given object as is.
        return hostModel;
    }

    public void saveTransientBaseDate(TesterHost hostModel) {
    }

    @Override
    public Collection<TesterInterface> collectInterfacesBaseData(TesterHost hostModel) {

        // A LinkedHashSet keeps the interfaces in the order the description walk returned them.
        Collection<TesterInterface> interfaces = new LinkedHashSet<TesterInterface>();

        try {
            // montando o alvo SNMP do host
            SnmpTarget snmpTarget = new SnmpTarget();
            snmpTarget.setInetAddress(InetAddress.getByName(hostModel.getInetAddress()));
            snmpTarget.setPort(hostModel.getSnmpPort());
            snmpTarget.setCommunity(hostModel.getSnmpCommunityRO());
            snmpTarget.setRetries(hostModel.getSnmpRetries());
            snmpTarget.setTimeout(hostModel.getSnmpTimeout());

            /* TODO melhorar esse codigo para pegar os dados de uma só vez e depois usar manipuladores 
            para ligar tudo */
            SnmpResponse responseDescription = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifDescr);
            SnmpResponse responseSpeed = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifSpeed);
            SnmpResponse responseMtu = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifMtu);
            SnmpResponse responsePhysAddress = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifPhysAddress);

            // The ifDescr walk drives the loop, so only indexes present in it produce a model.
            // Speed, MTU and physical address are then fetched from their own walks by the same
            // index.
            for (Map.Entry<String, VariableBinding> entry : responseDescription.getValues().entrySet()) {
                // The struts TesterInterface is stored in a collection typed by the util
                // TesterInterface, so it must be a subtype of it for this add to compile.
                br.com.gallavo.tester.struts.TesterInterface interfaceModel = new br.com.gallavo.tester.struts.TesterInterface();

                interfaceModel.setHost(hostModel);
                interfaceModel.setDescription(GallavoReader.getHexString(entry.getValue().getVariable().toString(), ":"));
                // The index is the OID suffix left after removing the column prefix. For example,
                // key "1.3.6.1.2.1.2.2.1.2.3" leaves "3", and speed is then read from
                // "1.3.6.1.2.1.2.2.1.5.3".
                interfaceModel.setIndex(Integer.parseInt(entry.getKey().replaceAll(DefaultAgent.ifDescr + "\\.", "")));
                interfaceModel.setSpeed(responseSpeed.getVariable(DefaultAgent.ifSpeed + "." + interfaceModel.getIndex()).toLong());
                interfaceModel.setMtu(responseMtu.getVariable(DefaultAgent.ifMtu + "." + interfaceModel.getIndex()).toInt());
                interfaceModel.setPhysicalAddress(responsePhysAddress.getVariable(DefaultAgent.ifPhysAddress + "." + interfaceModel.getIndex()).toString());

                interfaces.add(interfaceModel);
            }

        } catch (UnknownHostException e) {
            // Only an unresolvable host is caught here, and callers then receive null rather than
            // an empty set.
            interfaces = null;
        }

        return interfaces;
    }

    public Collection<TesterInetAddress> getInetAddress(br.com.gallavo.tester.struts.TesterInterface testerInterface) {

        TesterHost host = testerInterface.getHost();
        Collection<TesterInetAddress> list = new LinkedHashSet<TesterInetAddress>();

        try {
            // montando o alvo SNMP do host
            SnmpTarget snmpTarget = new SnmpTarget();
            snmpTarget.setInetAddress(InetAddress.getByName(host.getInetAddress()));
            snmpTarget.setPort(host.getSnmpPort());
            snmpTarget.setCommunity(host.getSnmpCommunityRO());
            snmpTarget.setRetries(host.getSnmpRetries());
            snmpTarget.setTimeout(host.getSnmpTimeout());


            // Both columns of the IP address table are indexed by the address itself. The ifIndex
            // column ties each address to an interface, and the address column holds the value to
            // report.
            SnmpResponse responseInetAddressIndex = GallavoSNMP.walk(snmpTarget, DefaultAgent.ipAdEntIfIndex);
            SnmpResponse responseInetAddress = GallavoSNMP.walk(snmpTarget, DefaultAgent.ipAdEntAddr);

            for (Map.Entry<String, VariableBinding> entryIpIndex : responseInetAddressIndex.getValues().entrySet()) {
                // An interface can own several addresses, so every row whose ifIndex matches adds
                // one model.
                if (testerInterface.getIndex() == entryIpIndex.getValue().getVariable().toInt()) {
                    // Stripping the ifIndex column prefix from "1.3.6.1.2.1.4.20.1.2.a.b.c.d"
                    // leaves ".a.b.c.d". Appending that to the address column gives
                    // "1.3.6.1.2.1.4.20.1.1.a.b.c.d", the matching row.
                    String oidIp = DefaultAgent.ipAdEntAddr + entryIpIndex.getKey().replace(DefaultAgent.ipAdEntIfIndex, "");

                    TesterInetAddress addressModel = new TesterInetAddress();
                    addressModel.setTesterInterface(testerInterface);
                    addressModel.setIp(responseInetAddress.getVariable(oidIp).toString());
                    list.add(addressModel);
                }
            }

        } catch (Exception ex) {
            // Unlike the other collectors, any exception here (not just name resolution) turns the
            // result into null.
            list = null;

        }
        return list;
    }

    /**
     * Describes one RRD file per interface holding four counter sources and three average
     * archives. The file is created under path only when it does not exist yet.
     */
    public static final RRD getRRDInterfaceInstance(String path, int id) {
        // criando datasources
        RRDDataSource dsIfInOct = new RRDDataSource();
        dsIfInOct.setName("ifInOct");
        dsIfInOct.setMin(0);
        dsIfInOct.setMax(Double.NaN);
        dsIfInOct.setHeartbeat(900);
        dsIfInOct.setType(RRDDataType.COUNTER);

        RRDDataSource dsIfOutOct = new RRDDataSource();
        dsIfOutOct.setName("ifOutOct");
        dsIfOutOct.setMin(0);
        dsIfOutOct.setMax(Double.NaN);
        dsIfOutOct.setHeartbeat(900);
        dsIfOutOct.setType(RRDDataType.COUNTER);

        RRDDataSource dsIfInDiscards = new RRDDataSource();
        dsIfInDiscards.setName("ifInDiscards");
        dsIfInDiscards.setMin(0);
        dsIfInDiscards.setMax(Double.NaN);
        dsIfInDiscards.setHeartbeat(900);
        dsIfInDiscards.setType(RRDDataType.COUNTER);

        RRDDataSource dsIfOutDiscards = new RRDDataSource();
        dsIfOutDiscards.setName("ifOutDiscards");
        dsIfOutDiscards.setMin(0);
        dsIfOutDiscards.setMax(Double.NaN);
        dsIfOutDiscards.setHeartbeat(900);
        dsIfOutDiscards.setType(RRDDataType.COUNTER);


        // criando rras
        RRA rra1Minuto = new RRA();
        rra1Minuto.setSteps(1);
        rra1Minuto.setRows(43200);
        rra1Minuto.setXff(0.5);
        rra1Minuto.setType(RRAType.AVERAGE);

        RRA rra5Minuto = new RRA();
        rra5Minuto.setSteps(5);
        rra5Minuto.setRows(25920);
        rra5Minuto.setXff(0.5);
        rra5Minuto.setType(RRAType.AVERAGE);

        RRA rra1Hora = new RRA();
        rra1Hora.setSteps(60);
        rra1Hora.setRows(8760);
        rra1Hora.setXff(0.5);
        rra1Hora.setType(RRAType.AVERAGE);


        // criando instancia do rrd da interface
        RRD rrd = new RRD();
        rrd.setPath(path);
        // For example, id 7 gives the file name "interface_7.rrd".
        rrd.setName("interface_" + id + ".rrd");

        rrd.getDataSources().add(dsIfInOct);
        rrd.getDataSources().add(dsIfOutOct);
        rrd.getDataSources().add(dsIfInDiscards);
        rrd.getDataSources().add(dsIfOutDiscards);

        rrd.getRras().add(rra1Minuto);
        rrd.getRras().add(rra5Minuto);
        rrd.getRras().add(rra1Hora);

        // An existing file is never rebuilt, so changing these sources or archives has no effect
        // on interfaces whose file already exists.
        File file = new File(path + File.separator + rrd.getName());
        if (!file.exists()) {
            try {
                RRDFactory.make(path, rrd);
            } catch (Exception ex) {
                // If creation fails, callers get null instead of a descriptor that has no file on
                // disk.
                rrd = null;
            }

        }

        return rrd;
    }

    public Collection<TesterInterface> collectInterfacesTransientBaseData(TesterHost testerHost) {

        Collection<TesterInterface> interfaces = new LinkedHashSet<TesterInterface>();

        try {
            // montando o alvo SNMP do host
            SnmpTarget snmpTarget = new SnmpTarget();
            snmpTarget.setInetAddress(InetAddress.getByName(testerHost.getInetAddress()));
            snmpTarget.setPort(testerHost.getSnmpPort());
            snmpTarget.setCommunity(testerHost.getSnmpCommunityRO());
            snmpTarget.setRetries(testerHost.getSnmpRetries());
            snmpTarget.setTimeout(testerHost.getSnmpTimeout());

            SnmpResponse responseOperStatus = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifOperStatus);
            SnmpResponse responseInOct = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifInOct);
            SnmpResponse responseOutOct = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifOutOct);
            SnmpResponse responseInDiscards = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifInDiscards);
            SnmpResponse responseOutDiscards = GallavoSNMP.walk(snmpTarget, DefaultAgent.ifOutDiscards);

            // The operational-status walk drives this loop. The other four counters are looked up
            // by the same index and stored as longs.
            for (Map.Entry<String, VariableBinding> entry : responseOperStatus.getValues().entrySet()) {
                br.com.gallavo.tester.struts.TesterInterface interfaceModel = new br.com.gallavo.tester.struts.TesterInterface();

                interfaceModel.setHost(testerHost);
                // Keyed by the interface index, the OID suffix, as in collectInterfacesBaseData.
                interfaceModel.setIndex(Integer.parseInt(entry.getKey().replaceAll(DefaultAgent.ifOperStatus + "\\.", "")));
                interfaceModel.setOperStatus(entry.getValue().getVariable().toInt());
                interfaceModel.setInOct(responseInOct.getVariable(DefaultAgent.ifInOct + "." + interfaceModel.getIndex()).toLong());
                interfaceModel.setOutOct(responseOutOct.getVariable(DefaultAgent.ifOutOct + "." + interfaceModel.getIndex()).toLong());
                interfaceModel.setInDiscards(responseInDiscards.getVariable(DefaultAgent.ifInDiscards + "." + interfaceModel.getIndex()).toLong());
                interfaceModel.setOutDiscards(responseOutDiscards.getVariable(DefaultAgent.ifOutDiscards + "." + interfaceModel.getIndex()).toLong());

                interfaces.add(interfaceModel);
            }

        } catch (UnknownHostException e) {
            // As in collectInterfacesBaseData, an unresolvable host yields null. Any other
            // exception propagates to the caller.
            interfaces = null;
        }

        return interfaces;
    }
}
