/*
 * Unchecked exception built from either a cause or a message alone.
 */
package app.platform;

public final class OaidException extends RuntimeException {
    public OaidException(Throwable cause) {
        super(cause);
    }

    public OaidException(String message) {
        super(message);
    }
}
