// Stand-in for an Okio internal: a buffered sink over another sink (called members only).
package app.io;

public class OutputBuffer {
    public OutputBuffer(SinkWrapper sink) {
    }

    public void close() {
    }
}
