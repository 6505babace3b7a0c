// Stand-in for an androidx.core view compat role interface; callers use it as a supertype only.
package androidx.core.view;

public interface q_2 {
}
