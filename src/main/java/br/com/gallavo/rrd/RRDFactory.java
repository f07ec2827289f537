/*
 * Builds rrdtool command lines from RRD settings and runs them as child processes at RRD_PATH:
 * make creates a database file, update stores one sample row and graph returns the rendered image
 * bytes. make and update pass one string that Runtime.exec splits on whitespace, so names, paths
 * and values must not contain spaces; graph passes an argument array. Each method waits for the
 * process to end but does not read its exit code.
 */
package br.com.gallavo.rrd;

import br.com.gallavo.util.GallavoReader;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RRDFactory {

    private static final Runtime runtime = Runtime.getRuntime();
    private static final String RRD_PATH = "/usr/bin/rrdtool";

    /**
     * Creates under /tmp the example database that PopularTeste updates and GerarGraficoTeste
     * draws.
     */
    public static void main(String[] args) {
        RRDDataSource rrdDataSource;
        RRA rraAvg;
        RRD rrd;
        rrdDataSource = new RRDDataSource();
        rrdDataSource.setHeartbeat(120L);
        rrdDataSource.setMin(0D);
        rrdDataSource.setMax(300D);
        rrdDataSource.setName("responseTime");
        rrdDataSource.setType(RRDDataType.GAUGE);

        rraAvg = new RRA();
        rraAvg.setRows(10080);
        rraAvg.setSteps(1);
        rraAvg.setType(RRAType.AVERAGE);
        rraAvg.setXff(0.5);

        rrd = new RRD();
        rrd.getRras().add(rraAvg);
        rrd.addRRDDataSource(rrdDataSource);
        rrd.setName("siteExemplo.rrd");
        try {
            RRDFactory.make("/tmp/", rrd);
        } catch (IOException ex) {
            Logger.getLogger(RRDFactory.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(RRDFactory.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * One DS argument is added per data source and one RRA argument per archive, in collection
     * order; for main this yields create, the file, --step 60, DS:responseTime:GAUGE:120:min:max
     * and RRA:AVERAGE:0.5:1:10080.
     */
    public static final void make(String path, RRD rrd) throws IOException, InterruptedException {
        StringBuilder sb = new StringBuilder();
        sb.append(RRD_PATH).append(" ");
        sb.append("create ").append(path).append(File.separator);
        sb.append(rrd.getName()).append(" ");
        sb.append("--step ").append(rrd.getStep()).append(" ");
        for (RRDDataSource rrdDataSource : rrd.getDataSources()) {
            sb.append("DS:").append(rrdDataSource.getName()).append(":");
            sb.append(rrdDataSource.getType()).append(":");
            sb.append(rrdDataSource.getHeartbeat()).append(":");
            sb.append(rrdDataSource.getFormatedMinValue()).append(":");
            sb.append(rrdDataSource.getFormatedMaxValue()).append(" ");
        }
        for (RRA rra : rrd.getRras()) {
            sb.append("RRA:");
            sb.append(rra.getType()).append(":");
            sb.append(rra.getXff()).append(":");
            sb.append(rra.getSteps()).append(":");
            sb.append(rra.getRows()).append(" ");
        }

        System.out.println(sb.toString());
        Process process = runtime.exec(sb.toString());
        // Blocks until rrdtool exits, so the caller does not go on while the file is still being
        // created.
        process.waitFor();
    }

    /**
     * The output file "-" makes rrdtool write the image to stdout, which becomes the result. A
     * null start, end, width, height or title leaves its option out; variables and print each go
     * in as a single argument, so each holds one graph element.
     */
    public static byte[] graph(String title, String variables, String print, Long start, Long end, Double width, Double height) throws IOException, InterruptedException {
        Collection<String> commands = new LinkedList<String>();
        commands.add(RRD_PATH);
        commands.add("graph");
        commands.add("-");
        commands.add(variables);
        if (start != null) {
            commands.add("-s");
            commands.add(String.valueOf(start));
        }
        if (end != null) {
            commands.add("-e");
            commands.add(String.valueOf(end));
        }
        if(width!= null){
            commands.add("-w");
            commands.add(String.valueOf(width));
        }
        if(height != null){
            commands.add("-h");
            commands.add(String.valueOf(height));
        }

        if (title != null) {
            commands.add("-t");
            commands.add(title);
        }
        if (print != null) {
            commands.add(print);
        }

        final String[] commandArray = commands.toArray(new String[0]);
        Process process = runtime.exec(commandArray);
        // The image bytes are taken from stdout while rrdtool writes them, then stderr is printed.
        byte[] image = GallavoReader.getBytes(process.getInputStream());
        System.out.println(new String(GallavoReader.getBytes(process.getErrorStream())));
        process.waitFor();
        return image;
    }

    /**
     * Writes one row stamped with getStepTime(), values in data source order joined by colons; NaN
     * becomes U and other values are truncated by longValue, so {12.9, NaN} at time T gives
     * "T:12:U". deleteCharAt drops the trailing colon, or the colon after T when values is empty.
     */
    public static void update(RRD rrd, double[] values) throws IOException, InterruptedException {
        StringBuilder sb = new StringBuilder();
        sb.append(RRD_PATH).append(" ");
        sb.append("update").append(" ");
        sb.append(rrd.getPath()).append(File.separator).append(rrd.getName()).append(" ");
        sb.append(rrd.getStepTime()).append(":");
        for (Double value : values) {
            if (value.isNaN()) {
                sb.append("U").append(":");
            } else {
                sb.append(value.longValue()).append(":");
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        System.out.println(sb.toString());
        Process process = runtime.exec(sb.toString());
        process.waitFor();
    }
}
