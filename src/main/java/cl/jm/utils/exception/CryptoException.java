/*
 * Checked exception that wraps an error message, an underlying Exception cause, or both.
 */
package cl.jm.utils.exception;

public class CryptoException extends Exception {

    public CryptoException(String error) {
        super(error);
    }

    public CryptoException(Exception cause) {
        super(cause);
    }

    public CryptoException(String error, Exception cause) {
        super(error, cause);
    }
}
