package br.com.gallavo.util;

/**
 * One ARP table entry and when it was read (ms).
 */
public class GallavoArpLease {
	private String ip;
	private String mac;
	private long start;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}
}
