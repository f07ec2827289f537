/*
 * Describes one rectangular form cell, with a position, a size, a background, a small label near
 * its top and a bold value near its bottom, and paints it onto a Graphics2D. setCell fills the
 * background, draws the border, writes the label and value, and restores the previous font,
 * leaving the color black. setCells paints an array as a row, moving every cell after the first
 * right by the widths of those before it. The drawing methods take the cell to paint as an
 * argument, so they are invoked as cell.setCell(g, cell).
 */
package br.com.gallavo.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

class Celula {

	/**
	 * LEFT is only compared against align, and any other align value selects right alignment.
	 * RIGHT serves as a 3-pixel inset from the right edge.
	 */
	public final static int LEFT = +3;
	public final static int RIGHT = -3;
	private float height;
	private float x;
	private float y;
	private float width;
	private String label;
	private String value;
	private int align;
	private Color background;
	private Font fontLabel;
	private Font fontValue;
	private boolean visible;

	public Celula() {
	}

	public Celula(float x, float y, float width, float height, String label,
		String value, boolean visible) {

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = Color.WHITE;
		this.fontLabel = new Font("Arial", Font.PLAIN, 9);
		this.label = label;
		this.fontValue = new Font("Arial", Font.BOLD, 12);
		this.value = value;
		this.align = LEFT;
		this.visible = visible;
	}

	public Celula(float x, float y, float width, float height,
		Color background, String label, String value, boolean visible) {

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = background;
		this.fontLabel = new Font("Arial", Font.PLAIN, 9);
		this.label = label;
		this.fontValue = new Font("Arial", Font.BOLD, 12);
		this.value = value;
		this.align = LEFT;
		this.visible = visible;
	}

	public Celula(float x, float y, float width, float height, String label,
		String value, int align, boolean visible) {

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = Color.WHITE;
		this.fontLabel = new Font("Arial", Font.PLAIN, 9);
		this.label = label;
		this.fontValue = new Font("Arial", Font.BOLD, 12);
		this.value = value;
		this.align = align;
		this.visible = visible;
	}

	public Celula(float x, float y, float width, float height,
		Color background, String label, String value, int align,
		boolean visible) {

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = background;
		this.fontLabel = new Font("Arial", Font.PLAIN, 9);
		this.label = label;
		this.fontValue = new Font("Arial", Font.BOLD, 12);
		this.value = value;
		this.align = align;
		this.visible = visible;
	}

	public Celula(float x, float y, float width, float height,
		Color background, Font fontLabel, String label, Font fontValue,
		String value, int align, boolean visible) {

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.background = background;
		this.fontLabel = fontLabel;
		this.label = label;
		this.fontValue = fontValue;
		this.value = value;
		this.align = align;
		this.visible = visible;
	}

	/**
	 * The label baseline sits one font size below the top and 3 px in: at y 100 with size 9 it is
	 * drawn at 109.
	 */
	private Graphics2D writeLabel(Graphics2D g, Celula cell) {

		if (cell.getLabel() == null) {
			return g;
		}

		if (cell.getLabel().length() > 0) {
			g.setFont(cell.getFontLabel());
			g.drawString(cell.getLabel(), cell.getX() + 3, cell.getY()
				+ cell.getFontLabel().getSize());
		}

		return g;
	}

	private Graphics2D writeValue(Graphics2D g, Celula cell) {

		float alignX = 0;
		float alignY = 0;
		int cont = 0;

		if (cell.getValue() == null) {
			return g;
		}

		g.setFont(cell.getFontValue());

		if (cell.getValue().length() > 0) {
			alignY = cell.getY() + cell.getHeight() - 2;

			if (cell.align == LEFT) {
				alignX = cell.getX() + 3;

				// indexOf is 0 only when the value starts with ':'. Otherwise, with or without
				// colons, the value is split on "::" and the pieces are stacked upward from the
				// last. For "A::B" with size 12 in a cell at y 0 and height 30, B is drawn at 27
				// and A at 15.
				if (cell.getValue().indexOf(":") != 0) {

					String[] partes = cell.getValue().split("::");

					for (int i = partes.length - 1; i >= 0; i--) {
						g.drawString(partes[i].trim(), alignX, alignY
							- ((cont * cell.getFontValue().getSize()) + 1));
						cont++;
					}
				} else {
					g.drawString(cell.getValue(), alignX, alignY);
				}

			} else {
				// Right alignment draws characters one by one from the end, stepping 7 px left
				// each time whatever the glyph width. At x 0, width 100 and size 12, the last
				// character lands at 85 and the one before it at 78.
				alignX = cell.getX() + cell.getWidth() + RIGHT
					- cell.getFontValue().getSize();

				char caracter;

				for (int i = cell.getValue().length() - 1; i >= 0; i--) {
					caracter = cell.getValue().charAt(i);

					g.drawString(String.valueOf(caracter), alignX, alignY);

					alignX = alignX - 7;
				}
			}
		}

		return g;
	}

	protected Graphics2D setCell(Graphics2D g, Celula cell) {

		// Colors are compared by reference, so an equal but distinct Color instance still triggers
		// the fill.
		if (cell.getBackground() != g.getColor()) {
			g.setColor(cell.getBackground());
			g.fill(new Rectangle2D.Float(cell.getX(), cell.getY(), cell
				.getWidth(), cell.getHeight()));

		}

		// borda em preto somente se a celula for visivel
		if (cell.isVisible()) {
			g.setColor(Color.BLACK);
		}

		// An invisible cell's border is drawn in its background color, since that is the color g
		// holds at this point either way.
		g.draw(new Rectangle2D.Float(cell.getX(), cell.getY(),
			cell.getWidth(), cell.getHeight()));

		g.setColor(Color.BLACK);

		Font oldFont = g.getFont();

		g = writeLabel(g, cell);
		g = writeValue(g, cell);

		g.setFont(oldFont);

		return g;
	}

	protected Graphics2D setCells(Graphics2D g, Celula[] cells) {

		float avanco = 0;
		Celula cell = new Celula();

		for (int i = 0; i < cells.length; i++) {
			cell = cells[i];

			// x is changed in place, so painting the same array twice shifts its cells again.
			// Cells at x 10 with widths 50 and 30 are drawn at 10 and 60.
			if (i != 0) cell.setX(cell.getX() + avanco);

			g = cell.setCell(g, cell);

			// avanco keeps fractional widths: 10.5 and 10.5 advance the next cell by 21.
			avanco += cell.getWidth();

			cell = null;
		}

		return g;
	}

	private Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public Font getFontLabel() {
		return fontLabel;
	}

	public void setFontLabel(Font fontLabel) {
		this.fontLabel = fontLabel;
	}

	public Font getFontValue() {
		return fontValue;
	}

	public void setFontValue(Font fontValue) {
		this.fontValue = fontValue;
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
