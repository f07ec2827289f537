/*
 * Holds the settings of one round-robin database file (name, directory, step in seconds, data
 * sources and archives), which RRDFactory turns into rrdtool commands. Sources and archives keep
 * insertion order and drop entries equal by equals.
 */
package br.com.gallavo.rrd;

import java.util.Collection;
import java.util.LinkedHashSet;

public class RRD {

    private String name;
    private Collection<RRDDataSource> dataSources;
    private Collection<RRA> rras;
    private long step;
    private String path;

    public RRD() {
        this.dataSources = new LinkedHashSet<RRDDataSource>();
        this.rras = new LinkedHashSet<RRA>();
        // 60 seconds is the step make passes to rrdtool unless setStep changes it.
        this.step = 60;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection<RRDDataSource> getDataSources() {
        return dataSources;
    }

    public void setDataSources(Collection<RRDDataSource> dataSources) {
        this.dataSources = dataSources;
    }

    public Collection<RRA> getRras() {
        return rras;
    }

    public void setRras(Collection<RRA> rras) {
        this.rras = rras;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    /**
     * Rounds the current epoch seconds down to a multiple of step: 1375299689 with step 60 leaves
     * r = 29 and gives 1375299660. A step of zero throws ArithmeticException.
     */
    public long getStepTime() {
        long time = System.currentTimeMillis() / 1000;
        int r = (int) (time % step);
        return time - r;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void addRRDDataSource(RRDDataSource rrdDataSource) {
        dataSources.add(rrdDataSource);
    }
}
