/*
 * Mutable pair of long start and end values; nothing checks their order.
 */
package app.task;

public final class TimeSpan {
    public long startMillis;
    public long endMillis;
}
