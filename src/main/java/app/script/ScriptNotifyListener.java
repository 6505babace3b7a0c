package app.script;

import util.SdkHelper;

import com.cocos.lib.JsbBridgeWrapper;

import app.core.LogUtil;
import app.core.SdkBridge;

/**
 * Routes a script event to the static method of SdkBridge named by SdkHelper.getMethodName, without
 * sending any reply back to the script.
 */
public final class ScriptNotifyListener implements JsbBridgeWrapper.OnScriptEventListener {
    public final int methodId;

    public ScriptNotifyListener(int methodId) {
        this.methodId = methodId;
    }

    @Override
    public final void onScriptEvent(String parameters) {
        String methodName = SdkHelper.getMethodName(methodId);
        LogUtil.i("onScriptEvent methodName: " + methodName + " arg: " + parameters);
        ScriptBridge.invokeAndReply(methodName, parameters, SdkBridge.class, false);
    }
}
