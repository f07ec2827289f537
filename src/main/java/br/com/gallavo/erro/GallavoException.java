package br.com.gallavo.erro;

/**
 * Checked exception of the library's own failures, with the message shown to the user.
 */
public class GallavoException extends Exception {

    private static final long serialVersionUID = 1L;

    public GallavoException(String message) {
        super(message);
    }

    public GallavoException(String message, Throwable cause) {
        super(message, cause);
    }
}
