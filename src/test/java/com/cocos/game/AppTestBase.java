package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cocos.lib.JsbBridgeWrapper;
import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SDKCallbackListenerNullException;
import com.sboran.game.sdk.SboRanSdkSetting;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.velretix.sdk.third.SboranSDKAdapter;

/**
 * Starts AppActivity as the device does and makes the script's calls through the engine's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String GMS_ACTION = "com.google.android.gms.ads.identifier.service.START";
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void launch() {
        // The adapter is one per process: no login is left pending from an earlier test.
        SboranSDKAdapter.getInstance().isLogin = true;
        device();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        JsbBridgeWrapper.getInstance().sentToScript.clear();
    }

    /** The device has no Google advertising-id service: binding it fails as on such a phone. */
    protected void device() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(GMS_ACTION);
    }

    @After
    public void restoreSdk() {
        SdkManager.defaultSdk = new SdkManager();
    }

    /** The script's call; returns the last answer the script then holds under answerName. */
    protected String call(String name, String arg, String answerName) {
        JsbBridgeWrapper.getInstance().dispatchEventToNative(name, arg);
        shadowOf(Looper.getMainLooper()).idle();
        return last(answerName);
    }

    protected JSONObject callJson(String name, String arg, String answerName) throws Exception {
        return new JSONObject(call(name, arg, answerName));
    }

    protected static String last(String eventName) {
        List<String[]> sent = JsbBridgeWrapper.getInstance().sentToScript;
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[0].equals(eventName)) {
                return sent.get(i)[1];
            }
        }
        return null;
    }

    /** Runs the main looper until work on another thread has answered under eventName, 5 s at most. */
    protected static String await(String eventName) throws InterruptedException {
        for (int i = 0; i < 100 && last(eventName) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return last(eventName);
    }

    protected static int count(String eventName) {
        int count = 0;
        for (String[] event : JsbBridgeWrapper.getInstance().sentToScript) {
            count += event[0].equals(eventName) ? 1 : 0;
        }
        return count;
    }

    /** A channel SDK set up by the test: it records calls and answers pay with a chosen code. */
    static class RecordingSdk extends SdkManager {
        final int payCode;
        final boolean loginAnswers;
        int initCount;
        GameRoleInfo role;
        PayData payData;
        final List<Integer> permissionResults = new ArrayList<>();

        RecordingSdk(int payCode, boolean loginAnswers) {
            this.payCode = payCode;
            this.loginAnswers = loginAnswers;
            SdkManager.defaultSdk = this;
        }

        @Override
        public void initSDK(Activity activity, SboRanSdkSetting setting, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
            initCount++;
            super.initSDK(activity, setting, listener);
        }

        @Override
        public void login(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
            if (loginAnswers) {
                super.login(activity, listener);
            }
        }

        @Override
        public void reportGameRole(Activity activity, GameRoleInfo info, SDKCallBackListener listener) {
            role = info;
        }

        @Override
        public void pay(Activity activity, PayData payData, SDKCallBackListener listener) {
            this.payData = payData;
            listener.callBack(payCode, "pay answer");
        }

        @Override
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            permissionResults.add(requestCode);
        }
    }
}
