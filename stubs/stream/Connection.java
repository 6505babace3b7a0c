// Stand-in for an OkHttp internal: a connection with its socket and streams (called members only).
package stream;

import java.net.Socket;

public final class Connection {
    public Socket socket;
    public Object source;
    public Object sink;
}
