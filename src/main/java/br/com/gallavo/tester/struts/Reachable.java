/*
 * Records one probe's outcome; only the address is given at construction, while protocol, timeout,
 * result, error text and response time are set afterwards.
 */
package br.com.gallavo.tester.struts;

import java.net.InetAddress;

/**
 * Result of a reachability probe of one address.
 */
public class Reachable {
	private InetAddress address;
	private ReachableProtocol protocol;
	private int timeout;
	/**
	 * false until setReachable(true), so a result that is never recorded reads as unreachable.
	 */
	private boolean reachable;
	/**
	 * Null unless error text is set; it is kept apart from the reachable flag, so both can hold
	 * values at once.
	 */
	private String error;
	private int responseTime;

	public Reachable(InetAddress address) {
		this.address = address;
	}

	public InetAddress getAddress() {
		return address;
	}

	public void setAddress(InetAddress address) {
		this.address = address;
	}

	public ReachableProtocol getProtocol() {
		return protocol;
	}

	public void setProtocol(ReachableProtocol protocol) {
		this.protocol = protocol;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isReachable() {
		return reachable;
	}

	public void setReachable(boolean reachable) {
		this.reachable = reachable;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(int responseTime) {
		this.responseTime = responseTime;
	}
}
