// Stand-in for Guava's EventBus (called members only).
package com.google.common.eventbus;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Always logs at SEVERE; Guava calls the bus's handler.
 */
public class EventBus {
    public void handleSubscriberException(Throwable e, SubscriberExceptionContext context) {
        Logger.getLogger(EventBus.class.getName()).log(Level.SEVERE, "Exception thrown by subscriber", e);
    }
}
