/*
 * Links one IP address string to the TesterInterface it belongs to, with plain getters and setters
 * and no validation.
 */
package br.com.gallavo.tester.struts;

public class TesterInetAddress {
	private TesterInterface testerInterface;
	private String ip;

	public TesterInterface getTesterInterface() {
		return testerInterface;
	}

	public void setTesterInterface(TesterInterface testerInterface) {
		this.testerInterface = testerInterface;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

}
