// Stand-in for OkHttp's web socket streams (called members only).
package stream;

public class WebSocketStreams {
    public final Object source;
    public final Object sink;
    public final Exchange exchange;

    public WebSocketStreams(Object source, Object sink, Exchange exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }
}
