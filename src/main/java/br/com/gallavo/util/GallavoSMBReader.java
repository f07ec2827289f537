package br.com.gallavo.util;

import java.io.IOException;

import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

public class GallavoSMBReader {

	private NtlmPasswordAuthentication auth;
	private String host;
	private String domain;
	private String user;
	private String password;

	public GallavoSMBReader(String host, String domain, String user, String password) {
		this.host = host;
		this.domain = domain;
		this.user = user;
		this.password = password;
		auth = new NtlmPasswordAuthentication(domain, user, password);
	}

	public Boolean exist(String path) throws IOException {
		SmbFile smbFile = new SmbFile("smb://" + host + path, auth);
		return smbFile.exists();
	}
	
	public byte[] getFile(String path, int timeout) throws IOException {
		SmbFile smbFile = new SmbFile("smb://" + host + path, auth);
		// The same timeout bounds connecting and each read, and it is also passed on to
		// GallavoReader.getBytes.
		smbFile.setConnectTimeout(timeout);
		smbFile.setReadTimeout(timeout);
		SmbFileInputStream in = new SmbFileInputStream(smbFile);
		try {
			return GallavoReader.getBytes(in, 2, timeout);
		} finally {
			// The stream is closed even when the read fails.
			in.close();
		}
	}
	
	public NtlmPasswordAuthentication getAuth() {
		return auth;
	}

	public void setAuth(NtlmPasswordAuthentication auth) {
		this.auth = auth;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
