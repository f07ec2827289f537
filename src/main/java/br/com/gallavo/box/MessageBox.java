/*
 * Collects an email message: recipients, sender, subject, body, attached files and a content type
 * that starts as "text/html".
 */
package br.com.gallavo.box;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageBox extends Box {

	private EmailBox[] para;
	private EmailBox de;
	private String strMensagem;
	private String strAssunto;
	
	/**
	 * Starts empty rather than null, so addAnexo works on a new instance. getAnexos returns this
	 * same list, not a copy.
	 */
	private List<File> anexos = new ArrayList<File>();
	
	private String contentType = "text/html";

	public MessageBox() {
		super();
	}

	public void setPara( EmailBox[] para) {
		this.para = para;
	}
	
	public void setDe( EmailBox de) {
		this.de = de;
	}
	
	public void setMensagem( String strMensagem) {
		this.strMensagem = strMensagem;
	}
	
	public void setAssunto( String strAssunto) {
		this.strAssunto = strAssunto;
	}
	
	public void addAnexo( File file) {
		this.anexos.add(file);
	}
	
	public EmailBox[] getPara() {
		return para;
	}

	public EmailBox getDe() {
		return de;
	}

	public String getMensagem() {
		// A missing body reads as "". The subject, by contrast, is returned as stored, which may
		// be null.
		if (this.strMensagem == null) {
			return "";
		}
		return strMensagem;
	}

	public String getAssunto() {
		return strAssunto;
	}

	public List<File> getAnexos() {
		return anexos;
	}

	public String getContentType() {
		return this.contentType;
	}
	
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
