// Stand-in for the Sboran channel SDK's result listener.
package com.sboran.game.sdk;

public interface SDKCallBackListener {
    void callBack(int code, String msg);
}
