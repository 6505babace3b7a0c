// Stand-in for the Sboran channel SDK (sign-in and billing are not rebuilt): it answers each call at
// once through the listener it is given. There is no account server: login makes a guest account,
// and pay always answers 222 (not paid).
package com.sboran.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.util.UUID;

/**
 * Each listener-taking call but exitGame passes its listener through check, which throws
 * SDKCallbackListenerNullException on null. initSDK answers 101 when appid and appkey are both
 * non-empty, else 103. reportGameRole never calls back, and setOnLogoutListener only stores the
 * listener. showFloatingButton and the lifecycle hooks do nothing.
 */
public class SdkManager {
    public static final String SboRanSdkTag = "SboRanSdk...";
    /** The instance defaultSDK() hands out. */
    public static SdkManager defaultSdk = new SdkManager();
    public SDKCallBackListener logoutListener;

    public static SdkManager defaultSDK() {
        return defaultSdk;
    }

    public static String getChannel() {
        return "sboran";
    }

    static SDKCallBackListener check(SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        if (listener == null) {
            throw new SDKCallbackListenerNullException();
        }
        return listener;
    }

    public void initSDK(Activity activity, SboRanSdkSetting setting, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        boolean set = !TextUtils.isEmpty(setting.appid) && !TextUtils.isEmpty(setting.appkey);
        check(listener).callBack(set ? 101 : 103, set ? "init success" : "appid or appkey missing");
    }

    public void setOnLogoutListener(SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        logoutListener = check(listener);
    }

    public void login(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener).callBack(210, "guest_" + UUID.randomUUID().toString().substring(0, 8));
    }

    public void checkAge(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener).callBack(0, "age checked");
    }

    public void logoutSDK(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener).callBack(215, "logout success");
    }

    public void reportGameRole(Activity activity, GameRoleInfo info, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
    }

    public void showFloatingButton(Activity activity) {
    }

    public void pay(Activity activity, PayData payData, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener).callBack(222, "not paid");
    }

    public void exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener listener) {
        listener.callBack(243, "exit game?");
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
