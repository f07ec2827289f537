/*
 * Holds one FTP endpoint and its login for a client to connect with; only mode and timeout can
 * change after construction.
 */
package br.com.gallavo.util;

/**
 * An FTP server and its login; mode 0 and timeout 0 keep the client's defaults.
 */
public class FTPAddress {
	private String ip;
	private int port;
	private String user;
	private String password;
	private int mode;
	private int timeout;

	/**
	 * ip, port, user and password have no setters, so a different login needs a new FTPAddress.
	 */
	public FTPAddress(String ip, int port, String user, String password) {
		this.ip = ip;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
