// Stand-in for Okio's forwarding sink (called members only).
package app.io;

public class SinkWrapper {
    public final OutputBuffer delegate;

    public SinkWrapper(OutputBuffer delegate) {
        this.delegate = delegate;
    }
}
