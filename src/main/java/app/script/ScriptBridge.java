/*
 * Carries calls between the script engine and Java: sendToScript logs an event and dispatches it
 * to the script, and invokeAndReply calls a public static String method by name and can send its
 * result back as an event of the same name.
 */
package app.script;

import com.cocos.lib.JsbBridgeWrapper;

import java.lang.reflect.Method;

import app.core.LogUtil;

public abstract class ScriptBridge {

    public static void sendToScript(String eventName, String arg) {
        LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + arg);
        JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, arg);
    }

    public static void invokeAndReply(String methodName, String parameters, Class clazz, boolean reply) {
        String ret = null;
        String defRet = "{}";
        LogUtil.i("clazz: " + clazz + " methodName: " + methodName + " parameters: " + parameters);
        try {
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            Method method = clazz.getMethod(methodName, paramTypes);
            // The null receiver requires a static method; the result is cast to String, so any
            // other return type throws and is caught below, leaving ret null.
            ret = (String) method.invoke(null, parameters);
            LogUtil.i("invokeStaticMethod ret: " + ret);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            // the script gets exactly one reply, also when the call failed
            if(reply) sendToScript(methodName, ret != null ? ret : defRet);
        }
    }
}
