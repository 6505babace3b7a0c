/*
 * The SDK list is rebuilt on every forwarded event by calling createSdk for each entry in the
 * shared SdkManager's map. onCreate must fill that map before anything is forwarded, and it
 * registers the bridge listeners by index for the script's API and notify calls. Activity results
 * go to the image picker first, permission results only to PermissionManager, and key presses to
 * the SDKs before the base class.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.ArrayList;
import java.util.List;

import app.callback.BackInvokeCallback;
import app.callback.BackInvokeRegistrar;
import app.core.ImagePicker;
import app.core.PermissionManager;
import app.core.PrefsManager;
import app.core.StorageUtil;
import app.script.ScriptEventListener;
import app.script.ScriptNotifyListener;
import app.script.SdkManager;
import app.script.SdkManagerHolder;
import app.sdk.SDKEnum;
import sdk.bridge.SdkDelegate;
import util.SdkHelper;

/**
 * The game's activity: starts the native side, registers the script's calls with the engine's
 * bridge and hands the activity's events to each registered SDK.
 */
public class AppActivity extends CocosActivity {

    /**
     * An enum whose adapter class cannot be loaded or is not an SdkDelegate is dropped here, so
     * the list can be shorter than the map.
     */
    private static List<SdkDelegate> sdks() {
        List<SdkDelegate> sdks = new ArrayList<>();
        for (Object sdkEnum : SdkManagerHolder.sharedInstance.sdkMap.values()) {
            SdkDelegate sdk = SdkManager.createSdk((SDKEnum) sdkEnum);
            if (sdk != null) {
                sdks.add(sdk);
            }
        }
        return sdks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImagePicker's static fields read the storage paths, so StorageUtil goes first.
        StorageUtil.init(this);
        PrefsManager.getInstance().init(this);
        // This fills sdkMap; sdks() returns an empty list until it has run, so it must come before
        // the SDK loop below.
        SdkManagerHolder.sharedInstance.init(this);
        JsbBridgeWrapper bridge = JsbBridgeWrapper.getInstance();
        // Indexes 1 to 28 name the script's API calls and 1 to 12 its notify calls. Each listener
        // is built with the same index used for its name.
        for (int i = 1; i <= 28; i++) {
            bridge.addScriptEventListener(SdkHelper.getApiMethodName(i), new ScriptEventListener(i));
        }
        for (int i = 1; i <= 12; i++) {
            bridge.addScriptEventListener(SdkHelper.getMethodName(i), new ScriptNotifyListener(i));
        }
        // Each SDK is given the application before the activity.
        for (SdkDelegate sdk : sdks()) {
            sdk.initAppliaction(getApplication());
            sdk.initAppActivity(this, savedInstanceState);
        }
        // getOnBackInvokedDispatcher exists only from API 33 (TIRAMISU), so older devices skip
        // this registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackInvokeRegistrar.registerCallback(getOnBackInvokedDispatcher(), new BackInvokeCallback(0, this));
        }
    }

    public static void handleBackInvoked(AppActivity activity) {
        // Every loaded SDK gets the back event; none of them can stop it reaching the others.
        sdks().forEach(SdkDelegate::onBackInvoked);
    }

    @Override
    protected void onStart() {
        // Each lifecycle override calls super first and then forwards to the SDKs in map order.
        super.onStart();
        sdks().forEach(SdkDelegate::onStart);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdks().forEach(SdkDelegate::onRestart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdks().forEach(SdkDelegate::onResume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdks().forEach(SdkDelegate::onPause);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdks().forEach(SdkDelegate::onStop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdks().forEach(SdkDelegate::onDestroy);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdks().forEach(sdk -> sdk.onNewIntent(intent));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdks().forEach(sdk -> sdk.onConfigurationChanged(newConfig));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdks().forEach(sdk -> sdk.onSaveInstanceState(outState));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sdks().forEach(sdk -> sdk.onRestoreInstanceState(savedInstanceState));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        sdks().forEach(SdkDelegate::onLowMemory);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A true result means the picker took the result, so the SDKs never see it.
        if (ImagePicker.onActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        sdks().forEach(sdk -> sdk.onActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are not forwarded to the SDKs.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The check short-circuits, so when an SDK handles a key, such as back, the base class
        // never sees it.
        return SdkManagerHolder.sharedInstance.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
