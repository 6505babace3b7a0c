// Stand-in for the ad-conversion SDK's event (called members only).
package com.bytedance.ads.convert.flat.a;

public class i_2 {
}
