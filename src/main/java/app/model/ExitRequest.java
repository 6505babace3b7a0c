/*
 * Request carrying only the event name of an exit, fixed at construction and printed unquoted by
 * toString.
 */
package app.model;

public final class ExitRequest {
    public final String eventName;

    public ExitRequest(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "ExitRequest{" +
                "eventName=" + eventName +
                "}";
    }
}
