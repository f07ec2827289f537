/*
 * Builds a TesterHttpRequest holding a URL, a connect timeout and a response timeout, and wraps it
 * in a new TesterHttpRequestExecutor.
 */
package br.com.gallavo.tester.util;

import br.com.gallavo.tester.struts.TesterHttpRequest;
import br.com.gallavo.tester.struts.TesterHttpRequestExecutor;

public class HttpRequestExecutorFactory {
    public static final TesterHttpRequestExecutor makeURL(String url, int connectTimeout, int timeout){
        TesterHttpRequest httpRequestModel = new TesterHttpRequest();
        httpRequestModel.setUrl(url);
        httpRequestModel.setConnectTimeout(connectTimeout);
        httpRequestModel.setTimeout(timeout);

        return new TesterHttpRequestExecutor(httpRequestModel);
    }
}
