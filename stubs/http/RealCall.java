// Stand-in for OkHttp's call and its interceptor chain (called members only).
package http;

import stream.Exchange;

public class RealCall {
    public Interceptor interceptor;

    public static class Interceptor {
        public Exchange exchange;
    }
}
