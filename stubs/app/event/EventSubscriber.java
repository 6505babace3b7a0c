// Stand-in for a Guava event bus internal: a subscriber method on a target (called members only).
package app.event;

import com.google.common.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventSubscriber {
    public EventBus bus;
    public Object target;
    public Method method;

    public void invoke(Object event) throws InvocationTargetException {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
