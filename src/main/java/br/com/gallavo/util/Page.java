package br.com.gallavo.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Class para desenho de Boletos *
 */
public class Page extends Celula{
	
	/**
	 * Width of the drawn layout, split into ten columns of 66 px. The image is one pixel wider so
	 * that borders drawn at x = 660 still fall inside it.
	 */
	private final int PAGE_WIDTH = 660;
	/**
	 * Everything stacked by down in buildPage must fit in this height. The barcode ends at 923 px
	 * plus the logo height, so a logo taller than 77 px pushes the barcode past the bottom edge.
	 */
	private final int PAGE_HEIGHT = 1000;
	private final int ROW_HEGHT = 25;
	private final int MARGEM_HEAD = 20;
	private final int MARGEM_LEFT = 5;
	
	private BufferedImage buffer;
	private String urlIcon = "";
	private String urlIconSmall = "";
	
	private String bancoCodigo = "";
	private String cedente = "";
	private String cedenteAgencia = "";
	private String cedenteCodigo = "";
	private String cedenteCnpj = "";
	private String sacadoNome = "";
	private String sacadoRA = "";
	private String sacadoEndereco = "";
	private String especieMoeda = "";
	private String nossoNumero = "";
	
	private String documentoValor= "";
	private String documentoVencimento= "";
	private String documetoData= "";
	private String documentoNumero= "";
	private String documentoEspecie= "";
	private String aceite= "";
	private String documentoProcessamento= "";
	private String carteira= "";
	private String quantidade= "";
	private String valor= "";
	private String desconto= "";
	private String outrosDescontos= "";
	private String multaMora= "";
	private String outrosAcrescimos= "";
	private String valorTotal= "";
	private String instrucoes = "";
	private String lineBar = "";
	private String lineDig = "";
	private String localPagamento;
  /**
   * Text fields start as empty strings so an unset field prints nothing. A null passed to a setter
   * whose value is concatenated would print as the text null.
   */
  public Page() {
  	this.urlIcon = "";
  	this.urlIconSmall = "";
  	
  	this.bancoCodigo = "";
  	this.cedente = "";
  	this.cedenteAgencia = "";
  	this.cedenteCodigo = "";
  	this.cedenteCnpj = "";
  	this.sacadoNome = "";
  	this.sacadoRA = "";
  	this.sacadoEndereco = "";
  	this.especieMoeda = "";
  	this.nossoNumero = "";
  	
  	this.documentoValor= "";
  	this.documentoVencimento= "";
  	this.documetoData= "";
  	this.documentoNumero= "";
  	this.documentoEspecie= "";
  	this.aceite= "";
  	this.documentoProcessamento= "";
  	this.carteira= "";
  	this.quantidade= "";
  	this.valor= "";
  	this.desconto= "";
  	this.outrosDescontos= "";
  	this.multaMora= "";
  	this.outrosAcrescimos= "";
  	this.valorTotal= "";
  	this.instrucoes = "";
  	this.lineBar = "";
  	this.lineDig = "";
  	// This is the only field with a non-empty default; the payment-location row shows it unless
  	// setLocalPagamento replaces it.
  	this.localPagamento = "Pagavel em qualquer agencia banc\ufffdria.";
  }
  
  /**
   * Allocates a fresh buffer on every call and paints it white, so each render starts from a blank
   * page.
   */
  private Graphics2D pageConfig() {
  	this.buffer = new BufferedImage((PAGE_WIDTH + 1), PAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
  	Graphics2D g = this.buffer.createGraphics();
  	g.setColor(Color.WHITE);
  	g.fillRect(0, 0, (PAGE_WIDTH + 1), PAGE_HEIGHT);
  	return g;
  }
  
  /**
   * Renders the whole slip from the current field values; each call draws into a new buffer.
   */
  public ImageIcon criarImagem(){
  	this.buildPage(this.pageConfig());
  	return new ImageIcon(this.buffer);
  }
  
  /**
   * Lays the slip out top to bottom, with down as the running y position: a receipt part, a cut
   * line, then the bank part with the barcode. Cells are built first and painted afterwards in the
   * order listed.
   */
  @SuppressWarnings("unused")
	private Graphics2D buildPage(Graphics2D g) {
  	int down = 0; 	
  	int posicaoSinal = 0;
  	float column;
  	Color fill;
  	
  	// Each column is 66 px (660 / 10, integer division). The widths of each row add up to ten
  	// columns, e.g. 7 + 3 or 3 + 3 + 4, so every row spans the full 660 px.
  	column = (PAGE_WIDTH / 10);/*C*/
  	fill = new Color(220, 220, 220);
  	
  	
    /**
     * Cabeçalho
     */
  	
    /** Icon **/
  	g.drawImage(this.getIcon().getImage(), MARGEM_LEFT, MARGEM_HEAD, null);
    /** Recibo do Sacado **/
    Celula cellAnt = new Celula(510, (MARGEM_HEAD + getIcon().getIconHeight() - ROW_HEGHT)
      , 150, ROW_HEGHT, "", "Recibo do Sacado", LEFT, false);
    // The header label's bottom edge lines up with the logo's bottom, at 20 px plus the logo
    // height, which is where row one starts. Its x of 510 plus width 150 ends at the right edge,
    // 660.
    down += MARGEM_HEAD + getIcon().getIconHeight();

    /**
     * Linha Um INICIO
     */
    Celula row1[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "Cedente", this.getCedente(), true),
      new Celula(0, down, (column * 3), ROW_HEGHT, fill, "Vencimento", this.getDocVencimento(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Linha Um FIM
     */
    
    /**
     * Linha Dois INICIO
     */
    Celula row12[] = new Celula[]{
        new Celula(0, down, (column * 7), ROW_HEGHT, "Sacado", this.getSacadoNome() + "  " + this.getSacadoRA(), true),
        new Celula(0, down, (column * 3), ROW_HEGHT, fill, "Valor do Documento", this.getDocValor(), RIGHT, true)
      };
    down += ROW_HEGHT;
    /**
     * Linha Dois FIM
     */

    
    /**
     * Linha Tres INICIO
     */
    Celula row13[] = new Celula[]{
        new Celula(0, down, (column * 3), ROW_HEGHT, "N\ufffd do Documetno", this.getDocNumero(), true),
        new Celula(0, down, (column * 3), ROW_HEGHT, "Nosso N\ufffdmero", this.getNossoNumero(), true),
        new Celula(0, down, (column * 4), ROW_HEGHT, "Ag\ufffdncia/C\ufffddigo do Cendente", this.getCedenteAgencia() +  "  " + this.getCedenteCodigo(), RIGHT, true)
      };
    down += ROW_HEGHT;
    /**
     * Linha Tres FIM
     */
    
    
    /**
     * Área superior INICIO
     */
    Celula AreaSuperior = new Celula(0, down, (column * 10), (ROW_HEGHT * 15), "", this.getInstrucoes(), true);
    /**
     * Área superior FIM
     */
    

    /**
     * Rodapé INICIO
     */
  	down += (ROW_HEGHT * 15);
    // Sits one pixel below the instructions area, at x = 660 - 132 = 528, and is one column wide.
    Celula mecanica1 = new Celula(PAGE_WIDTH - (column * 2), down + 1, (column * 1), ROW_HEGHT, "Autentica\ufffd\ufffdo Mec\ufffdnica", "", false);
    down += ROW_HEGHT;
    Celula rodape = new Celula(0, down, (column * 1), ROW_HEGHT, "Sacador/Avalista", "", false);
    

    g = this.setCell(g, cellAnt);
    g = this.setCells(g, row1);
    g = this.setCells(g, row12);
    g = this.setCells(g, row13);
    g = this.setCell(g, AreaSuperior);
    g = this.setCell(g, mecanica1);
    g = this.setCell(g, rodape);
    

    // Black is used for the cut line and the dotted line drawn directly on g below.
    g.setColor(Color.BLACK);
    /**
     * Linha Recorte INICIO
     */
    down += ROW_HEGHT;

    
    // A solid cut line across the full width, one row below the footer cell; the dotted line
    // follows one row lower.
    g.draw(new Line2D.Float(0, down, PAGE_WIDTH, down));
    down += ROW_HEGHT;
    g = this.linePoint(g, down);
    down += ROW_HEGHT;
    /**
     * Linha Recorte FIM
     */

    
    /**
     * Imagem do Boleto INICIO
     */
    Celula cellAnt2[] = new Celula[]{
        new Celula(0, down, (column * 2), ROW_HEGHT, "", "",false),
        new Celula(0, down, (column * 1), ROW_HEGHT, Color.WHITE,null,"", new Font("Arial", Font.BOLD, 18), this.getBancoCodigo(), LEFT, false),
        new Celula(0, down, (column * 7), ROW_HEGHT, "", this.getLineDig(), RIGHT, false)
      };

    // Bank row: logo, bank code and digitable line in 2, 1 and 7 columns. The separators at x =
    // 132 and 198 are drawn by hand below.
    g = this.setCells(g, cellAnt2);
    // The small logo is drawn after the row cells, so it is painted on top of them.
    g.drawImage(this.getIconSmall().getImage(), MARGEM_LEFT, down, null);
    /**
     * Linha Um da Linha Tres
     */
    g.draw(new Line2D.Float((column * 2), down, (column * 2), (down + ROW_HEGHT)));
    /**
     * Linha Duas da Linha Tres
     */
    g.draw(new Line2D.Float((column * 3), down, (column * 3), (down + ROW_HEGHT)));
    down += ROW_HEGHT;
    /**
     * Imagem do Boleto FIM
     */
    
    /**
     * Local de Pagamento INICIO
     */
    Celula row2[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "Local de Pagamento", this.getLocalPagamento(), true),
      new Celula(0, down, (column * 3), ROW_HEGHT, fill, "Vencimento", this.getDocVencimento(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Local de Pagamento FIM
     */
    
    
    /**
     * Linha Um da Linha Dois INICIO
     */
    Celula row21[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "Cedente", this.getCedente() + "  " + this.getCedenteCnpj(), true),
      new Celula(0, down, (column * 3), ROW_HEGHT, "Ag\ufffdncia / C\ufffddigo Cedente", this.getCedenteAgencia() + "  " + this.getCedenteCodigo(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Linha Um da Linha Dois FIM
     */

    
    /**
     * Linha Dois da Linha Dois INICIO
     */
    Celula row22[] = new Celula[]{
      new Celula(0, down, (column * 1.5F), ROW_HEGHT, "Data do Documento", this.getDocData(), true),
      new Celula(0, down, (column * 2), ROW_HEGHT, "N\ufffdmero do Documento", this.getDocNumero(), LEFT, true),
      new Celula(0, down, (column * 1), ROW_HEGHT, "Esp\ufffdcie Doc.", this.getDocEspecie(), LEFT, true),
      new Celula(0, down, (column * 0.7F), ROW_HEGHT, "Aceite", this.getAceite(), LEFT, true),
      new Celula(0, down, (column * 1.81F), ROW_HEGHT, "Data de Processamento", this.getDocProcessamento(), LEFT, true),
      new Celula(0, down, (column * 3), ROW_HEGHT, "Nosso N\ufffdmero", this.getNossoNumero(), RIGHT, true)
    };
    // The widths in row22 and row23 add up to 10.01 columns, 660.66 px, slightly past the 660
    // width; the extra buffer column keeps that inside the image.
    down += ROW_HEGHT;
    /**
     * Linha Dois da Linha Dois FIM
     */
    

    /**
     * Linha Tres da Linha Dois INICIO
     */
    Celula row23[] = new Celula[]{
      new Celula(0, down, (column * 1.5F), ROW_HEGHT, "Uso do Banco", "", true),
      new Celula(0, down, (column * 1), ROW_HEGHT, "Carteira", this.getCarteira(), LEFT, true),
      new Celula(0, down, (column * 0.7F), ROW_HEGHT, "Esp\ufffdcie", this.getEspecieMoeda(), LEFT, true),
      new Celula(0, down, (column * 2), ROW_HEGHT, "Quantidade", this.getQuantidade(), RIGHT, true),
      new Celula(0, down, (column * 1.81F), ROW_HEGHT, "Valor", this.getValor(), LEFT, true),
      new Celula(0, down, (column * 3), ROW_HEGHT, fill, "(=)Valor do Documento", this.getDocValor(), RIGHT, true)
    };
    
    // A small 7 x 10 px mark centred at x = 66 x 5.15 = 339.9 px. It runs from 7 px above to 3 px
    // below the lower edge of row23, so it straddles row23 and row24.
    Celula sinalMult = new Celula((column * 5.15f) - 3.5f, (down + ROW_HEGHT) - 7, 7, 10, " ", "x", false);
    posicaoSinal += down;
    down += ROW_HEGHT;
    /**
     * Linha Tres da Linha Dois FIM
     */

    
    /**
     * Linha Quatro da Linha Dois INICIO
     */
    Celula row24[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "", "", true),
      new Celula(0, down, (column * 3), ROW_HEGHT, "(-) Desconto / Abatimento", this.getDesconto(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Linha Quatro da Linha Dois FIM
     */

    
    /**
     * Linha Cinco da Linha Dois INICIO
     */
    Celula row25[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "", "", true),
      new Celula(0, down, (column * 3), ROW_HEGHT, "(-) Outros Desconto", this.getOutrosDescontos(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Linha Cinco da Linha Dois FIM
     */
    
    
    /**
     * Linha Seis da Linha Dois INICIO
     */
    Celula row26[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "", "", true),
      new Celula(0, down, (column * 3), ROW_HEGHT, "(+) Multa / Mora", this.getMultaMora(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Linha Seis da Linha Dois FIM
     */
    
    
    /**
     * Linha Sete da Linha Dois INICIO
     */
    Celula row27[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "", "", true),
      new Celula(0, down, (column * 3), ROW_HEGHT, "(+) Outros Acr\ufffdscimos", this.getOutrosAcrescimos(), RIGHT, true)
    };
    down += ROW_HEGHT;
    /**
     * Linha Sete da Linha Dois FIM
     */
    
    
    /**
     * Linha Oito da Linha Dois INICIO
     */
    Celula row28[] = new Celula[]{
      new Celula(0, down, (column * 7), ROW_HEGHT, "", "", true),
      new Celula(0, down, (column * 3), ROW_HEGHT, fill, "(=) Valor Cobrado", this.getValorTotal(), RIGHT, true)
    };
    /**
     * Linha Oito da Linha Dois FIM
     */
    
    
    /**
     * Área Borda inferior INICIO
     */
    Celula AreaInferior = new Celula(0, down - (ROW_HEGHT * 4), (column * 7), (ROW_HEGHT * 5), "Instru\ufffd\ufffdes(Texto de Responsabilidade do Cedente", this.getInstrucoes(), true);
    /**
     * Área Borda inferior FIM
     */
    
    
    /**
     * Rodapé INICIO
     */
    down += ROW_HEGHT;
    // Spans the full width and is two rows high; the sacado fields are joined with :: separators.
    Celula rodape2 = new Celula(0, down, PAGE_WIDTH, (ROW_HEGHT * 2), "Sacado", this.getSacadoNome() + "  " + this.getSacadoRA() + "::" + this.getSacadoEndereco() + ":: ", true);
    down += ROW_HEGHT * 2;
    // Mirrors mecanica1: one pixel below the sacado footer, at x = 528.
    Celula mecanica2 = new Celula(PAGE_WIDTH - (column * 2), down + 1, (column * 1), ROW_HEGHT, "Autentica\ufffd\ufffdo Mec\ufffdnica", "", false);
    /**
     * Rodapé FIM
     */
    
    /*
     <<<<<<<<<<<<<<< IMPRESSÃO>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
     */
    g = this.setCells(g, row2);
    g = this.setCells(g, row21);
    g = this.setCells(g, row22);
    g = this.setCells(g, row23);
    g = this.setCell(g, sinalMult);
    g = this.setCells(g, row24);
    g = this.setCells(g, row25);
    g = this.setCells(g, row26);
    g = this.setCells(g, row27);
    g = this.setCells(g, row28);
    // Starts four rows above row28, at row24's y, and is five rows tall. It covers the empty
    // seven-column cells of rows 24 to 28 and ends where row28 ends.
    g = this.setCell(g, AreaInferior);
    g = this.setCell(g, rodape2);
    g = this.setCell(g, mecanica2);
    // The barcode image is scaled to 406 x 52 px, whatever size BarCode produces. It is placed one
    // pixel below the sacado footer, level with mecanica2.
    g.drawImage((new BarCode()).criarImagem(this.getLineBar()).getImage(), 0, (down + 1), 406, 52, null);

    return g;
  }
  
	/**
	 * Draws ". " every 5 px across the width, 132 strings in all. y is the text baseline, so the
	 * dots sit on that line.
	 */
	private Graphics2D linePoint(Graphics2D g, int y) {
  	for (int i = 0; i < PAGE_WIDTH; i+=5) {
  		g.drawString(". ", i, y);
  	}
  	return g;
  }
  
	/**
	 * @param urlIcon the urlIcon to set
	 */
	public void setIcon(String urlIcon) {
		this.urlIcon = urlIcon;
	}
	/**
	 * @return the urlIcon
	 */
	public ImageIcon getIcon() {
		// Loads a new ImageIcon from the path on every call; buildPage calls this three times.
		return new ImageIcon(this.urlIcon);
	}

	/**
	 * @param urlIconSmall the urlIconSmall to set
	 */
	public void setIconSmall(String urlIconSmall) {
		this.urlIconSmall = urlIconSmall;
	}
	/**
	 * @return the urlIconSmall
	 */
	public ImageIcon getIconSmall() {
		return new ImageIcon(this.urlIconSmall);
	}
	
  /**
   * @return the aceite
   */
  public String getAceite() {
  	return aceite;
  }
  /**
   * @param aceite the aceite to set
   */
  public void setAceite(String aceite) {
  	this.aceite = aceite;
  }
  /**
   * @return the bancoCodigo
   */
  public String getBancoCodigo() {
  	return bancoCodigo;
  }
  /**
   * @param bancoCodigo the bancoCodigo to set
   */
  public void setBancoCodigo(String bancoCodigo) {
  	this.bancoCodigo = bancoCodigo;
  }
  /**
   * @return the buffer
   */
  public BufferedImage getBuffer() {
  	// Image from the last criarImagem call; null before the first call.
  	return buffer;
  }
  /**
   * @param buffer the buffer to set
   */
  public void setBuffer(BufferedImage buffer) {
  	// Replaced by the next criarImagem call.
  	this.buffer = buffer;
  }
  /**
   * @return the carteira
   */
  public String getCarteira() {
  	return carteira;
  }
  /**
   * @param carteira the carteira to set
   */
  public void setCarteira(String carteira) {
  	this.carteira = carteira;
  }
  /**
   * @return the cedente
   */
  public String getCedente() {
  	return cedente;
  }
  /**
   * @param cedente the cedente to set
   */
  public void setCedente(String cedente) {
  	this.cedente = cedente;
  }
  /**
   * @return the cedenteAgencia
   */
  public String getCedenteAgencia() {
  	return cedenteAgencia;
  }
  /**
   * @param cedenteAgencia the cedenteAgencia to set
   */
  public void setCedenteAgencia(String cedenteAgencia) {
  	this.cedenteAgencia = cedenteAgencia;
  }
  /**
   * @return the cedenteCnpj
   */
  public String getCedenteCnpj() {
  	return cedenteCnpj;
  }
  /**
   * @param cedenteCnpj the cedenteCnpj to set
   */
  public void setCedenteCnpj(String cedenteCnpj) {
  	this.cedenteCnpj = cedenteCnpj;
  }
  /**
   * @return the cedenteCodigo
   */
  public String getCedenteCodigo() {
  	return cedenteCodigo;
  }
  /**
   * @param cedenteCodigo the cedenteCodigo to set
   */
  public void setCedenteCodigo(String cedenteCodigo) {
  	this.cedenteCodigo = cedenteCodigo;
  }
  /**
   * @return the desconto
   */
  public String getDesconto() {
  	return desconto;
  }
  /**
   * @param desconto the desconto to set
   */
  public void setDesconto(String desconto) {
  	this.desconto = desconto;
  }
  /**
   * @return the documentoEspecie
   */
  public String getDocEspecie() {
  	return documentoEspecie;
  }
  /**
   * @param documentoEspecie the documentoEspecie to set
   */
  public void setDocEspecie(String documentoEspecie) {
  	this.documentoEspecie = documentoEspecie;
  }
  /**
   * @return the documentoNumero
   */
  public String getDocNumero() {
  	return documentoNumero;
  }
  /**
   * @param documentoNumero the documentoNumero to set
   */
  public void setDocNumero(String documentoNumero) {
  	this.documentoNumero = documentoNumero;
  }
  /**
   * @return the documentoProcessamento
   */
  public String getDocProcessamento() {
  	return documentoProcessamento;
  }
  /**
   * @param documentoProcessamento the documentoProcessamento to set
   */
  public void setDocProcessamento(String documentoProcessamento) {
  	this.documentoProcessamento = documentoProcessamento;
  }
  /**
   * @return the documentoValor
   */
  public String getDocValor() {
  	return documentoValor;
  }
  /**
   * @param documentoValor the documentoValor to set
   */
  public void setDocValor(String documentoValor) {
  	this.documentoValor = documentoValor;
  }
  /**
   * @return the documentoVencimento
   */
  public String getDocVencimento() {
  	return documentoVencimento;
  }
  /**
   * @param documentoVencimento the documentoVencimento to set
   */
  public void setDocVencimento(String documentoVencimento) {
  	this.documentoVencimento = documentoVencimento;
  }
	public String getDocData() {
		return documetoData;
	}
	public void setDocData(String documetoData) {
		this.documetoData = documetoData;
	}
  /**
   * @return the especieMoeda
   */
  public String getEspecieMoeda() {
  	return especieMoeda;
  }
  /**
   * @param especieMoeda the especieMoeda to set
   */
  public void setEspecieMoeda(String especieMoeda) {
  	this.especieMoeda = especieMoeda;
  }
  /**
   * @return the lineBar
   */
  public String getLineBar() {
  	return lineBar;
  }
  /**
   * @param lineBar the lineBar to set
   */
  public void setLineBar(String lineBar) {
  	this.lineBar = lineBar;
  }
  /**
   * @return the lineDig
   */
  public String getLineDig() {
  	return lineDig;
  }
  /**
   * @param lineDig the lineDig to set
   */
  public void setLineDig(String lineDig) {
  	this.lineDig = lineDig;
  }
  /**
   * @return the multaMora
   */
  public String getMultaMora() {
  	return multaMora;
  }
  /**
   * @param multaMora the multaMora to set
   */
  public void setMultaMora(String multaMora) {
  	this.multaMora = multaMora;
  }
  /**
   * @return the nossoNumero
   */
  public String getNossoNumero() {
  	return nossoNumero;
  }
  /**
   * @param nossoNumero the nossoNumero to set
   */
  public void setNossoNumero(String nossoNumero) {
  	this.nossoNumero = nossoNumero;
  }
  /**
   * @return the outrosAcrescimos
   */
  public String getOutrosAcrescimos() {
  	return outrosAcrescimos;
  }
  /**
   * @param outrosAcrescimos the outrosAcrescimos to set
   */
  public void setOutrosAcrescimos(String outrosAcrescimos) {
  	this.outrosAcrescimos = outrosAcrescimos;
  }
  /**
   * @return the outrosDescontos
   */
  public String getOutrosDescontos() {
  	return outrosDescontos;
  }
  /**
   * @param outrosDescontos the outrosDescontos to set
   */
  public void setOutrosDescontos(String outrosDescontos) {
  	this.outrosDescontos = outrosDescontos;
  }
  /**
   * @return the quantidade
   */
  public String getQuantidade() {
  	return quantidade;
  }
  /**
   * @param quantidade the quantidade to set
   */
  public void setQuantidade(String quantidade) {
  	this.quantidade = quantidade;
  }
  /**
   * @return the sacadoEndereco
   */
  public String getSacadoEndereco() {
  	return sacadoEndereco;
  }
  /**
   * @param sacadoEndereco the sacadoEndereco to set
   */
  public void setSacadoEndereco(String sacadoEndereco) {
  	this.sacadoEndereco = sacadoEndereco;
  }
  /**
   * @return the sacadoNome
   */
  public String getSacadoNome() {
  	return sacadoNome;
  }
  /**
   * @param sacadoNome the sacadoNome to set
   */
  public void setSacadoNome(String sacadoNome) {
  	this.sacadoNome = sacadoNome;
  }
  /**
   * @return the sacadoRA
   */
  public String getSacadoRA() {
  	return sacadoRA;
  }
  /**
   * @param sacadoRA the sacadoRA to set
   */
  public void setSacadoRA(String sacadoRA) {
  	this.sacadoRA = sacadoRA;
  }
  /**
   * @return the valor
   */
  public String getValor() {
  	return valor;
  }
  /**
   * @param valor the valor to set
   */
  public void setValor(String valor) {
  	this.valor = valor;
  }
  /**
   * @return the valorTotal
   */
  public String getValorTotal() {
  	return valorTotal;
  }
  /**
   * @param valorTotal the valorTotal to set
   */
  public void setValorTotal(String valorTotal) {
  	this.valorTotal = valorTotal;
  }
	public String getInstrucoes() {
		return instrucoes;
	}
	public void setInstrucoes(String instrucoes) {
		this.instrucoes = instrucoes;
	}
	
  public String getLocalPagamento() {
  	return localPagamento;
  }
  
  public void setLocalPagamento(String localPagamento) {
  	this.localPagamento = localPagamento;
  }
}
