// Stand-in for an OkHttp internal: a call and the holder of its current exchange (called members only).
package http;

import stream.Exchange;

public final class RealCall {
    public Interceptor interceptor;

    public static final class Interceptor {
        public Exchange exchange;
    }
}
