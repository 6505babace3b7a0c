// Stand-in for the Sboran channel SDK's exception for a call made without a listener.
package com.sboran.game.sdk;

public class SDKCallbackListenerNullException extends Exception {
    public SDKCallbackListenerNullException() {
        super("SDKCallBackListener is null");
    }
}
