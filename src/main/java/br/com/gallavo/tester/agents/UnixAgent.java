/*
 * Declares an agent class with no members and no Host implementation.
 */
package br.com.gallavo.tester.agents;

public class UnixAgent {
}
