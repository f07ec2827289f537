/*
 * Severity labels; ordinal() follows the declared order, INFO being 0 and CRITICAL 3.
 */
package br.com.gallavo.erro;

public enum ExceptionType {
    INFO, WARNING, ERROR, CRITICAL
}
