// Stand-in for an androidx.fragment transition effect holding its operation infos (called members only).
package androidx.fragment.app;

import java.util.ArrayList;

public final class j_2 {
    public ArrayList a;
}
