/*
 * Implements Casa by printing "teste" to standard output, and extends GallavoDao.
 */
package br.com.gallavo.util;

class CasaImpl extends GallavoDao implements Casa{

	public void teste() {
			System.out.println("teste");
	}

}
