/*
 * Data source types whose names RRDFactory.make writes into DS arguments.
 */
package br.com.gallavo.rrd;

public enum RRDDataType {

    GAUGE, COUNTER, DERIVE, ABSOLUTE;
}
