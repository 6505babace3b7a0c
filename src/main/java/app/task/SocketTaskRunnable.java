/*
 * Calls one of four static web socket methods with the socket and a string, the method chosen by
 * kind when run executes.
 */
package app.task;

import com.cocos.lib.websocket.CocosWebSocket;

/**
 * Runs one of four web socket actions, chosen by kind, with a text argument.
 */
public final class SocketTaskRunnable implements Runnable {

    public final int kind;
    public final CocosWebSocket socket;
    public final String text;

    public SocketTaskRunnable(int kind, CocosWebSocket socket, String text) {
        this.kind = kind;
        this.socket = socket;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> CocosWebSocket.S(this.socket, this.text);
            case 1 -> CocosWebSocket.P(this.socket, this.text);
            case 2 -> CocosWebSocket.M(this.socket, this.text);
            // Any kind other than 0, 1 or 2 runs this call.
            default -> CocosWebSocket.O(this.socket, this.text);
        }
    }

}
