/*
 * Turns a digit string into a strip of black bars and white gaps on a 406 by 52 pixel image.
 * criarImagem paints a white buffer and passes its graphics through getBarCode, which ignores null
 * or blank input, to createImageBar. bar paints one element at the shared x cursor and then
 * advances it, so elements appear strictly left to right.
 */
package br.com.gallavo.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class BarCode {
	byte fino = 1;
	byte largo = 3;
	byte altura = 51;

	int x = 0;
	int y = 0;

	/**
	 * Each digit maps to five elements: '0' is drawn narrow (fino, 1 px) and '1' wide (largo, 3
	 * px). Every pattern has exactly two wide elements, so one digit spans 9 px.
	 */
	String[] bar = { "00110", "10001", "01001", "11000", "00101", "10100",
		"01100", "00011", "10010", "01010" };

	public ImageIcon criarImagem(String linhaBar){
		
		BufferedImage buffer = new BufferedImage(406, 52, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = buffer.createGraphics();
		
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 1000, 100);

		g = getBarCode(g, 0, 0, linhaBar);

		return new ImageIcon(buffer);
	}
	
	public Graphics2D getBarCode(Graphics2D g, int x, int y, String linhaBar) {

		if (linhaBar != null) {

			if (linhaBar.trim().length() == 0) {
				return g;
			}

			return createImageBar(g, x, y, linhaBar);
		}

		return g;
	}

	public Graphics2D createImageBar(Graphics2D g, int x, int y, String linhaBar) {

		this.x = x;
		this.y = y;

		int[] codBarras = new int[linhaBar.length()];

		for (int i = 0; i < codBarras.length; i++) {
			// Any non-digit character, spaces included, makes parseInt throw
			// NumberFormatException.
			codBarras[i] = Integer.parseInt(linhaBar.substring(i, i + 1));
		}

		g = bar(g, fino, Color.BLACK);
		g = bar(g, fino, Color.WHITE);
		g = bar(g, fino, Color.BLACK);
		g = bar(g, fino, Color.WHITE);

		// Digits are consumed in pairs: the first sets the five black bars and the second the five
		// white gaps between them. Width is 4 px of start, 18 px per pair and 5 px of stop, so 44
		// digits need 405 px of the 406-pixel buffer.
		for (int i = 0; i < codBarras.length - 1; i++) {
			char[] digPreto = bar[codBarras[i]].toCharArray();

			char[] digBranco = bar[codBarras[++i]].toCharArray();

			for (int j = 0; j < 5; j++) {
				if (digPreto[j] == '0')
					bar(g, fino, Color.BLACK);
				if (digPreto[j] == '1')
					bar(g, largo, Color.BLACK);
				if (digBranco[j] == '0')
					bar(g, fino, Color.WHITE);
				if (digBranco[j] == '1')
					bar(g, largo, Color.WHITE);
			}
		}

		bar(g, largo, Color.BLACK);
		bar(g, fino, Color.WHITE);
		bar(g, fino, Color.BLACK);

		return g;
	}

	private Graphics2D bar(Graphics2D g, byte largura, Color cor) {

		g.setColor(cor);
		g.fill(new Rectangle2D.Float(x, y, largura, altura));

		x += largura;

		return g;
	}

	public static void main(String[] args) {
		
		JFrame frm = new JFrame("Teste Imagem");

		BarCode barcode = new BarCode();
		ImageIcon icon = barcode.criarImagem("64447");
		
		try {
			FileOutputStream file = new FileOutputStream("/tmp/codigo.png");
			BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB );
			img.getGraphics().drawImage(icon.getImage(), 0, 0, null);

			ImageIO.write( img, "png", file );
			file.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}

		JLabel lbl = new JLabel(icon);
		JScrollPane pan = new JScrollPane(lbl);

		frm.getContentPane().add(pan);
		frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frm.pack();
		frm.setVisible(true);

	}
}
