/*
 * Five response outcomes, UNKNOWN first; ordinal() follows this order.
 */
package br.com.gallavo.tester.struts;

public enum TesterHttpResponseStatus {
    UNKNOWN,
    OK,
    WARNING,
    TIMEOUT,
    ERROR

}
