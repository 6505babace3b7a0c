// Stand-in for the Cocos engine's web socket; there is no network here (called members only).
package com.cocos.lib.websocket;

import app.http.HttpResponse;
import app.io.ByteData;

public class CocosWebSocket {
    public boolean _tcpNoDelay;

    public static void L(int code, CocosWebSocket socket, String reason) {
    }

    public static void M(CocosWebSocket socket, String text) {
    }

    public static void N(CocosWebSocket socket) {
    }

    public static void O(CocosWebSocket socket, String text) {
    }

    public static void P(CocosWebSocket socket, String text) {
    }

    public static void Q(CocosWebSocket socket, ByteData data) {
    }

    public static void R(CocosWebSocket socket, HttpResponse response) {
    }

    public static void S(CocosWebSocket socket, String text) {
    }
}
