// Stand-in for an OkHttp internal: a request body (called members only).
package app.http;

import app.io.OutputBuffer;

public abstract class HttpBody {
    public abstract long contentLength();

    public abstract void flush();

    public abstract void write(OutputBuffer sink);
}
