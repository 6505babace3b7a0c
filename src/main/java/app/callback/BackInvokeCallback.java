package app.callback;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.cocos.game.AppActivity;

import app.function.Action;

/**
 * Back callback that forwards either to the activity or to a back action, chosen by kind.
 */
public final class BackInvokeCallback implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackInvokeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Kind 0 expects the target to be an AppActivity; every other kind expects an Action, and
        // a mismatched target fails with ClassCastException.
        switch (this.kind) {
            case 0 -> AppActivity.handleBackInvoked((AppActivity) this.target);
            default -> OnBackPressedDispatcher.Api33Impl.a(
                    (Action) this.target);
        }
    }

}
