/*
 * Wraps one callback name string, fixed at construction and possibly null.
 */
package app.model;

public final class CallbackName {
    public final String value;

    public CallbackName(String value) {
        this.value = value;
    }
}
