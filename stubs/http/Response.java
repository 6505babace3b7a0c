// Stand-in for an OkHttp internal: an HTTP response (called members only).
package http;

import java.io.Closeable;

public final class Response implements Closeable {
    @Override
    public void close() {
    }
}
