package app.core;

/**
 * Static logging entry points, all written through one Logger. Output is on while isDebug() is
 * true.
 */
public final class LogUtil {
    private static final boolean debug = true;
    private static final Logger logger = Logger.getLogger("LogUtil");

    public static boolean isDebug() {
        return debug;
    }

    public static void i(String message) {
        logger.i(message);
    }

    public static void w(String message) {
        logger.w(message);
    }

    public static void e(String message) {
        logger.e(message);
    }
}
