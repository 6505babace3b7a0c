// Stand-in for Guava's Streams (called members only; each closes the streams it is given).
package com.google.common.collect;

import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Closes each stream of the array in order.
 */
public final class Streams {
    public static void a(Stream[] streams) {
        for (Stream stream : streams) {
            stream.close();
        }
    }

    public static void d(DoubleStream[] streams) {
        for (DoubleStream stream : streams) {
            stream.close();
        }
    }

    public static void e(IntStream[] streams) {
        for (IntStream stream : streams) {
            stream.close();
        }
    }

    public static void f(LongStream[] streams) {
        for (LongStream stream : streams) {
            stream.close();
        }
    }
}
