package br.com.gallavo.tester.struts;

/**
 * The answer to one request; the status starts UNKNOWN, which GallavoNavigator.openURL resolves.
 */
public class TesterHttpResponse {
	private TesterHttpRequest httpRequest;
	private Integer code;
	private String status = TesterHttpResponseStatus.UNKNOWN.toString();
	private byte[] content;
	private String contentType;
	private String contentEncoding;
	private int time;

	public TesterHttpResponse(TesterHttpRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	public TesterHttpRequest getHttpRequest() {
		return httpRequest;
	}

	public void setHttpRequest(TesterHttpRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentEncoding() {
		return contentEncoding;
	}

	public void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}


	/**
	 * The content of a response that is not an ERROR, else null.
	 */
	public byte[] getPlainContent() {
		return isError() ? null : content;
	}

	/**
	 * The content of an ERROR response (the error body or the exception's trace), else null.
	 */
	public byte[] getError() {
		return isError() ? content : null;
	}

	private boolean isError() {
		return TesterHttpResponseStatus.ERROR.toString().equals(status);
	}
}
