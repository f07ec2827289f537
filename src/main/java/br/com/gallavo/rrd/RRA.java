package br.com.gallavo.rrd;

/**
 * One round robin archive of an RRD: consolidation function, xff, steps per row and rows.
 */
public class RRA {
    private RRAType type;
    private double xff;
    private int steps;
    private int rows;

    public RRAType getType() {
        return type;
    }

    public void setType(RRAType type) {
        this.type = type;
    }

    public double getXff() {
        return xff;
    }

    public void setXff(double xff) {
        this.xff = xff;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
