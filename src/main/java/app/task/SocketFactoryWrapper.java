package app.task;

import com.cocos.lib.websocket.CocosWebSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory that applies the web socket's TCP no-delay setting to every socket it creates.
 */
public final class SocketFactoryWrapper extends SSLSocketFactory {

    /**
     * The no-delay flag is read from this web socket each time a socket is created, not once at
     * construction.
     */
    public final CocosWebSocket socket;
    public final SSLSocketFactory delegate;

    public SocketFactoryWrapper(CocosWebSocket socket, SSLSocketFactory delegate) {
        super();
        this.socket = socket;
        this.delegate = delegate;
    }

    /**
     * The parameter names delegate, i and b hold the host, port and autoClose flag; the field
     * this.delegate is the wrapped factory.
     */
    @Override
    public final Socket createSocket(Socket socket, String delegate, int i,
                                     boolean b) throws IOException {
        // Every created socket is cast to SSLSocket, so a delegate that returns some other socket
        // type throws ClassCastException.
        SSLSocket s = (SSLSocket) this.delegate.createSocket(
                socket, delegate, i, b);
        // Every createSocket overload applies the same no-delay setting, so sockets get the same
        // setting whichever overload the caller picks.
        s.setTcpNoDelay(this.socket._tcpNoDelay);
        return s;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String delegate, int i)
            throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(delegate, i);
        s.setTcpNoDelay(this.socket._tcpNoDelay);
        return s;
    }

    @Override
    public final Socket createSocket(String delegate, int i, InetAddress
            inetAddress, int i2) throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(
                delegate, i, inetAddress, i2);
        s.setTcpNoDelay(this.socket._tcpNoDelay);
        return s;
    }

    @Override
    public final Socket createSocket(InetAddress delegate, int i) throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(delegate, i);
        s.setTcpNoDelay(this.socket._tcpNoDelay);
        return s;
    }

    @Override
    public final Socket createSocket(InetAddress a, int i, InetAddress b, int i2)
            throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(a, i, b, i2);
        s.setTcpNoDelay(this.socket._tcpNoDelay);
        return s;
    }
}
