// Stand-in for the Cocos engine's CocosHelper (clipboard and vibration only).
package com.cocos.lib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;

public final class CocosHelper {
    /**
     * This stub sets the clip on the calling thread, while the engine's helper posts it to the UI
     * thread.
     */
    public static void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) GlobalObject.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void vibrate(float seconds) {
        Vibrator vibrator = (Vibrator) GlobalObject.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate((long) (seconds * 1000));
    }
}
