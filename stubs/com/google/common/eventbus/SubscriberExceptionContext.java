// Stand-in for Guava's SubscriberExceptionContext (called members only).
package com.google.common.eventbus;

import java.lang.reflect.Method;

/**
 * Stores the four values; Guava's constructor rejects nulls.
 */
public class SubscriberExceptionContext {
    private final EventBus eventBus;
    private final Object event;
    private final Object subscriber;
    private final Method subscriberMethod;

    public SubscriberExceptionContext(EventBus eventBus, Object event, Object subscriber, Method subscriberMethod) {
        this.eventBus = eventBus;
        this.event = event;
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
