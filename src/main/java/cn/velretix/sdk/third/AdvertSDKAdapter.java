/*
 * Base class for ad-network adapters. Its methods for showing interstitial, banner, video and
 * splash ads, for closing a banner and for the click action each return false until a subclass
 * overrides them. A subclass reports results through showAdSuccess and the three video methods.
 * Each of these writes a fixed resultCode into the AdvertResponse it was given, then passes that
 * same object to onShowNativeAdResponse, which forwards it to AdCallbackDispatcher. getPosId picks
 * the ad position id from the request or from a string resource. The lifecycle hooks only log, or
 * pass this adapter to SdkHelper.
 */
package cn.velretix.sdk.third;

import util.SdkHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.core.AdCallbackDispatcher;
import app.model.AdvertRequest;
import app.model.AdvertResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.BaseGameInfo;

public abstract class AdvertSDKAdapter extends BaseSDKAdapter{

    @Override
    public void init(Context context) {
        // BaseSDKAdapter.init has an empty body, so this call does nothing beyond what the base
        // already does.
        super.init(context);
    }

    /**
     * 展示插屏广告
     */
    public boolean showInterAd(AdvertRequest request, AdvertResponse response) {
        // In the base, every show method leaves the response untouched and returns false. A
        // subclass that supports this ad type overrides the method.
        return false;
    }

    /**
     * 展示横幅广告
     */
    public boolean showBannerAd(AdvertRequest request, AdvertResponse response) {
        return false;
    }

    /**
     * The close counterpart of showBannerAd. It also returns false and leaves the response as it
     * was, unless a subclass overrides it.
     */
    public boolean closeBannerAd(AdvertRequest request, AdvertResponse response) {
        return false;
    }


    /**
     * Video outcomes come back through showVideoAdSuccess, showVideoAdCancel or showVideoAdError
     * below. Each of these sets its own result code before dispatching.
     */
    public boolean showVideoAd(AdvertRequest request, AdvertResponse response) {
        return false;
    }

    public boolean showSplashAd(AdvertRequest request, AdvertResponse response) {
        return false;
    }
    public boolean doClickAction(AdvertRequest request, AdvertResponse response){
        return false;
    }
    /**
     * This is the single exit point for the four result methods below. Each sets resultCode first
     * and then calls this method, so an override here sees the code already set.
     */
    public void onShowNativeAdResponse(AdvertResponse response) {
        AdCallbackDispatcher.showNativeAdCallback(response);
    }

    public void showAdSuccess(AdvertResponse response){
        // This overwrites whatever resultCode the response held before, on the same instance the
        // caller passed in.
        response.resultCode  = 2;
        onShowNativeAdResponse(response);
    }

    public void showVideoAdSuccess(AdvertResponse response){
        // The receiver can tell the video outcomes apart only by resultCode: success writes 8,
        // cancel 7 and error 9 before the shared dispatch.
        response.resultCode  = 8;
        onShowNativeAdResponse(response);
    }

    public void showVideoAdCancel(AdvertResponse response){
        response.resultCode  = 7;
        onShowNativeAdResponse(response);
    }

    public void showVideoAdError(AdvertResponse response){
        response.resultCode  = 9;
        onShowNativeAdResponse(response);
    }

    /**
     * Picks the ad position id. Order: with no request, the resource id is always used; otherwise
     * request.posId wins, and the resource is the fallback only when request.posId is empty and
     * the resource id is positive.
     */
    public final String getPosId(AdvertRequest request, int posIdResId){
        // getActivity comes from SdkHelper, so the string resources are resolved against that
        // Activity.
        Context context = getActivity();
        // A null request goes straight to getString with no check that posIdResId is positive, so
        // a zero resource id fails here rather than returning empty.
        if (request == null) {
            return context.getString(posIdResId);
        }
        String advertId = request.posId;
        // When request.posId is empty and posIdResId is 0 or less, the empty or null value from
        // the request is returned as is.
        if (TextUtils.isEmpty(advertId) && posIdResId > 0) {
            advertId = context.getString(posIdResId);
        }
        return advertId;
    }



    /**
     * This and the overrides after it repeat BaseSDKAdapter's behaviour: they log the hook name,
     * do nothing, or pass this adapter to the matching SdkHelper method.
     */
    @Override
    public boolean exit(ExitRequest exitRequest, ExitCallback exitCallback) {
        logI("exit");
        return false;
    }

    @Override
    public String TAG() {
        // The tag is built by SdkHelper from this adapter, not from a field.
        return SdkHelper.getAdapterName(this);
    }

    @Override
    public Activity getActivity() {
        return SdkHelper.getActivity();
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

    @Override
    public boolean initAppActivity(Activity activity, Bundle bundle) {
        logI("initAppActivity");
        return false;
    }

    @Override
    public boolean initSplashActivity(Activity activity, Bundle bundle) {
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
     * SdkHelper decides the boolean result, that is, whether the key event counts as handled.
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
    public void onNewIntent(Intent intent) {
        logI("onNewIntent");
    }

    @Override
    public void onSplashDestroy() {
        logI("onSplashDestroy");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * The body is empty, as it is in the base.
     */
    @Override
    public void onLowMemory() {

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

    @Override
    public void openCustomerServiceChat(String args) {
        SdkHelper.openCustomerServiceChat(this, args);
    }
}
