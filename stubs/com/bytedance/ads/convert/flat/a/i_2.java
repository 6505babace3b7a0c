// Stand-in for a shrunk ByteDance ad-convert class: the reported event type (called members only).
package com.bytedance.ads.convert.flat.a;

public class i_2 {
}
