// Stand-in for OkHttp's connection (called members only).
package stream;

import java.net.Socket;

public class Connection {
    public Object source;
    public Object sink;
    public Socket socket;
}
