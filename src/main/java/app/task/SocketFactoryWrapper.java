/*
 * Wraps an SSL socket factory so every socket it returns, across all five createSocket forms, has
 * TCP no-delay set from the web socket's _tcpNoDelay field at creation time; cipher suite lists
 * come straight from the delegate. The delegate is expected to return SSLSocket instances, since
 * each result is cast before the option is set.
 */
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

    public final CocosWebSocket webSocket;
    public final SSLSocketFactory delegate;

    public SocketFactoryWrapper(CocosWebSocket webSocket, SSLSocketFactory delegate) {
        super();
        this.webSocket = webSocket;
        this.delegate = delegate;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port,
                                     boolean autoClose) throws IOException {
        // This layered form wraps an already connected socket; autoClose decides whether closing
        // the SSL socket also closes that underlying one.
        SSLSocket s = (SSLSocket) this.delegate.createSocket(
                socket, host, port, autoClose);
        // The field is read per socket, so changing it on the web socket affects only sockets
        // created later.
        s.setTcpNoDelay(this.webSocket._tcpNoDelay);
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
    public final Socket createSocket(String host, int port)
            throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(host, port);
        s.setTcpNoDelay(this.webSocket._tcpNoDelay);
        return s;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress
            localHost, int localPort) throws IOException {
        // Binds the local side to localHost and localPort; the option is still applied after
        // creation, as in the other forms.
        SSLSocket s = (SSLSocket) this.delegate.createSocket(
                host, port, localHost, localPort);
        s.setTcpNoDelay(this.webSocket._tcpNoDelay);
        return s;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(host, port);
        s.setTcpNoDelay(this.webSocket._tcpNoDelay);
        return s;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                                     int localPort) throws IOException {
        SSLSocket s = (SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort);
        s.setTcpNoDelay(this.webSocket._tcpNoDelay);
        return s;
    }
}
