/*
 * Base class for payment adapters. charge logs the request's menu and returns false until a
 * subclass overrides it. A subclass reports the outcome through chargeSuccess, chargeFail or
 * chargeCancel. The one-argument forms supply a default Chinese message and call the two-argument
 * forms, which pass this adapter, the response and the message to SdkHelper. chargeCallback sends
 * a response straight to ChargeHelper. The other overrides repeat BaseSDKAdapter's logging or
 * SdkHelper delegation, except init, which is empty and does not call super.
 */
package cn.velretix.sdk.third;

import util.SdkHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import app.core.ChargeHelper;
import app.model.ChargeRequest;
import app.model.ChargeResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.BaseGameInfo;

import sdk.bridge.ChargeDelegate;

/**
 * cg SDK适配接口
 */
public abstract class ChargeSDKAdapter extends BaseSDKAdapter implements ChargeDelegate {

    @Override
    public boolean charge(ChargeRequest chargeRequest, ChargeResponse chargeResponse) {
        // menu is read for the log line, so a null chargeRequest throws NullPointerException here.
        logI("charge menuInfo=" + chargeRequest.menu);
        return false;
    }

    @Override
    public void chargeSuccess(ChargeResponse response, String msg) {
        // Both chargeSuccess forms end here, and the message reaches SdkHelper unchanged.
        SdkHelper.chargeSuccess(this, response, msg);
    }

    public void chargeSuccess(ChargeResponse response) {
        // This supplies the default success text. The cancel and fail shorthands below do the same
        // with their own texts, then call their two-argument forms.
        chargeSuccess(response, "支付成功");
    }

    public void chargeCancel(ChargeResponse response) {
        chargeCancel(response, "支付取消");
    }

    @Override
    public void chargeFail(ChargeResponse response) {
        chargeFail(response, "支付失败");
    }

    @Override
    public void chargeFail(ChargeResponse response, String msg) {
        SdkHelper.chargeFail(this, response, msg);
    }

    @Override
    public void chargeCancel(ChargeResponse response, String msg) {
        SdkHelper.chargeCancel(this, response, msg);
    }
    @Override
    public void chargeCallback(ChargeResponse response) {
        // Unlike the result methods above, this passes neither the adapter nor a message and sets
        // nothing on the response. It goes straight to ChargeHelper.
        ChargeHelper.chargeCallback(response);
    }


    @Override
    public String TAG() {
        return SdkHelper.getAdapterName(this);
    }

    @Override
    public Activity getActivity() {
        return SdkHelper.getActivity();
    }

    /**
     * This does not call super.init, so nothing in BaseSDKAdapter.init runs for charge adapters.
     * That base body is empty.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void loginGameSuccess(BaseGameInfo gameInfo) {
        SdkHelper.onLoginSuccess(this, gameInfo);
    }

    @Override
    public boolean initAppliaction(Application application) {
        logI("initAppliaction");
        return false;
    }

    /**
     * 初始化MainActivity
     * @param bundle bundle
     * @return 返回值无明显意义
     */
    @Override
    public boolean initAppActivity(Activity activity, Bundle bundle) {
        logI("initAppActivity");
        return false;
    }

    /**
     * 初始化闪屏Activity
     *
     * @param activity activity
     * @param savedInstanceState savedInstanceState
     * @return boolean
     */
    @Override
    public boolean initSplashActivity(Activity activity, Bundle savedInstanceState) {
        logI("initSplashActivity");
        return false;
    }

    @Override
    public void onSplashNewIntent(Intent intent) {
        logI("onSplashNewIntent");
    }

    @Override
    public void onSplashRestart() {
        logI("onSplashRestart");
    }

    @Override
    public void onSplashResume() {
        logI("onSplashResume");
    }

    @Override
    public void onSplashStop() {
        logI("onSplashStop");
    }

    @Override
    public void onSplashPause() {
        logI("onSplashPause");
    }

    @Override
    public void onStart() {
        logI("onStart");
    }

    @Override
    public void onRestart() {
        logI("onRestart");
    }

    @Override
    public void onResume() {
        logI("onResume");
    }

    @Override
    public void onPause() {
        logI("onPause");
    }

    @Override
    public void onStop() {
        logI("onStop");
    }

    /**
     * SdkHelper decides whether the key counts as handled, the same as in the base.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return SdkHelper.onKeyDown(this, keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SdkHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        logI("onDestroy");
    }

    @Override
    public boolean exit(ExitRequest exitRequest, ExitCallback exitCallback) {
        logI("exit");
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        logI("onNewIntent");
    }

    @Override
    public void onSplashDestroy() {
        logI("onSplashDestroy");
    }

    /**
     * The body is empty, so charge adapters ignore low-memory events unless a subclass overrides
     * this.
     */
    @Override
    public void onLowMemory() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackInvoked() {
        SdkHelper.onBackInvoked(this);
    }

    @Override
    public void onSplashConfigurationChanged(Configuration newConfig) {
        SdkHelper.onSplashConfigurationChanged(this, newConfig);
    }

    @Override
    public void showToast(String msg) {
        SdkHelper.showToast(this, msg);
    }

    @Override
    public void showToastLong(String msg) {
        SdkHelper.showToastLong(this, msg);
    }

    /**
     * The argument string is passed to SdkHelper as it is, with this adapter.
     */
    @Override
    public void openCustomerServiceChat(String args) {
        SdkHelper.openCustomerServiceChat(this, args);
    }
}
