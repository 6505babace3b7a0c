// Stand-in for an Okio internal: a sink forwarding to another sink (called members only).
package app.io;

public class SinkWrapper {
    public SinkWrapper(OutputBuffer delegate) {
    }
}
