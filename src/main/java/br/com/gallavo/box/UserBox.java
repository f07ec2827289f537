/*
 * Carries one user's data: identity (code, login name, display name), several credential strings,
 * an active marker kept as text, login state with last login and logout times, e-mail with two
 * flags, and a GroupBox reference. Each accessor only reads or writes its own field; nothing here
 * validates, copies or derives a value. Callers therefore share the Date and GroupBox objects they
 * pass in.
 */
package br.com.gallavo.box;

import java.util.Date;

public class UserBox extends Box{
    private int intCodigo;
    private String strNome;
    private String strSenha;
    private String strUsuario;
    /**
     * Kept as a String, not a boolean; no method here limits which values it may hold.
     */
    private String strAtivo;
    private boolean isLogado;
    private Date dteUltimoLogin;
    private Date dteUltimoLogout;
    private String strSegredo;
    private String strEmail;
    private boolean isAtualizarEmail;
    private String strSenhaProxy;
    private boolean isVisivelCaixaPostal;
    private String chave;

    private GroupBox grupoBox;



    public UserBox() {

    }

    /**
     * Builds a user known only by its numeric code, leaving the login name and every other text
     * null.
     */
    public UserBox(int intCodigo) {
        setCodigo(intCodigo);
    }

    /**
     * Builds a user known only by login name; the code stays 0, so such a user cannot be told
     * apart by code from one whose code is really 0.
     */
    public UserBox(String strUsuario) {
        setUsuario(strUsuario);
    }

    public void setCodigo(int intCodigo) {
        this.intCodigo = intCodigo;
    }

    public void setNome(String strNome) {
        this.strNome = strNome;
    }
    public int getCodigo() {
        return intCodigo;
    }
    public String getNome() {
        return strNome;
    }

    public void setSenha(String strSenha) {
        this.strSenha = strSenha;
    }

    public String getSenha() {
        return strSenha;
    }

    public void setUsuario(String strUsuario) {
        this.strUsuario = strUsuario;
    }

    public String getUsuario() {
        return strUsuario;
    }

    public void setAtivo(String strAtivo) {
        this.strAtivo = strAtivo;
    }

    public String getAtivo() {
        return strAtivo;
    }
    public void setLogado(boolean isLogado) {
        this.isLogado = isLogado;
    }
    /**
     * Named getLogado rather than isLogado, unlike the other boolean getters in this class, so
     * callers must use this exact name.
     */
    public boolean getLogado() {
        return isLogado;
    }
    /**
     * Keeps the caller's Date reference, so later changes to that Date object show through
     * getUltimoLogin; the same holds for setUltimoLogout.
     */
    public void setUltimoLogin(Date dteUltimoLogin) {
        this.dteUltimoLogin = dteUltimoLogin;
    }
    public Date getUltimoLogin() {
        return dteUltimoLogin;
    }
    public void setUltimoLogout(Date dteUltimoLogout) {
        this.dteUltimoLogout = dteUltimoLogout;
    }
    public Date getUltimoLogout() {
        return dteUltimoLogout;
    }
    public void setSegredo(String strSegredo) {
        this.strSegredo = strSegredo;
    }
    public String getSegredo() {
        return strSegredo;
    }

    public String getEmail() {
        return strEmail;
    }

    public void setEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public void setIsAtualizarEmail(boolean atualizar) {
        isAtualizarEmail = atualizar;
    }

    public boolean isAtualizarEmail() {
        return isAtualizarEmail;
    }
    public void setSenhaProxy(String strSenhaProxy) {
        this.strSenhaProxy = strSenhaProxy;
    }
    public String getSenhaProxy() {
        return strSenhaProxy;
    }

    public void setIsVisivelCaixaPostal(boolean visivel) {
        isVisivelCaixaPostal = visivel;
    }

    public boolean isVisivelCaixaPostal() {
        return isVisivelCaixaPostal;
    }
    public void setChave(String chave) {
        this.chave = chave;
    }
    public String getChave() {
        return chave;
    }
    /**
     * Only assigns the field; nothing on the GroupBox side is updated.
     */
    public void setGrupoBox(GroupBox grupoBox) {
        this.grupoBox = grupoBox;
    }
    public GroupBox getGrupoBox() {
        return grupoBox;
    }


}
