/*
 * Pairs one header name and value with its request; the back reference is set separately and is
 * null until setTesterHttpRequest is called.
 */
package br.com.gallavo.tester.struts;

/**
 * One header of a request, from its HeaderManager.
 */
public class TesterHttpHeader {
	private TesterHttpRequest testerHttpRequest;
	private String name;
	private String value;

	public TesterHttpRequest getTesterHttpRequest() {
		return testerHttpRequest;
	}

	public void setTesterHttpRequest(TesterHttpRequest testerHttpRequest) {
		this.testerHttpRequest = testerHttpRequest;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
