/*
 * Five thread group outcomes, UNKNOWN first; ordinals follow declaration order.
 */
package br.com.gallavo.tester.struts;

public enum ThreadGroupStatus {
    UNKNOWN,
    OK,
    ERROR,
    TIMEOUT,
    WARNING
}
