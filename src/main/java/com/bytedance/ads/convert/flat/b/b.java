/*
 * Listener contract whose single method receives an event and a success flag.
 */
package com.bytedance.ads.convert.flat.b;

import com.bytedance.ads.convert.flat.a.i_2;

public interface b {
    void a(i_2 event, boolean isSuccess);
}
