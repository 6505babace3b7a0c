/*
 * A callback with no arguments and no result, run through invoke.
 */
package app.function;

public interface Action {
    void invoke();
}
