// Stand-in for OkHttp's response (called members only).
package http;

import java.io.Closeable;

public class Response implements Closeable {
    @Override
    public void close() {
    }
}
