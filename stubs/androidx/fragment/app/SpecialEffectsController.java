// Stand-in for androidx.fragment's SpecialEffectsController (called members only).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class SpecialEffectsController {
    public static class Operation {
        /**
         * Gives null here, whereas androidx returns the operation's fragment.
         */
        public Fragment getFragment() {
            return null;
        }

        public State getFinalState() {
            return null;
        }

        public void completeEffect(j_2 effect) {
        }

        public static class State {
            public void applyState(View view, ViewGroup container) {
            }
        }
    }
}
