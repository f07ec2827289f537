/*
 * Holds one watched host's settings and its collected uptime as plain fields; the address stays a
 * string, so it is resolved wherever it is used, not here.
 */
package br.com.gallavo.tester.struts;

/**
 * A host watched by SNMP: address (name or IP), SNMP settings and the data collected.
 */
public class TesterHost {
	private int id;
	private String inetAddress;
	/**
	 * snmpPort, snmpRetries and snmpTimeout are 0 until set; this class supplies no SNMP defaults.
	 */
	private int snmpPort;
	private String snmpCommunityRO;
	private int snmpRetries;
	private int snmpTimeout;
	private String description;
	/**
	 * A long starting at 0, so a host not yet polled shows 0 uptime; the unit is whatever the
	 * caller of setUpTime stores.
	 */
	private long upTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getInetAddress() {
		return inetAddress;
	}

	public void setInetAddress(String inetAddress) {
		this.inetAddress = inetAddress;
	}

	public int getSnmpPort() {
		return snmpPort;
	}

	public void setSnmpPort(int snmpPort) {
		this.snmpPort = snmpPort;
	}

	public String getSnmpCommunityRO() {
		return snmpCommunityRO;
	}

	public void setSnmpCommunityRO(String snmpCommunityRO) {
		this.snmpCommunityRO = snmpCommunityRO;
	}

	public int getSnmpRetries() {
		return snmpRetries;
	}

	public void setSnmpRetries(int snmpRetries) {
		this.snmpRetries = snmpRetries;
	}

	public int getSnmpTimeout() {
		return snmpTimeout;
	}

	public void setSnmpTimeout(int snmpTimeout) {
		this.snmpTimeout = snmpTimeout;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getUpTime() {
		return upTime;
	}

	public void setUpTime(long upTime) {
		this.upTime = upTime;
	}
}
