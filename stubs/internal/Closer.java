// Stand-in for an OkHttp internal: the response closer (called members only).
package internal;

import java.io.Closeable;

public final class Closer {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
