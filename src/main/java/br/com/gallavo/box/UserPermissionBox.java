/*
 * Pairs a PermissionBox with a UserBox and a flag telling whether that user holds the permission,
 * plus a free-text type. Code and description are not stored here but read through from the
 * permission, so direitoBox must be set before either is asked for.
 */
package br.com.gallavo.box;

public class UserPermissionBox extends Box{
    private PermissionBox direitoBox;
    private UserBox usuarioBox;
    private boolean hasDireito;
    private String strTipo;

    public UserPermissionBox() {

    }
    /**
     * Leaves hasDireito false; there is no setter for the flag, so only the three-argument
     * constructor can make it true.
     */
    public UserPermissionBox(PermissionBox box, UserBox usuarioGallavoBox) {
        setDireitoBox(box);
        setUsuarioBox(usuarioGallavoBox);
    }
    public UserPermissionBox(PermissionBox direitoBox, UserBox usuarioBox,
            boolean possuiDireito) {
        super();
        this.direitoBox = direitoBox;
        this.usuarioBox = usuarioBox;
        this.hasDireito = possuiDireito;
    }
    public void setDireitoBox(PermissionBox direitoBox) {
        this.direitoBox = direitoBox;
    }
    public void setUsuarioBox(UserBox usuarioBox) {
        this.usuarioBox = usuarioBox;
    }
    public PermissionBox getDireitoBox() {
        return direitoBox;
    }
    public UserBox getUsuarioBox() {
        return usuarioBox;
    }
    public boolean hasDireito() {
        return hasDireito;
    }

    /**
     * Throws NullPointerException while direitoBox is null, for example after the no-argument
     * constructor; getCodigo below behaves the same way.
     */
    @Override
    public String getDescricao() {
        return direitoBox.getDescricao();
    }
    @Override
    public int getCodigo() {
        return direitoBox.getCodigo();
    }


    /**
     * Turns the flag into one letter for callers that need text: true gives "S", false gives "N".
     */
    public String getPossuiDireito() {
        if(hasDireito) {
            return "S";
        }else {
            return "N";
        }
    }

    public void setTipo(String strTipo) {
        this.strTipo = strTipo;
    }
    public String getTipo() {
        return strTipo;
    }

}
