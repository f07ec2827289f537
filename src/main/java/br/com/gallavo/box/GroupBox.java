/*
 * Holds a group's code and description, filling the getCodigo and getDescricao pair that Box
 * leaves empty.
 */
package br.com.gallavo.box;

public class GroupBox extends Box {

	private int intCodigo;
	private String strDescricao;
	
	public GroupBox(int intCodigo) {
		this.intCodigo = intCodigo;
	}
	
	public GroupBox() {
		super();
	}

	public void setCodigo(int intCodigo) {
		this.intCodigo = intCodigo;
	}
	
	public int getCodigo() {
		return intCodigo;
	}
	
	public void setDescricao(String strDescricao) {
		this.strDescricao = strDescricao;
	}
	
	public String getDescricao() {
		return this.strDescricao;
	}
}
