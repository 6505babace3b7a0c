// Stand-in for the handler of caught errors (called members only).
package app.util;

public final class Errors {
    public static void onCaught(Throwable throwable) {
    }
}
