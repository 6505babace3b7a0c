/*
 * Script event listener bound to one method id at construction; each event resolves that id to a
 * method name through SdkHelper and calls the static SdkApi method of that name, always replying
 * to the script.
 */
package app.script;

import util.SdkHelper;

import com.cocos.lib.JsbBridgeWrapper;

import app.core.LogUtil;
import app.core.SdkApi;

public final class ScriptEventListener implements JsbBridgeWrapper.OnScriptEventListener {
    public final int methodId;

    public ScriptEventListener(int methodId) {
        this.methodId = methodId;
    }

    @Override
    public final void onScriptEvent(String parameters) {
        String methodName = SdkHelper.getApiMethodName(methodId);
        LogUtil.i("onScriptEvent methodName: " + methodName + " arg: " + parameters);
        ScriptBridge.invokeAndReply(methodName, parameters, SdkApi.class, true);
    }
}
