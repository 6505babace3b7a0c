// Stand-in for a shrunk Guava base interface that starts the finalizer on a reference queue (called members only).
package com.google.common.base;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;

public interface V_2 {
    void c(ReferenceQueue queue, PhantomReference reference) throws IllegalAccessException, InvocationTargetException;
}
