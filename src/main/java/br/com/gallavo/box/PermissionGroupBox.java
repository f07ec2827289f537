/*
 * Pairs one permission with one group and records whether the group has it. The code and
 * description come from the permission. The flag is also offered as "S" or "N".
 */
package br.com.gallavo.box;

public class PermissionGroupBox extends Box {

	private boolean hasDireito = false;
	private PermissionBox direitoBox;
	private GroupBox grupoBox;
	
	public PermissionGroupBox(PermissionBox direitoBox, GroupBox grupoBox, boolean hasDireito) {
		this.setDireitoBox(direitoBox);
		this.setGrupoBox(grupoBox);
		this.hasDireito = hasDireito;
	}
	
	/**
	 * Leaves direitoBox null, so getCodigo and getDescricao fail until setDireitoBox is called.
	 */
	public PermissionGroupBox() {
		super();
	}

	public void setDireitoBox(PermissionBox direitoBox) {
		this.direitoBox = direitoBox;
	}
	
	public PermissionBox getDireitoBox() {
		return direitoBox;
	}

	public void setGrupoBox(GroupBox grupoBox) {
		this.grupoBox = grupoBox;
	}
	
	public GroupBox getGrupoBox() {
		return grupoBox;
	}

	public boolean hasDireito() {
		return hasDireito;
	}
	
	/**
	 * Delegates to the permission, so the row is identified by the permission's code, not the
	 * group's.
	 */
	public int getCodigo() {
		return direitoBox.getCodigo();
	}
	
	public String getDescricao() {
		return direitoBox.getDescricao();
	}

	public String getPossuiDireito() {
		// True gives "S" and false gives "N", the single-letter form of hasDireito.
		String strHasDireito = "N";
		
		if (hasDireito) {
			strHasDireito = "S";
		}
		
		return strHasDireito;
	}
}
