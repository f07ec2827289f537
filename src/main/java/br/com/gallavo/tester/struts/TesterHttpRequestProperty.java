/*
 * Holds one request argument and a back reference to its request, which the constructor takes as
 * its only parameter; every other field starts null and is set afterwards.
 */
package br.com.gallavo.tester.struts;

/**
 * One argument of a request: name, metadata (such as "=") and value are sent joined.
 */
public class TesterHttpRequestProperty {
	private TesterHttpRequest testerHttpRequest;
	private String alwaysEncode;
	private String argumentName;
	private String argumentValue;
	/**
	 * The metadata goes between name and value when they are joined: name q, metadata = and value
	 * x give q=x, so other metadata changes the separator.
	 */
	private String argumentMetadata;

	public TesterHttpRequestProperty(TesterHttpRequest testerHttpRequest) {
		this.testerHttpRequest = testerHttpRequest;
	}

	public TesterHttpRequest getTesterHttpRequest() {
		return testerHttpRequest;
	}

	public void setTesterHttpRequest(TesterHttpRequest testerHttpRequest) {
		this.testerHttpRequest = testerHttpRequest;
	}

	public void setAlwaysEncode(String alwaysEncode) {
		this.alwaysEncode = alwaysEncode;
	}

	public String getArgumentName() {
		return argumentName;
	}

	public void setArgumentName(String argumentName) {
		this.argumentName = argumentName;
	}

	public String getArgumentValue() {
		return argumentValue;
	}

	public void setArgumentValue(String argumentValue) {
		this.argumentValue = argumentValue;
	}

	public String getArgumentMetadata() {
		return argumentMetadata;
	}

	public void setArgumentMetadata(String argumentMetadata) {
		this.argumentMetadata = argumentMetadata;
	}
}
