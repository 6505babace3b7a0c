// Stand-in for an OkHttp internal: a request/response exchange (called members only).
package stream;

public final class Exchange {
    public void noNewStreams() {
    }

    public Connection connection() {
        return null;
    }
}
