// Stand-in for Okio's buffered sink (called members only).
package app.io;

public class OutputBuffer {
    public final SinkWrapper sink;

    public OutputBuffer(SinkWrapper sink) {
        this.sink = sink;
    }

    public void close() {
    }
}
