// Stand-in for androidx.core's BlendModeCompat (constants that callers name only).
package androidx.core.graphics;

public enum BlendModeCompat {
    CLEAR, SRC, DST, SRC_OVER, DST_OVER, SRC_IN, DST_IN, SRC_OUT, DST_OUT, SRC_ATOP, DST_ATOP,
    XOR, PLUS, MODULATE, SCREEN, OVERLAY, DARKEN, LIGHTEN
}
