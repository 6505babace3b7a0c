// Stand-in for the Cocos engine's GlobalObject: the current activity, set by CocosActivity.
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;

public final class GlobalObject {
    private static Activity activity;

    static void setActivity(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return activity;
    }
}
