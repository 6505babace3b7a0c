package app.platform;

/**
 * Unchecked, wrapping either a cause or a message.
 */
public final class OaidException extends RuntimeException {
    public OaidException(Throwable th) {
        super(th);
    }

    public OaidException(String str) {
        super(str);
    }
}
