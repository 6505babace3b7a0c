/*
 * Callback through which an OAID request reports either its identifier or an error.
 */
package app.platform;

public interface OaidCallback {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception oaidException);
}
