/*
 * Declares a single no-argument operation, teste, which CasaImpl implements.
 */
package br.com.gallavo.util;

interface Casa {

	public void teste();
}
