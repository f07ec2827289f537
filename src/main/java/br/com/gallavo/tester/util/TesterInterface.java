/*
 * An empty type; HostMonitorTask uses it as the element type of the collected interfaces.
 */
package br.com.gallavo.tester.util;

public interface TesterInterface {
}
