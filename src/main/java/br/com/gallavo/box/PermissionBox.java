/*
 * Holds a permission's code and description plus the SystemBox it belongs to, and overrides the
 * getCodigo and getDescricao pair from Box.
 */
package br.com.gallavo.box;

public class PermissionBox extends Box {

	private int intCodigo;
	private SystemBox sistemaBox;
	private String strDescricao;
	
	public PermissionBox() {
		super();
	}
	
	public PermissionBox(int intCodigo) {
		this.setCodigo(intCodigo);
	}
	
	public void setCodigo(int intCodigo) {
		this.intCodigo = intCodigo;
	}
	
	public void setSistemaBox(SystemBox sistemaBox) {
		this.sistemaBox = sistemaBox;
	}
	
	public void setDescricao(String strDescricao) {
		this.strDescricao = strDescricao;
	}
	
	public int getCodigo() {
		return intCodigo;
	}
	
	public SystemBox getSistemaBox() {
		return sistemaBox;
	}

	public String getDescricao() {
		return strDescricao;
	}
}
