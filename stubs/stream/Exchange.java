// Stand-in for OkHttp's exchange (called members only).
package stream;

public class Exchange {
    public Connection connection;
    public boolean noNewStreams;

    public void noNewStreams() {
        noNewStreams = true;
    }

    public Connection connection() {
        return connection;
    }
}
