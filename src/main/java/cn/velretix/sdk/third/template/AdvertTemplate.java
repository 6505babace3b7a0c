/*
 * Ad-side channel adapter built on the AdvertSDKAdapter base. Activity and splash lifecycle hooks
 * mostly just log, while toast, customer-service, permission, key and back events go to SdkHelper
 * with this adapter passed along. Ad results take one path: each show*Success/Error/Cancel method
 * stamps a resultCode on the response and hands it to onShowNativeAdResponse, which passes it to
 * AdCallbackDispatcher. Splash ads are answered at once for a non-null request, while the banner,
 * interstitial, video and click entries defer to the base class. The shared instance comes from
 * AdvertTemplateHolder rather than being built by callers.
 */
package cn.velretix.sdk.third.template;

import util.SdkHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import app.core.AdCallbackDispatcher;
import app.model.AdvertRequest;
import app.model.AdvertResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.BaseGameInfo;

import cn.velretix.sdk.third.AdvertSDKAdapter;

import com.google.common.base.UnsupportedFallback;

import sdk.bridge.SDKCallback;
import sdk.template.AdvertTemplateHolder;

import java.util.Objects;

/**
 * 渠道广告SDK模板。
 * 可以参照这里的实现，也可以参照广告SDK的文档实现。
 */
public class AdvertTemplate extends AdvertSDKAdapter {
    @Override
    public String TAG() {
        // The tag is worked out by SdkHelper from this adapter rather than stored, so it is
        // whatever name SdkHelper reports for the instance.
        return SdkHelper.getAdapterName(this);
    }

    /**
     * Returns the instance kept in AdvertTemplateHolder; because the no-arg constructor is
     * private, other classes can construct only through the int overload.
     */
    public static AdvertTemplate getInstance() {
        return AdvertTemplateHolder.advertTemplate;
    }

    @Override
    public Activity getActivity() {
        return SdkHelper.getActivity();
    }

    /**
     * 一般初始化。
     */
    @Override
    public void init(Context context) {
        //可在这里调用渠道广告的初始化代码。
    }

    /**
     * Only logs and returns false; no splash setup is done here.
     */
    @Override
    public boolean initSplashActivity(Activity splashActivity, Bundle savedInstanceState) {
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
    public void onSplashPause() {
        logI("onSplashPause");
    }

    @Override
    public void onSplashStop() {
        logI("onSplashStop");
    }

    @Override
    public void onSplashDestroy() {
        logI("onSplashDestroy");
    }

    @Override
    public void onSplashConfigurationChanged(Configuration newConfig) {
        // Configuration changes on the splash screen go to SdkHelper together with this adapter,
        // unlike the other splash hooks, which only log.
        SdkHelper.onSplashConfigurationChanged(this, newConfig);
    }

    @Override
    public boolean initAppliaction(Application application) {
        logI("initAppliaction");
        return false;
    }

    /**
     * @see Application#onLowMemory()
     */
    @Override
    public void onLowMemory() {
    }

    @Override
    public boolean initAppActivity(Activity mainActivity, Bundle savedInstanceState) {
        logI("initAppActivity");
        return false;
    }

    /**
     * @see Activity#onNewIntent
     */
    @Override
    public void onNewIntent(Intent intent) {
        logI("onNewIntent");
    }

    /**
     * @see Activity#onStart
     */
    @Override
    public void onStart() {
        logI("onStart");
    }

    /**
     * @see Activity#onRestart
     */
    @Override
    public void onRestart() {
        logI("onRestart");
    }

    /**
     * @see Activity#onResume
     */
    @Override
    public void onResume() {
        logI("onResume");
    }


    @Override
    public void showToast(String message) {
        SdkHelper.showToast(this, message);
    }

    @Override
    public void showToastLong(String message) {
        SdkHelper.showToastLong(this, message);
    }

    @Override
    public void openCustomerServiceChat(String uri) {
        SdkHelper.openCustomerServiceChat(this, uri);
    }

    /*-------------------------------------------------- 常用回调函数 ------------------------------------------*/

    @Override
    public void onShowNativeAdResponse(AdvertResponse advertResponse) {
        // Every ad result in this class leaves through here: the response, with whatever
        // resultCode the caller set, goes straight to AdCallbackDispatcher.
        AdCallbackDispatcher.showNativeAdCallback(advertResponse);
    }
    @Override
    public void showAdSuccess(AdvertResponse advertResponse) {
        // Any resultCode already on the response is overwritten with 2 before dispatch, so the
        // receiver tells plain-ad success apart by this code.
        advertResponse.resultCode = 2;
        onShowNativeAdResponse(advertResponse);
    }

    @Override
    public void showVideoAdSuccess(AdvertResponse advertResponse) {
        // Video outcomes use codes distinct from the plain-ad success code: 8 here, 9 for error
        // and 7 for cancel, each set on the same response object before dispatch.
        advertResponse.resultCode = 8;
        onShowNativeAdResponse(advertResponse);
    }
    @Override
    public void showVideoAdError(AdvertResponse advertResponse) {
        advertResponse.resultCode = 9;
        onShowNativeAdResponse(advertResponse);
    }
    @Override
    public void showVideoAdCancel(AdvertResponse advertResponse) {
        advertResponse.resultCode = 7;
        onShowNativeAdResponse(advertResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackInvoked() {
        SdkHelper.onBackInvoked(this);
    }

    /**
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SdkHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * @see Activity#onPause
     */
    @Override
    public void onPause() {
        logI("onPause");
    }

    /**
     * @see Activity#onStop
     */
    @Override
    public void onStop() {
        logI("onStop");
    }

    /**
     * @see Activity#onDestroy
     */
    @Override
    public void onDestroy() {
        logI("onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return SdkHelper.onKeyDown(this, keyCode, event);
    }

    /*------------------------------------------- 广告接口 ----------------------------------*/

    /**
     * 显示闪屏广告。
     */
    @Override
    public boolean showSplashAd(final AdvertRequest request, AdvertResponse response) {
        SDKCallback sdkCallback = getSDKCallback();
        if (request != null) {
            // For a non-null request the response is dispatched unchanged and true is returned;
            // the callback goes out before the type check below, so a check that throws does so
            // after dispatch has already happened.
            onShowNativeAdResponse(response);
            // the SDK callback must be the UnsupportedFallback implementation
            Objects.requireNonNull((UnsupportedFallback) sdkCallback);
            // Reached only when getSDKCallback() returned a non-null UnsupportedFallback;
            // otherwise the cast raises ClassCastException, or requireNonNull raises
            // NullPointerException for null.
            return true;
        }
        // A null request skips the dispatch and lets the base class decide the result.
        return super.showSplashAd(request, response);
    }

    /**
     * 显示Banner广告。
     */
    @Override
    public boolean showBannerAd(AdvertRequest request, AdvertResponse response) {
        return super.showBannerAd(request, response);
    }

    /**
     * 关闭显示Banner广告。
     */
    @Override
    public boolean closeBannerAd(AdvertRequest request, AdvertResponse response) {
        return super.closeBannerAd(request, response);
    }

    @Override
    public boolean doClickAction(AdvertRequest request, AdvertResponse response) {
        return super.doClickAction(request, response);
    }

    /**
     * 插屏广告。
     */
    @Override
    public boolean showInterAd(AdvertRequest request, AdvertResponse response) {
        return super.showInterAd(request, response);
    }



    /**
     * 显示视频广告。
     */
    @Override
    public boolean showVideoAd(AdvertRequest request, AdvertResponse response) {
        return super.showVideoAd(request, response);
    }

    /**
     * Ignores its argument and runs the private constructor, which does no setup of its own.
     */
    public AdvertTemplate(int ignored) {
        this();
    }

    private AdvertTemplate() {
    }

    /*------------------------------------ 预留方法 ------------------------------------*/

    @Override
    public boolean exit(ExitRequest exitRequest, ExitCallback exitCallback) {
        // Only logs and reports false; exitCallback is never invoked here.
        logI("exit");
        return false;
    }

    @Override
    public void loginGameSuccess(BaseGameInfo gameInfo) {
        // Game login success is forwarded to SdkHelper with this adapter so shared code handles
        // it.
        SdkHelper.onLoginSuccess(this, gameInfo);
    }
}
