package br.com.gallavo.tester.struts;

/**
 * A reachability test of a host within a timeout (ms).
 */
public class TesterReachableTest {
	private TesterHost host;
	private int timeout;

	public TesterHost getHost() {
		return host;
	}

	public void setHost(TesterHost host) {
		this.host = host;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
