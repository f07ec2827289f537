/*
 * Carries the data of one billing slip as plain get/set pairs: the cedente, the dates, the
 * amounts, the address fields, the bank account and the barcode strings. Two helpers zero-pad
 * values to fixed widths, strNossoNumero to 11 characters and intCarteira to 2. Nothing is
 * validated or derived on set. Values come back exactly as stored, except through the formatting
 * getters.
 */
package br.com.gallavo.box;

import java.util.Date;

public class BoletoModeloBox extends Box{
	
	/**
	 * The cedente's name and CGC are two independent strings, and no method checks one against the
	 * other.
	 */
	private String strCedente;
	private String strCGCCedente;
	private Date dteEmissao;
	private Date dteVencimento;
	/**
	 * Stored unpadded. getNossoNumeroFormatado adds the leading zeros only when it is read.
	 */
	private String strNossoNumero;
	/**
	 * Plain int, so it reads 0 until setCodigoLancamento is called.
	 */
	private int intCodigoLancamento;
	private Date dteProcessamento;
	/**
	 * Numeric, so any leading zero is lost on set. getCarteiraFormatada adds it back for display.
	 */
	private int intCarteira;
	private String strMoeda;
	private String strDescricaoServico;
	private String strDescricao;
	private String strMensagemDesconto;
	/**
	 * fltValor, fltDesconto and fltValorOriginal are set separately, and no method here derives
	 * one from another.
	 */
	private float fltValor;
	private float fltDesconto;
	private float fltValorOriginal;
	/**
	 * strNome through strComplemento form an address block apart from the cedente fields. Numbers
	 * such as strNumero and strCEP are strings, so leading zeros and punctuation survive.
	 */
	private String strNome;
	private String strEndereco;
	private String strNumero;
	private String strBairro;
	private String strCidade;
	private String strCEP;
	private String strUF;
	private String strCGC;
	private String strComplemento;
	/**
	 * Agency, account and their check digits are kept as separate strings, so each keeps its own
	 * leading zeros.
	 */
	private String strNumeroAgencia;
	private String strNumeroConta;
	private String strDigitoConta;
	private String strCodigoCedente;
	/**
	 * The barcode and the digitable line are stored as supplied, and nothing in this class
	 * computes or checks them.
	 */
	private String strCodigoBarras;
	private String strLinhaDigitavel;
	private String strDigitoAgencia;
	private int intCodigoBolsa;
	private String strPlano;
	
	
	public void setCedente(String strCedente){
		this.strCedente = strCedente;
	}
	
	public String getCedente(){
		return this.strCedente;
	}

	public void setCGCCedente(String strCGCCedente){
		this.strCGCCedente = strCGCCedente;
	}
	
	public String getCGCCedente(){
		return this.strCGCCedente;
	}

	public void setDataEmissao(Date dteEmissao){
		this.dteEmissao = dteEmissao;
	}
	
	public Date getDataEmissao(){
		return this.dteEmissao;
	}

	public void setDataVencimento(Date dteVencimento){
		this.dteVencimento = dteVencimento;
	}
	
	public Date getDataVencimento(){
		return this.dteVencimento;
	}

	public void setNossoNumero(String strNossoNumero){
		this.strNossoNumero = strNossoNumero;
	}
	
	public String getNossoNumero(){
		return this.strNossoNumero;
	}
	
	/**
	 * Delegates to the static overload, so strNossoNumero must be set before this is called.
	 */
	public String getNossoNumeroFormatado() {
		return BoletoModeloBox.getNossoNumeroFormatado(strNossoNumero);
	}

	public void setCodigoLancamento(int intCodigoLancamento){
		this.intCodigoLancamento = intCodigoLancamento;
	}
	
	public int getCodigoLancamento(){
		return this.intCodigoLancamento;
	}

	public void setDataProcessamento(Date dteProcessamento){
		this.dteProcessamento = dteProcessamento;
	}
	
	public Date getDataProcessamento(){
		return this.dteProcessamento;
	}

	public void setCarteira(int intCarteira){
		this.intCarteira = intCarteira;
	}
	
	public int getCarteira(){
		return this.intCarteira;
	}

	public void setMoeda(String strMoeda){
		this.strMoeda = strMoeda;
	}
	
	public String getMoeda(){
		return this.strMoeda;
	}

	public void setDescricaoServico(String strDescricaoServico){
		this.strDescricaoServico = strDescricaoServico;
	}
	
	public String getDescricaoServico(){
		return this.strDescricaoServico;
	}

	public void setDescricao(String strDescricao){
		this.strDescricao = strDescricao;
	}
	
	public String getDescricao(){
		return this.strDescricao;
	}

	public void setMensagemDesconto(String strMensagemDesconto){
		this.strMensagemDesconto = strMensagemDesconto;
	}
	
	public String getMensagemDesconto(){
		return this.strMensagemDesconto;
	}
	
	public void setValor(float fltValor){
		this.fltValor = fltValor;
	}
	
	public float getValor(){
		return this.fltValor;
	}

	public void setDesconto(float fltDesconto){
		this.fltDesconto = fltDesconto;
	}
	
	public float getDesconto(){
		return this.fltDesconto;
	}

	public void setValorOriginal(float fltValorOriginal){
		this.fltValorOriginal = fltValorOriginal;
	}
	
	public float getValorOriginal(){
		return this.fltValorOriginal;
	}

	public void setNome(String strNome){
		this.strNome = strNome;
	}
	
	public String getNome(){
		return this.strNome;
	}

	public void setEndereco(String strEndereco){
		this.strEndereco = strEndereco;
	}
	
	public String getEndereco(){
		return this.strEndereco;
	}

	public void setNumero(String strNumero){
		this.strNumero = strNumero;
	}
	
	public String getNumero(){
		return this.strNumero;
	}

	public void setBairro(String strBairro){
		this.strBairro = strBairro;
	}
	
	public String getBairro(){
		return this.strBairro;
	}

	public void setCidade(String strCidade){
		this.strCidade = strCidade;
	}
	
	public String getCidade(){
		return this.strCidade;
	}

	public void setCEP(String strCEP){
		this.strCEP = strCEP;
	}
	
	public String getCEP(){
		return this.strCEP;
	}

	public void setUF(String strUF){
		this.strUF = strUF;
	}
	
	public String getUF(){
		return this.strUF;
	}

	public void setCGC(String strCGC){
		this.strCGC = strCGC;
	}
	
	public String getCGC(){
		return this.strCGC;
	}

	public void setComplemento(String strComplemento){
		this.strComplemento = strComplemento;
	}
	
	public String getComplemento(){
		return this.strComplemento;
	}
	
	public void setNumeroAgencia(String strNumeroAgencia){
		this.strNumeroAgencia = strNumeroAgencia;
	}
	
	public String getNumeroAgencia(){
		return this.strNumeroAgencia;
	}
	
	public void setNumeroConta(String strNumeroConta){
		this.strNumeroConta = strNumeroConta;
	}
	
	public String getNumeroConta(){
		return this.strNumeroConta;
	}

	public void setDigitoConta(String strDigitoConta){
		this.strDigitoConta = strDigitoConta;
	}

	public String getDigitoConta(){
		return this.strDigitoConta;
	}
	
	public void setCodigoCedente(String strCodigoCedente){
		this.strCodigoCedente = strCodigoCedente;
	}

	public String getCodigoCedente(){
		return this.strCodigoCedente;
	}
	
	public void setCodigoBarras(String strCodigoBarras){
		this.strCodigoBarras = strCodigoBarras;
	}

	public String getCodigoBarras(){
		return this.strCodigoBarras;
	}

	public void setLinhaDigitavel(String strLinhaDigitavel){
		this.strLinhaDigitavel = strLinhaDigitavel;
	}

	public String getLinhaDigitavel(){
		return this.strLinhaDigitavel;
	}
	
	public void setDigitoAgencia(String strDigitoAgencia){
		this.strDigitoAgencia = strDigitoAgencia;
	}

	public String getDigitoAgencia(){
		return this.strDigitoAgencia;
	}
	
	public void setCodigoBolsa(int intCodigoBolsa){
		this.intCodigoBolsa = intCodigoBolsa;
	}

	public int getCodigoBolsa(){
		return this.intCodigoBolsa;
	}
	
	public void setPlano(String strPlano){
		this.strPlano = strPlano;
	}

	public String getPlano(){
		return this.strPlano;
	}
	
	/**
	 * Defaults to 9 and keeps that value unless setCodigoMoeda replaces it.
	 */
	private int intCodigoMoeda = 9;
	
	/**
	 * Held apart from strCodigoOficialBanco, and no method links the two.
	 */
	private String strCodigoBanco;
	
	private String strOrigem;
	
	private String strCodigoOficialBanco;
	
	/**
	 * Reads the value written by setCodigoMoeda, or 9 if it was never set.
	 */
	public int getCodigoModeda() {
		return this.intCodigoMoeda;
	}
	
	public void setCodigoMoeda(int intCodigoMoeda){
		this.intCodigoMoeda = intCodigoMoeda;
	}
	
	public String getCodigoBanco() {
		return this.strCodigoBanco;
	}
	
	public void setCodigoBanco(String strCodigoBanco){
		this.strCodigoBanco = strCodigoBanco;
	}
	
	public void setOrigem(String strOrigem) {
		this.strOrigem = strOrigem;
	}
	
	public String getOrigem() {
		return this.strOrigem;
	}
	
	
	/**
	 * Prepends one "0" per pass until the length reaches 11, so "123" becomes "00000000123". Input
	 * of 11 or more characters is returned unchanged and never truncated. The argument must not be
	 * null, because length() is called on it directly.
	 */
	public static String getNossoNumeroFormatado(String strNossoNumero) {
		while (strNossoNumero.length() < 11) {
			strNossoNumero = "0" + strNossoNumero;
		}
		return strNossoNumero;
	}
	
	public String getCarteiraFormatada() {
		String strCarteira;
		
		// The int is turned into text first, so its length can be measured.
		strCarteira = String.valueOf(this.getCarteira());
		
		// Pads on the left to two characters. So 7 gives "07", the default 0 gives "00", and 12 or
		// 109 are returned as they are.
		while (strCarteira.length() < 2) {
			strCarteira = "0" + strCarteira;
		}
		
		return strCarteira;
	}

	public void setCodigoOficialBanco(String strCodigoOficialBanco) {
		this.strCodigoOficialBanco = strCodigoOficialBanco;
	}
	
	public String getCodigoOficialBanco() {
		return this.strCodigoOficialBanco;
	}
	
	
}
