/*
 * Holds one service's data: an integer code, a description, an availability flag, a second text in
 * strMensagemInatividade, and a reference to a SystemBox. Each accessor only reads or writes its
 * own field, with no checks, so null texts and a null SystemBox are accepted and handed back
 * unchanged.
 */
package br.com.gallavo.box;

public class ServiceBox extends Box{
    private SystemBox sitemaBox;
    private String strDescricao;
    private String strMensagemInatividade;
    private boolean isDisponivel;
    private int intCodigo;

    public ServiceBox() {

    }
    /**
     * Sets only the code; both texts and the SystemBox stay null and the flag stays false until
     * their setters are called.
     */
    public ServiceBox(int intCodigo) {
        setCodigo(intCodigo);
    }
    public boolean isDisponivel() {
        return isDisponivel;
    }
    public void setIsDisponivel(boolean isDisponivel) {
        this.isDisponivel = isDisponivel;
    }
    public String getDescricao() {
        return strDescricao;
    }
    public void setDescricao(String strDescricao) {
        this.strDescricao = strDescricao;
    }

    public String getMensagemInatividade() {
        return strMensagemInatividade;
    }
    public void setMensagemInatividade(String strMensagemInatividade) {
        this.strMensagemInatividade = strMensagemInatividade;
    }
    public SystemBox getSistemaBox() {
        return sitemaBox;
    }
    /**
     * Stores the given reference as it is, so changes made later to that SystemBox object are seen
     * through getSistemaBox.
     */
    public void setSistemaBox(SystemBox sitemaBox) {
        this.sitemaBox = sitemaBox;
    }
    public void setCodigo(int intCodigo) {
        this.intCodigo = intCodigo;
    }
    public int getCodigo() {
        return intCodigo;
    }
}
