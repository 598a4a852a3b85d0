/*
 * Checked exception that carries a message, a cause, or both; the cause may be any Throwable,
 * Errors included.
 */
package cl.jm.utils.exception;

public class InitializationException extends Exception {

    public InitializationException(String error) {
        super(error);
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }

    public InitializationException(String error, Throwable cause) {
        super(error, cause);
    }
}
