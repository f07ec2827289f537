/*
 * Consolidation functions whose names RRDFactory.make writes into RRA arguments.
 */
package br.com.gallavo.rrd;

public enum RRAType {

    AVERAGE, MIN, MAX, LAST;
}
