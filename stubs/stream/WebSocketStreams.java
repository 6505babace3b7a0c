// Stand-in for an OkHttp internal: the source and sink pair of a web socket (called members only).
package stream;

public final class WebSocketStreams {
    public WebSocketStreams(Object source, Object sink, Exchange exchange) {
    }
}
