package app.task;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Logs the host name, then defers to the default hostname verifier.
 */
public final class LoggingHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        // The host name is logged at debug level before verification, whether or not it passes.
        Log.d("cocos-websocket", "ca hostname: " + hostname);
        // The check itself is left to the process-wide default verifier, so its result is returned
        // unchanged.
        return HttpsURLConnection.getDefaultHostnameVerifier().
                verify(hostname, sslSession);
    }
}
