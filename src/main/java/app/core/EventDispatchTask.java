package app.core;

import com.cocos.lib.JsbBridgeWrapper;

/**
 * Sends one script event when run, carrying the event name and argument it was given.
 */
public final class EventDispatchTask implements Runnable {
    public final String eventName;
    public final String eventArg;

    public EventDispatchTask(String eventName, String eventArg) {
        this.eventName = eventName;
        this.eventArg = eventArg;
    }

    @Override
    public void run() {
        LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + eventArg);
        JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, eventArg);
    }
}
