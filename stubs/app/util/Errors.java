// Stand-in for a library hook notified of caught exceptions; it does nothing here.
package app.util;

public final class Errors {
    public static void onCaught(Throwable t) {
    }
}
