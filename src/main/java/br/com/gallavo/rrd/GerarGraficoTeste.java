/*
 * Renders the averaged responseTime series of the RRD file that PopularTeste updates into an image
 * through RRDFactory.graph and writes those bytes to a file; I/O and interrupt failures are only
 * logged.
 */
package br.com.gallavo.rrd;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GerarGraficoTeste {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        try {
            // End is null, so no -e option is sent, and width and height reach rrdtool as "800.0"
            // and "600.0" through String.valueOf.
            byte[] arquivo = RRDFactory.graph("Gráfico Teste", "DEF:teste=/tmp/siteExemplo.rrd:responseTime:AVERAGE", "LINE1:teste#ff0000", 1375299660L, null, 800D, 600D);
            FileOutputStream teste = new FileOutputStream("/tmp/testeJoia.png");
            teste.write(arquivo);
            teste.close();
        } catch (IOException ex) {
            Logger.getLogger(GerarGraficoTeste.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(GerarGraficoTeste.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
