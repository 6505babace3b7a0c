/*
 * Two static helpers: one reads an Android system property by reflection and falls back to the
 * caller's default, and the other throws ArithmeticException when its rounding condition is false.
 */
package props;

import java.lang.reflect.Method;

public final class AndroidPropUtils {
    /**
     * Reads a system property through android.os.SystemProperties; the default when it cannot be
     * read.
     */
    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
