/*
 * Holds the settings of one HTTP request that belongs to a TesterThreadGroup, with getters that
 * fill in defaults when a field is unset. setUrl splits a URL string into protocol, domain, port
 * and path, and getUrl joins those parts back together, leaving out port 80. Connect and response
 * timeouts start at 2000, and the method starts as "GET".
 */
package br.com.gallavo.tester.struts;

public class TesterHttpRequest {
	private int id;
	private TesterThreadGroup testerThreadGroup;
	private String name;
	private String domain;
	private Integer port;
	private Integer connectTimeout = 2000;
	private Integer responseTimeout = 2000;
	private String protocol;
	private String contentEncoding;
	private String path;
	private String method = "GET";
	private String embeddedUrlRe;
	private Boolean followRedirects;
	private Boolean autoRedirects;
	private Boolean useKeepalive;
	private Boolean doMultipartPost;
	private Boolean monitor;
	private Integer timeout;

	public TesterHttpRequest() {
		super();
	}

	public TesterHttpRequest(int id) {
		super();
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public TesterThreadGroup getTesterThreadGroup() {
		return testerThreadGroup;
	}

	public void setTesterThreadGroup(TesterThreadGroup testerThreadGroup) {
		this.testerThreadGroup = testerThreadGroup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public Integer getPort() {
		// A null or zero port becomes 80 and is stored in the field, so this getter also writes
		// state.
		if(port == null || port == 0){
			port = 80;
		}
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Integer getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(Integer connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public Integer getResponseTimeout() {
		// A null field reads as 0 instead of failing on unboxing.
		return responseTimeout == null? 0 : responseTimeout;
	}

	public void setResponseTimeout(int responseTimeout) {
		this.responseTimeout = responseTimeout;
	}

	public String getProtocol() {
		// An unset protocol reads as upper-case "HTTP", while setUrl stores either the scheme as
		// written or a lower-case "http".
		return (protocol == null) ? "HTTP" : protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getContentEncoding() {
		return contentEncoding;
	}

	public void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getEmbeddedUrlRe() {
		return embeddedUrlRe;
	}

	public void setEmbeddedUrlRe(String embeddedUrlRe) {
		this.embeddedUrlRe = embeddedUrlRe;
	}

	public Boolean isFollowRedirects() {
		return followRedirects;
	}

	public void setFollowRedirects(Boolean followRedirects) {
		this.followRedirects = followRedirects;
	}

	public Boolean isAutoRedirects() {
		return autoRedirects;
	}

	public void setAutoRedirects(Boolean autoRedirects) {
		this.autoRedirects = autoRedirects;
	}

	public Boolean isUseKeepalive() {
		return useKeepalive;
	}

	public void setUseKeepalive(Boolean useKeepalive) {
		this.useKeepalive = useKeepalive;
	}

	public Boolean isDoMultipartPost() {
		return doMultipartPost;
	}

	public void setDoMultipartPost(Boolean doMultipartPost) {
		this.doMultipartPost = doMultipartPost;
	}

	public Boolean isMonitor() {
		return monitor;
	}

	public void setMonitor(Boolean monitor) {
		this.monitor = monitor;
	}

	public void setUrl(String url){

		String[] vProtocol = url.split("://");
		if(vProtocol.length == 1 ){
			// Assume http protocol
			setProtocol("http");
		}else{
			setProtocol(vProtocol[0]);
		}

		String[] vDomain = vProtocol[vProtocol.length - 1].split("/");
		// The domain is the remainder up to the first "/", cut again at the first ":", so
		// "example.com:8443/a/b" gives "example.com".
		setDomain(vDomain[0].split(":")[0]);

		// Splitting on the domain plus ":" leaves the port and path as the second piece, here
		// "8443/a/b", and the part before its first "/" is parsed as the port.
		String[] vPortSession = vProtocol[vProtocol.length - 1].split(getDomain() + ":");
		if(vPortSession.length > 1){
			String[] vPort = vPortSession[1].split("/");
			setPort(Integer.parseInt(vPort[0]));
		}else if("http".equals(getProtocol())){
			setPort(80);
		}else{
			setPort(443);
		}

		String tmpPath = url;
		tmpPath = tmpPath.replace(getProtocol() + "://", "");
		// Pattern.quote makes dots in the domain match literally instead of as regex wildcards.
		tmpPath = tmpPath.replaceFirst(java.util.regex.Pattern.quote(getDomain()), "");
		tmpPath = tmpPath.replace(":" + port, "");

		setPath(tmpPath);
	}

	public String getUrl(){
		StringBuilder sbURL = new StringBuilder();
		sbURL.append(this.getProtocol()).append("://");
		sbURL.append(this.getDomain());
		if(getPort() != 80 && getPort() != 0){
			sbURL.append(":").append(getPort());
		}
		// The path is appended exactly as stored, so it needs its own leading "/" to form a valid
		// URL.
		sbURL.append(this.getPath());

		return sbURL.toString();
	}

	public Integer getTimeout() {
		return timeout == null? 0 : timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

}
