/*
 * Holds one uploaded or stored file: its code, system, name, declared size, and its content as
 * bytes or as a stream. getArquivo reads the stream once on first call and caches the bytes, so
 * later calls return the same array. getNome strips any path and the characters " < > from the
 * stored name.
 */
package br.com.gallavo.box;

import br.com.gallavo.erro.GallavoException;

import java.io.IOException;
import java.io.InputStream;

public class FileBox extends Box {

	private int intCodigo;
	private byte[] arquivo;
	private String strSistema;
	private String strNome;
	private int intTamanho;
	private InputStream inputStream;

	public FileBox() {
		super();
	}

	public FileBox(int intCodigo) {
		// Sets only the code; name, content and stream stay null.
		this.setCodigo(intCodigo);
	}

	public FileBox(byte[] arquivo) {
		this.setArquivo(arquivo);
	}
	
	public void setCodigo(int intCodigo) {
		this.intCodigo = intCodigo;
	}

	public void setSistema(String strSistema) {
		this.strSistema = strSistema;
	}

	public void setNome(String strNome) {
		this.strNome = strNome;
	}

	public void setTamanho(int intTamanho) {
		this.intTamanho = intTamanho;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public void setArquivo(byte[] bytes) {
		this.arquivo = bytes;
	}

	public int getCodigo() {
		return intCodigo;
	}

	public byte[] getArquivo() throws GallavoException {
		// The cached bytes take precedence. The stream is read only when no array has been set.
		if (this.arquivo == null) {
			
			if (this.getInputStream() == null) {
				return null;
			}
			
			try {
				// Reads to the end of the stream, whatever available() says.
				this.arquivo = this.getInputStream().readAllBytes();
			} catch (IOException ex) {
				// The IOException is wrapped with the file name so the caller gets a
				// GallavoException. Nothing is cached, so a later call tries the stream again.
				GallavoException e = new GallavoException("Não foi possível recuperar o conteúdo do arquivo '" + this.getNome() + "'", ex);
				throw e;
			}
		}
		return this.arquivo;
	}

	public String getSistema() {
		return strSistema;
	}

	public String getNome() {
		if (strNome == null) {
			return null;
		}
		
		String strTmp = strNome;

		// Backslashes and colons become slashes, so "C:\docs\a.txt" splits into parts ending with
		// "a.txt". Only that last part is kept.
		strTmp = strTmp.replace("\\", "/");
		strTmp = strTmp.replace(":", "/");
		String[] vTmp = strTmp.split("/");
		String nome = vTmp[vTmp.length - 1];
		// Quotes and angle brackets are removed from the kept name.
		nome = nome.replaceAll("\"", "");
		nome = nome.replaceAll(">", "");
		nome = nome.replaceAll("<", "");
		
		return nome;
	}

	public int getTamanho() {
		return intTamanho;
	}

	public String getTamanhoFormatado() {
		// Formats the size given to setTamanho, not the length of the byte array.
		return Box.toTamanhoFormatado(intTamanho);
	}

	public InputStream getInputStream() {
		return inputStream;
	}
}
