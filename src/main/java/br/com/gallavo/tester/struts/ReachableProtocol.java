/*
 * Names two protocols, ICMP and SNMP; ordinals follow declaration order.
 */
package br.com.gallavo.tester.struts;

public enum ReachableProtocol {
    ICMP,
    SNMP
}
