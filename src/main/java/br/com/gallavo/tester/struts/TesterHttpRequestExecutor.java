/*
 * Pairs one TesterHttpRequest with the headers and properties that apply to it, plus a slot for
 * its response, which is filled by setHttpResponse. Both collections are insertion-ordered
 * LinkedHashSets. The getters return the live sets, so callers such as
 * TesterMappedTestPlan.makeExecutors add to them directly.
 */
package br.com.gallavo.tester.struts;

import java.util.Collection;
import java.util.LinkedHashSet;

public class TesterHttpRequestExecutor {
	/**
	 * A LinkedHashSet keeps headers in the order they were added and skips any element equal to
	 * one already held.
	 */
	private Collection<TesterHttpHeader> headers = new LinkedHashSet<TesterHttpHeader>();
	private Collection<TesterHttpRequestProperty> properties = new LinkedHashSet<TesterHttpRequestProperty>();
	private TesterHttpRequest httpRequest;
	private TesterHttpResponse httpResponse;

	public TesterHttpRequestExecutor() {
		super();
	}

	public TesterHttpRequestExecutor(TesterHttpRequest httpRequest) {
		super();
		this.httpRequest = httpRequest;
	}

	public Collection<TesterHttpHeader> getHeaders() {
		return headers;
	}

	public void setHeaders(Collection<TesterHttpHeader> headers) {
		this.headers = headers;
	}

	public TesterHttpRequest getHttpRequest() {
		return httpRequest;
	}

	public void setHttpRequest(TesterHttpRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	public Collection<TesterHttpRequestProperty> getProperties() {
		return properties;
	}

	public void setProperties(Collection<TesterHttpRequestProperty> properties) {
		this.properties = properties;
	}

	public void setHttpResponse(TesterHttpResponse httpResponse) {
		this.httpResponse = httpResponse;
	}

	public TesterHttpResponse getHttpResponse() {
		return httpResponse;
	}

}
