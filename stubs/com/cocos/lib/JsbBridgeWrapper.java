// Stand-in for the Cocos engine's JSB bridge: a script event reaches the native listener of its name, and each
// event sent to the script is printed as "script <- NAME ARG" and kept in order.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();
    private final Map<String, OnScriptEventListener> listeners = new HashMap<>();
    /** Events sent to the script, each as {name, arg}. */
    public final List<String[]> sentToScript = new ArrayList<>();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }

    public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        listeners.put(eventName, listener);
    }

    public void dispatchEventToScript(String eventName, String arg) {
        System.out.println("script <- " + eventName + " " + arg);
        sentToScript.add(new String[]{eventName, arg});
    }

    /** The script side: delivers one script call to the listener registered for its name. */
    public void dispatchEventToNative(String eventName, String arg) {
        OnScriptEventListener listener = listeners.get(eventName);
        if (listener == null) {
            System.out.println("no native listener for " + eventName);
            return;
        }
        listener.onScriptEvent(arg);
    }
}
