// Stand-in for an OkHttp internal: the real web socket (called members only).
package websocket;

import java.net.ProtocolException;

import http.Response;
import stream.WebSocketStreams;

public class WebSocketCallback {
    public Listener listener;

    public void checkResponse(Response response) throws ProtocolException {
    }

    public void fail(Exception e, Response response) {
    }

    public void initReaderAndWriter(String name, WebSocketStreams streams) {
    }

    public void loopReader() {
    }

    public static class Listener {
        public void onOpen(WebSocketCallback webSocket, Response response) {
        }
    }
}
