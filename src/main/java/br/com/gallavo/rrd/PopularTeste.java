/*
 * Describes a database with one GAUGE source and one AVERAGE archive, then feeds it a random
 * sample every minute through RRDFactory.update until an I/O error or an interrupt ends the loop.
 * It does not call RRDFactory.make; the file it updates is the one RRDFactory.main creates.
 */
package br.com.gallavo.rrd;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PopularTeste {

    public static void main(String[] args) {
        RRDDataSource rrdDataSource;
        RRA rraAvg;
        RRD rrd;
        int value;
        try {
            rrdDataSource = new RRDDataSource();
            rrdDataSource.setHeartbeat(120L);
            rrdDataSource.setMin(0D);
            rrdDataSource.setMax(300D);
            rrdDataSource.setName("responseTime");
            rrdDataSource.setType(RRDDataType.GAUGE);

            rraAvg = new RRA();
            // 10080 rows of 1 step each, at the default 60 s step, hold 10080 minutes, seven days
            // of samples.
            rraAvg.setRows(10080);
            rraAvg.setSteps(1);
            rraAvg.setType(RRAType.AVERAGE);
            rraAvg.setXff(0.5);

            rrd = new RRD();
            rrd.setPath("/tmp");
            rrd.getRras().add(rraAvg);
            rrd.addRRDDataSource(rrdDataSource);
            rrd.setName("siteExemplo.rrd");

            while (true) {
                // Math.random is in [0, 1), so the cast gives 0 to 299, inside the 0 to 300 range
                // set above.
                value = (int) (300 * Math.random());
                RRDFactory.update(rrd, new double[]{value});
                // A 60000 ms pause matches the 60 s step and stays within the 120 s heartbeat.
                Thread.sleep(60000);
            }

        } catch (IOException ex) {
            Logger.getLogger(PopularTeste.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(PopularTeste.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
