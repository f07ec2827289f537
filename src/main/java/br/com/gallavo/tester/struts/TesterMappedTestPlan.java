/*
 * Gathers a test plan's thread groups, HTTP requests, headers and request properties as flat,
 * insertion-ordered sets. makeExecutors then rebuilds them into a tree: one ThreadGroupExecutor
 * per thread group, and under it one TesterHttpRequestExecutor per request pointing at that group,
 * each carrying its matching headers and properties. The links are matched by reference identity,
 * so each child must point to the exact instance that was added here, not an equal copy.
 */
package br.com.gallavo.tester.struts;

import java.util.Collection;
import java.util.LinkedHashSet;

public class TesterMappedTestPlan {
	private TesterTestPlan testPlan;
	private Collection<TesterThreadGroup> listThreadGroup = new LinkedHashSet<TesterThreadGroup>();
	private Collection<TesterHttpRequest> listHttpRequest = new LinkedHashSet<TesterHttpRequest>();
	private Collection<TesterHttpHeader> listHttpHeader = new LinkedHashSet<TesterHttpHeader>();
	private Collection<TesterHttpRequestProperty> listHttpRequestProperty = new LinkedHashSet<TesterHttpRequestProperty>();

	public TesterTestPlan getTestPlan() {
		return testPlan;
	}

	public void setTestPlan(TesterTestPlan testPlan) {
		this.testPlan = testPlan;
	}

	public void addThreadGroup(TesterThreadGroup threadGroup){
		listThreadGroup.add(threadGroup);
	}

	public Collection<TesterThreadGroup> getListThreadGroup() {
		return listThreadGroup;
	}

	public void addHttpRequest(TesterHttpRequest httpRequest){
		listHttpRequest.add(httpRequest);
	}

	public Collection<TesterHttpRequest> getListHttpRequest() {
		return listHttpRequest;
	}

	public void addHttpHeader(TesterHttpHeader httpHeader){
		listHttpHeader.add(httpHeader);
	}

	public Collection<TesterHttpHeader> getListHttpHeader() {
		return listHttpHeader;
	}

	public void addHttpRequestProperty(TesterHttpRequestProperty httpRequestProperty){
		listHttpRequestProperty.add(httpRequestProperty);
	}

	public Collection<TesterHttpRequestProperty> getListHttpRequestProperty() {
		return listHttpRequestProperty;
	}

	/**
	 * Replaces the whole property set; makeExecutors then reads whatever collection is held at
	 * call time.
	 */
	public void setListHttpRequestProperty(
			Collection<TesterHttpRequestProperty> listHttpRequestProperty) {
		this.listHttpRequestProperty = listHttpRequestProperty;
	}

	public Collection<ThreadGroupExecutor> makeExecutors(){
		Collection<ThreadGroupExecutor> listThreadGroupExecutor = new LinkedHashSet<ThreadGroupExecutor>();

		// The loops run groups × requests × (headers + properties) times, and a request whose
		// thread group was never added gets no executor.
		for(TesterThreadGroup threadGroup : this.listThreadGroup){
			ThreadGroupExecutor threadGroupExecutor = new ThreadGroupExecutor();
			threadGroupExecutor.setThreadGroup(threadGroup);
			listThreadGroupExecutor.add(threadGroupExecutor);

			for(TesterHttpRequest httpRequest : this.listHttpRequest){
				// Uses == instead of equals, so a request that points at a different but equal
				// thread group object is not attached.
				if(httpRequest.getTesterThreadGroup() == threadGroup){

					TesterHttpRequestExecutor httpRequestExecutor = new TesterHttpRequestExecutor();
					httpRequestExecutor.setHttpRequest(httpRequest);

					for(TesterHttpHeader httpHeader : this.listHttpHeader){
						if(httpHeader.getTesterHttpRequest() == httpRequest){
							httpRequestExecutor.getHeaders().add(httpHeader);
						}
					}

					for(TesterHttpRequestProperty httpRequestProperty : this.listHttpRequestProperty){
						if(httpRequestProperty.getTesterHttpRequest() == httpRequest){
							httpRequestExecutor.getProperties().add(httpRequestProperty);
						}
					}

					// Requests are added inside the group loop, so a request lands under exactly
					// the group object it references.
					threadGroupExecutor.getHttpRequestExecutor().add(httpRequestExecutor);
				}
			}
		}

		return listThreadGroupExecutor;
	}
}
