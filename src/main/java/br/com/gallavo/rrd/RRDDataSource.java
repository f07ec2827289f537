/*
 * Holds one data source's settings and renders min and max for an rrdtool definition through one
 * shared formatter.
 */
package br.com.gallavo.rrd;

/**
 * One DS of an RRD; a NaN min or max is written as U (unknown) in the rrdtool definition.
 */
public class RRDDataSource {
    private String name;
    private RRDDataType type = RRDDataType.GAUGE;
    private long heartbeat;
    /**
     * min and max start at 0.0, not NaN, so a bound that is never set prints 0.0 rather than U.
     */
    private double min;
    private double max;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RRDDataType getType() {
        return type;
    }

    public void setType(RRDDataType type) {
        this.type = type;
    }

    public long getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(long heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }


    public String getFormatedMinValue() {
        return format(min);
    }

    public String getFormatedMaxValue() {
        return format(max);
    }

    private static String format(double value) {
        // String.valueOf gives 100.0 for 100 and 1.0E7 for ten million; only NaN maps to U.
        return Double.isNaN(value) ? "U" : String.valueOf(value);
    }
}
