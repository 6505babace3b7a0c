// Stand-in for Guava's CharSource (called members only).
package com.google.common.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Closes the reader, rethrowing IOException as UncheckedIOException.
 */
public abstract class CharSource {
    public static void a(BufferedReader reader) {
        try {
            reader.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
