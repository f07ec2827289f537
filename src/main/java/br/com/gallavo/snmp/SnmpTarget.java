/*
 * Carries one agent's address and request settings as plain fields; nothing is validated, and
 * port, retries and timeout stay 0 until set.
 */
package br.com.gallavo.snmp;

import java.net.InetAddress;

import org.snmp4j.mp.SnmpConstants;

/**
 * Where and how GallavoSNMP asks: address, port, community, retries, timeout (ms) and the SNMP4J version (SNMPv2c until set); getOid keeps its last error here.
 */
public class SnmpTarget {
    /**
     * Already an InetAddress, so any host name lookup happens before this object is filled.
     */
    private InetAddress inetAddress;
    private int port;
    private String community;
    private int retries;
    private int timeout;
    /**
     * Holds an SNMP4J version constant such as version1 or version2c; any int is accepted.
     */
    private int version = SnmpConstants.version2c;
    /**
     * Only setError changes it, so a stored error stays until the caller replaces or clears it.
     */
    private Exception error;

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public void setInetAddress(InetAddress inetAddress) {
        this.inetAddress = inetAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
