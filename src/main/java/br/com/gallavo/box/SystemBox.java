/*
 * Holds a system's integer code and description as plain mutable fields.
 */
package br.com.gallavo.box;

public class SystemBox extends Box{
    private int intCodigo;
    private String strDescricao;

    public SystemBox() {

    }
    /**
     * The description stays null until setDescricao is called.
     */
    public SystemBox(int intCodigo) {
        setCodigo(intCodigo);
    }
    public void setCodigo(int intCodigo) {
        this.intCodigo = intCodigo;
    }
    public void setDescricao(String strDescricao) {
        this.strDescricao = strDescricao;
    }
    public int getCodigo() {
        return intCodigo;
    }
    public String getDescricao() {
        return strDescricao;
    }
}
