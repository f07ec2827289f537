/*
 * Draws a barcode and a boleto page through BarCode.criarImagem and Page.criarImagem and casts
 * each returned icon's image to a BufferedImage. It then checks the image sizes and counts pure
 * black pixels row by row.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.Test;

/**
 * Barcode and boleto images, drawn headless.
 */
public class ImagesTest {

    private static BufferedImage image(ImageIcon icon) {
        return (BufferedImage) icon.getImage();
    }

    /**
     * Counts the pixels in row y whose RGB, with alpha masked off, is exactly 0. For a row that
     * crosses vertical bars, this is the total bar width in pixels.
     */
    private static int blackColumns(BufferedImage image, int y) {
        int black = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            if ((image.getRGB(x, y) & 0xffffff) == 0) {
                black++;
            }
        }
        return black;
    }

    @Test
    public void barCodeDrawsInterleavedBarsForEvenDigits() {
        BufferedImage image = image(new BarCode().criarImagem("0123456789"));

        assertEquals(406, image.getWidth());
        assertEquals(52, image.getHeight());
        // Start (2 narrow bars), five digits of bars (2 wide + 3 narrow each) and stop (wide + narrow).
        assertEquals(2 + 5 * (2 * 3 + 3) + 3 + 1, blackColumns(image, 10));
        // Column 1 is white, so the bars don't start at the left edge.
        assertEquals(0xffffff, image.getRGB(1, 10) & 0xffffff);
        // The bottom row (51 of 0..51) has no black, so the bars end above it.
        assertEquals(0, blackColumns(image, 51));
    }

    @Test
    public void blankBarCodeDrawsNothing() {
        assertEquals(0, blackColumns(image(new BarCode().criarImagem("  ")), 10));
    }

    @Test
    public void boletoPageIsDrawnWithItsCells() {
        Page page = new Page();
        page.setCedente("Escola Exemplo");
        page.setSacadoNome("Ana Souza");
        page.setDocValor("150,00");
        page.setLineBar("23790123456789012345678901234567890123456789");
        page.setLineDig("23790.12345 67890.123456 78901.234567 8 90123456789012");

        BufferedImage image = image(page.criarImagem());

        assertEquals(661, image.getWidth());
        assertEquals(1000, image.getHeight());
        int black = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            black += blackColumns(image, y);
        }
        // The count is the failure message, so a drawing that is too sparse shows how much was
        // drawn.
        assertTrue(String.valueOf(black), black > 10000);
    }
}
