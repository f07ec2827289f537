/*
 * Holds a TesterThreadGroup and the insertion-ordered set of request executors that belong to it.
 * getHttpRequestExecutor returns the live set, which makeExecutors fills by adding to it, while
 * the setter replaces the whole set.
 */
package br.com.gallavo.tester.struts;

import java.util.Collection;
import java.util.LinkedHashSet;

public class ThreadGroupExecutor {
	private TesterThreadGroup threadGroup;
	private Collection<TesterHttpRequestExecutor> httpRequestExecutor = new LinkedHashSet<TesterHttpRequestExecutor>();

	public ThreadGroupExecutor() {
		super();
	}

	public ThreadGroupExecutor(TesterThreadGroup threadGroup) {
		super();
		this.threadGroup = threadGroup;
	}

	public TesterThreadGroup getThreadGroup() {
		return threadGroup;
	}

	public void setThreadGroup(TesterThreadGroup threadGroup) {
		this.threadGroup = threadGroup;
	}

	public Collection<TesterHttpRequestExecutor> getHttpRequestExecutor() {
		return httpRequestExecutor;
	}

	public void setHttpRequestExecutor(
			Collection<TesterHttpRequestExecutor> httpRequestExecutor) {
		this.httpRequestExecutor = httpRequestExecutor;
	}


}
