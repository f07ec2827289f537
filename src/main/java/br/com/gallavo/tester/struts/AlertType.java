/*
 * Four alert levels; ordinal() follows declaration order, CRITICAL first.
 */
package br.com.gallavo.tester.struts;

public enum AlertType {
    CRITICAL,
    WARNING,
    NORMAL,
    INFO
}
