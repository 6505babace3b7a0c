/*
 * Pins the arithmetic of the helpers under the bridge jobs by comparing each result with an
 * independent computation. BigInteger serves for the 64-bit products and remainders and
 * BigInteger.doubleValue for rounding, while fixed values cover the table-size, mantissa and
 * duration edges. It also checks the Logger level threshold, and that a bad format yields the
 * pattern with an error note rather than an exception.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.time.Duration;

import org.junit.Test;

import app.core.LogLevel;
import app.core.Logger;
import app.platform.DeviceIdHelper;
import util.SdkHelper;

/** The rules under the jobs: the logger's level, and the numeric helpers. */
public class HelperRulesTest {

    @Test
    public void loggerPassesItsLevelAndAbove() {
        Logger logger = Logger.getLogger("t");
        logger.setLogLevel(LogLevel.INFO);
        assertFalse(logger.isLoggable(LogLevel.DEBUG));
        assertTrue(logger.isLoggable(LogLevel.INFO));
        assertTrue(logger.isLoggable(LogLevel.ERROR));
        logger.setLogLevel(LogLevel.ERROR);
        assertFalse(logger.isLoggable(LogLevel.WARN));
        // A pattern given no arguments is returned as it is, so a lone percent sign survives.
        assertEquals("50%", Logger.format("50%"));
        assertEquals("a=1", Logger.format("a=%d", 1));
        assertTrue(Logger.format("%d", "x").startsWith("%d [Formatting Error: "));
    }

    @Test
    public void multiplyBy64ChecksOverflow() {
        assertEquals(192, SdkHelper.multiplyBy64Checked(3));
        // -(2^57) times 64 is exactly -(2^63), which is Long.MIN_VALUE, so that bound is
        // reachable; 2^57 times 64 would be 2^63, one past Long.MAX_VALUE, and so it throws.
        assertEquals(Long.MIN_VALUE, SdkHelper.multiplyBy64Checked(-(1L << 57)));
        assertEquals((1L << 62) - 64, SdkHelper.multiplyBy64Checked((1L << 56) - 1));
        assertThrows(ArithmeticException.class, () -> SdkHelper.multiplyBy64Checked(1L << 57));
        // Long.MIN_VALUE / 64 - 1 is -(2^57) - 1, and its product -(2^63) - 64 falls below the
        // long range.
        assertThrows(ArithmeticException.class, () -> SdkHelper.multiplyBy64Checked(Long.MIN_VALUE / 64 - 1));
    }

    @Test
    public void mulModSquaresModuloWithoutOverflow() {
        long[] values = {0, 7, 999_999_999L, 4_000_000_000_123L, (1L << 61) - 2, Long.MAX_VALUE - 25};
        long[] moduli = {1_000_000_007L, (1L << 61) - 1, Long.MAX_VALUE - 24};
        for (long modulus : moduli) {
            for (long value : values) {
                // Only values below the modulus are tested, compared unsigned.
                if (Long.compareUnsigned(value, modulus) >= 0) {
                    continue;
                }
                BigInteger unsigned = new BigInteger(Long.toUnsignedString(value));
                // BigInteger squares without a width limit, whereas the squares of values near
                // 2^63 need about 126 bits.
                long expected = unsigned.multiply(unsigned).mod(BigInteger.valueOf(modulus)).longValue();
                assertEquals(value + "^2 mod " + modulus, expected, SdkHelper.mulMod(0, value, modulus));
            }
        }
        assertEquals(49 % 5, SdkHelper.mulMod(1, 7, 5));
        // shiftRemainder(12345, m) must equal 12345 times 2^32 mod m.
        assertEquals(BigInteger.valueOf(12345).shiftLeft(32).mod(BigInteger.valueOf(1_000_000_007L)).longValue(),
                SdkHelper.shiftRemainder(12345, 1_000_000_007L));
    }

    @Test
    public void adCodeMaps() {
        // Codes 1 to 11 map to these indices, including the jump from 3 to 7.
        int[] index = {0, 1, 2, 3, 7, 8, 9, 10, 11, 12, 13};
        for (int code = 1; code <= 11; code++) {
            assertEquals(index[code - 1], SdkHelper.mapToIndex(code));
        }
        assertEquals(9, SdkHelper.mapSdkType(8));
        // Codes outside the table throw NullPointerException rather than returning a default.
        assertThrows(NullPointerException.class, () -> SdkHelper.mapToIndex(12));
        assertThrows(NullPointerException.class, () -> SdkHelper.mapSdkType(0));
    }

    @Test
    public void bigIntegerToDoubleRoundsToNearestEven() {
        BigInteger two64 = BigInteger.ONE.shiftLeft(64);
        // Near 2^64 a double's spacing is 2^12, so 2^64 + 2^11 is a tie that rounds to the even
        // 2^64, adding 1 rounds up to 2^64 + 2^12, and 2^64 + 3 * 2^11 is a tie that rounds to
        // 2^64 + 2^13.
        BigInteger[] values = {BigInteger.valueOf(12345), BigInteger.ONE.shiftLeft(63), two64.subtract(BigInteger.ONE),
                two64.add(BigInteger.ONE.shiftLeft(11)), two64.add(BigInteger.ONE.shiftLeft(11)).add(BigInteger.ONE),
                two64.add(BigInteger.valueOf(3 << 11)), BigInteger.ONE.shiftLeft(70).add(BigInteger.valueOf(3)).negate()};
        for (BigInteger value : values) {
            assertEquals(value.toString(), value.doubleValue(), DeviceIdHelper.bigIntegerToDouble(value), 0.0);
        }
        // -(2^1024) lies beyond the double range, so the result saturates to negative infinity.
        assertEquals(Double.NEGATIVE_INFINITY, DeviceIdHelper.bigIntegerToDouble(BigInteger.ONE.shiftLeft(1024).negate()), 0.0);
    }

    @Test
    public void sizeAndDoubleHelpers() {
        // In these cases the size is the expected count divided by the load factor (12 / 0.75 =
        // 16, 6 / 0.75 = 8); zero still gives 4, and Integer.MAX_VALUE is capped at 2^30.
        assertEquals(16, DeviceIdHelper.tableSize(12, 0.75));
        assertEquals(8, DeviceIdHelper.tableSize(6, 0.75));
        assertEquals(4, DeviceIdHelper.tableSize(0, 0.75));
        assertEquals(1 << 30, DeviceIdHelper.tableSize(Integer.MAX_VALUE, 0.75));
        // 1.0's significand with its implicit leading bit is 2^52, while Double.MIN_VALUE, the
        // smallest subnormal, gives 2 rather than 1.
        assertEquals(1L << 52, DeviceIdHelper.mantissaBits(1.0));
        assertEquals(2L, DeviceIdHelper.mantissaBits(Double.MIN_VALUE));
        assertThrows(IllegalArgumentException.class, () -> DeviceIdHelper.mantissaBits(Double.NaN));
        assertEquals(0.0, DeviceIdHelper.nonNegative(-3.5), 0.0);
        assertThrows(IllegalArgumentException.class, () -> DeviceIdHelper.nonNegative(Double.NaN));
        // Durations whose nanoseconds overflow a long saturate to Long.MAX_VALUE or Long.MIN_VALUE
        // instead of throwing.
        assertEquals(Long.MAX_VALUE, DeviceIdHelper.toNanosSafe(Duration.ofSeconds(Long.MAX_VALUE)));
        assertEquals(Long.MIN_VALUE, DeviceIdHelper.toNanosSafe(Duration.ofSeconds(Long.MIN_VALUE)));
    }
}
