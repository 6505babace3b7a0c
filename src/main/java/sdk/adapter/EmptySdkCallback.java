/*
 * SDK callback listener that ignores every code and message.
 */
package sdk.adapter;

import com.sboran.game.sdk.SDKCallBackListener;

public final class EmptySdkCallback implements SDKCallBackListener {
    @Override
    public void callBack(int code, String message) {
    }
}
