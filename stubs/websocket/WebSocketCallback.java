// Stand-in for OkHttp's web socket (called members only).
package websocket;

import http.Response;
import stream.WebSocketStreams;

import java.io.IOException;
import java.net.ProtocolException;

public abstract class WebSocketCallback {
    public Listener listener;

    public interface Listener {
        void onOpen(WebSocketCallback webSocket, Response response);
    }

    public abstract void checkResponse(Response response) throws ProtocolException;

    public abstract void fail(Exception e, Response response);

    public abstract void initReaderAndWriter(String name, WebSocketStreams streams) throws IOException;

    public abstract void loopReader() throws IOException;
}
