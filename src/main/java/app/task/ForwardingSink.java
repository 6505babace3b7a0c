/*
 * Wraps another body so its bytes pass through a fresh wrapping sink and buffer on each write,
 * while flush goes straight to the delegate.
 */
package app.task;

import app.http.HttpBody;
import app.io.OutputBuffer;
import app.io.SinkWrapper;

/**
 * Body that reports an unknown length and writes its delegate through a wrapping sink.
 */
public final class ForwardingSink extends HttpBody {

    public final HttpBody delegate;

    public ForwardingSink(HttpBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long contentLength() {
        return -1L;
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void write(OutputBuffer source) {
        // A new wrapper pair is built per call, so no buffering state carries over between writes.
        SinkWrapper wrappingSink = new SinkWrapper(source);
        OutputBuffer bufferedSink = new OutputBuffer(wrappingSink);
        this.delegate.write(bufferedSink);
        bufferedSink.close();
    }

}
