/*
 * A checked exception that declares nothing of its own besides its serialization id.
 */
package br.com.gallavo.erro;

public class MessageException extends Exception {
    private static final long serialVersionUID = -8679335125089085082L;



}
