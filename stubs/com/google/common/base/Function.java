// Stand-in for Guava's Function (called members only).
package com.google.common.base;

public interface Function {
    Object apply(Object input);
}
