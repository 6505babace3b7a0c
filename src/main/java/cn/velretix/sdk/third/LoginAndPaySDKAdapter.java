/*
 * Supplies the shared base for channel adapters that handle login and payment. Its lifecycle hooks
 * and entry points only log or forward to SdkHelper, and init, login, logout, exit and charge
 * return false; SboranSDKAdapter calls these versions first and then returns true after doing its
 * own SDK work. Login and charge results are reported through paired overloads: the one-argument
 * forms supply a fixed code or default message, and the reason forms pass the caller's text.
 * Anti-addiction state from the channel is held in one field, which antiAddictAuthState writes
 * only while the base game info has loggedIn set and which popRealNameAuthDialog reads.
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

import org.json.JSONException;
import org.json.JSONObject;

import app.model.AntiAddictAuthInfo;
import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.ChargeRequest;
import app.model.ChargeResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.LoginRequest;
import app.model.LoginResponse;
import app.model.BaseGameInfo;

import app.core.ChargeHelper;
import app.core.GameInfoManager;
import app.core.LoginUtil;

import app.sdk.LoginChannel;

import sdk.bridge.ChargeDelegate;

/**
 * Abstract, so it is only used through a subclass such as SboranSDKAdapter; logI, used throughout,
 * is inherited rather than declared here.
 */
public abstract class LoginAndPaySDKAdapter extends BaseSDKAdapter implements ChargeDelegate {

    /**
     * Last anti-addiction state reported by the channel. It stays null until antiAddictAuthState
     * runs while the base game info has loggedIn set, and popRealNameAuthDialog treats null as "do
     * not pop".
     */
    private AntiAddictAuthInfo antiAddictAuthInfo = null;

    /**
     * Puts useSdkAntiAddict under useSdkAnit as 1 or 0, and canPopupAuth as 1 or 0. For example,
     * (-1, 18, false, true) gives authState -1, age 18, useSdkAnit 0 and canPopupAuth 1. On a
     * JSONException the object keeps only the keys put before it.
     */
    private JSONObject newAuthInfoJsonObject(AntiAddictAuthInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("authState", info.authState);
            jsonObject.put("age", info.age);
            jsonObject.put("useSdkAnit", info.useSdkAntiAddict ? 1 : 0);
            jsonObject.put("canPopupAuth", info.canPopupAuth ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the field once into a local, so the null check and the use see the same object; the
     * auth JSON is built only when a state is stored and its useSdkAntiAddict is false.
     */
    private void submitGameBeginEvent() {
        AntiAddictAuthInfo info = this.antiAddictAuthInfo;
        if (info != null && !info.useSdkAntiAddict) {
            JSONObject jsonObject = newAuthInfoJsonObject(info);
        }
    }

    /**
     * Applies the same condition as submitGameBeginEvent to the same stored state.
     */
    private void submitGameEndEvent() {
        AntiAddictAuthInfo info = this.antiAddictAuthInfo;
        if (info != null && !info.useSdkAntiAddict) {
            JSONObject jsonObject = newAuthInfoJsonObject(info);
        }
    }

    @Override
    public String TAG() {
        // The tag comes from SdkHelper.getAdapterName applied to this instance rather than from a
        // constant.
        return SdkHelper.getAdapterName(this);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean initAppliaction(Application application) {
        // Only logs and returns false; SboranSDKAdapter calls this and then returns true itself.
        logI("initAppliaction");
        return false;
    }

    @Override
    public boolean initSplashActivity(Activity activity, Bundle savedInstanceState) {
        logI("initSplashActivity");
        return false;
    }

    @Override
    public boolean initAppActivity(Activity activity, Bundle savedInstanceState) {
        logI("initAppActivity");
        return false;
    }

    @Override
    public boolean exit(ExitRequest request, ExitCallback callback) {
        // The request and callback are ignored here, so a subclass that handles exit must do so in
        // its own override.
        logI("exit");
        return false;
    }

    public boolean logout(CallbackName request, CallbackResponse response) {
        logI("logout：request=" + request);
        return false;
    }

    /**
     * Only logs the request; an override must start the channel flow itself, as SboranSDKAdapter
     * does by storing the response and initialising its SDK.
     */
    public boolean login(LoginRequest request, LoginResponse loginResponse) {
        logI("login：request=" + request);
        return false;
    }

    @Override
    public boolean charge(ChargeRequest request, ChargeResponse response) {
        // request must be non-null, because its menu field is read to build the log line.
        logI("charge menuInfo=" + request.menu);
        return false;
    }

    /**
     * Each one-argument login result method passes a fixed numeric code and default text to
     * SdkHelper.notifyLoginResponse: local account 6, not installed 4, success 1, cancel 3, fail
     * 2, authorization refused 5, exception 7.
     */
    public void loginLocalAccount(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 6, "本地登录");
    }

    public void loginNotInstalled(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 4, "没有安装app");
    }

    /**
     * The reason overloads keep the same code and replace only the message.
     */
    public void loginLocalAccount(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 6, reason);
    }

    public void loginNotInstalled(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 4, reason);
    }

    public void loginSuccess(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 1, "登录成功");
    }

    public void loginCancel(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 3, "取消登录");
    }

    public void loginFail(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 2, "登录失败");
    }

    public void loginAuthorizeCancel(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 5, "用户拒绝授权");
    }

    public void loginException(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 7, "登录异常");
    }

    /**
     * Unlike the other reason overloads, success, cancel and fail with a reason go through
     * SdkHelper.loginSuccess, loginCancel and loginFail instead of notifyLoginResponse, so no
     * result code is chosen in this class for them.
     */
    public void loginSuccess(LoginResponse response, String reason) {
        SdkHelper.loginSuccess(this, response, reason);
    }

    public void loginCancel(LoginResponse response, String reason) {
        SdkHelper.loginCancel(this, response, reason);
    }

    public void loginFail(LoginResponse response, String reason) {
        SdkHelper.loginFail(this, response, reason);
    }

    public void loginAuthorizeCancel(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 5, reason);
    }

    public void loginException(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 7, reason);
    }

    /**
     * The one-argument charge results call the two-argument forms with a default message; because
     * those calls are virtual, a subclass that overrides a two-argument form also changes its
     * one-argument partner.
     */
    public void chargeSuccess(ChargeResponse response) {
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
    public void chargeCallback(ChargeResponse response) {
        // Charge callbacks go straight to ChargeHelper and do not pass through SdkHelper.
        ChargeHelper.chargeCallback(response);
    }

    @Override
    public void chargeSuccess(ChargeResponse response, String reason) {
        SdkHelper.chargeSuccess(this, response, reason);
    }

    @Override
    public void chargeCancel(ChargeResponse response, String reason) {
        SdkHelper.chargeCancel(this, response, reason);
    }

    @Override
    public void chargeFail(ChargeResponse response, String reason) {
        SdkHelper.chargeFail(this, response, reason);
    }

    /**
     * Empty, so nothing is forwarded from here when an exit result arrives.
     */
    public void exitCallback(ExitCallback callback) {

    }

    public void logoutCallback(CallbackResponse callbackInfo) {
        // Logout results go to LoginUtil rather than to SdkHelper.
        LoginUtil.logoutCallback(callbackInfo);
    }

    @Override
    public void loginGameSuccess(BaseGameInfo loginInfo) {
        // SboranSDKAdapter runs this first and then reports the game role to its SDK.
        SdkHelper.onLoginSuccess(this, loginInfo);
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
    public void onStop() {
        logI("onPause");
    }

    @Override
    public void onNewIntent(Intent intent) {
        logI("onNewIntent");
    }

    @Override
    public void onPause() {
        logI("onPause");
    }

    @Override
    public void onResume() {
        logI("onResume");
    }

    @Override
    public void onDestroy() {
        logI("onDestroy");
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onBackInvoked() {
        SdkHelper.onBackInvoked(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed or not as SdkHelper.onKeyDown decides, since its result is returned
        // unchanged.
        return SdkHelper.onKeyDown(this, keyCode, event);
    }

    @Override
    public Activity getActivity() {
        // No activity is kept in this class; each call returns whatever SdkHelper currently holds.
        return SdkHelper.getActivity();
    }

    @Override
    public void onSplashConfigurationChanged(Configuration newConfig) {
        SdkHelper.onSplashConfigurationChanged(this, newConfig);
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
    public void onSplashPause() {
        logI("onSplashPause");
    }

    @Override
    public void onSplashResume() {
        logI("onSplashResume");
    }

    @Override
    public void onSplashDestroy() {
        logI("onSplashDestroy");
    }

    @Override
    public void onSplashStop() {
        logI("onSplashStop");
    }

    public LoginChannel getLoginType() {
        // The login channel is taken from SdkHelper.getFirstSdkType for this adapter.
        return SdkHelper.getFirstSdkType(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SdkHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkHelper.onActivityResult(this, requestCode, resultCode, data);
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
    public void openCustomerServiceChat(String customerQQ) {
        SdkHelper.openCustomerServiceChat(this, customerQQ);
    }

    /**
     * 判断是否支持实名认证
     *
     * @return true 代表支持，false 代表不支持。
     */
    public boolean supportRealNameAuth() {
        // Returns false; a subclass must override this to report support for real-name auth.
        return false;
    }

    /**
     * 是否弹实名认证框
     *
     * @return true 代表弹实名认证框，false 代表不弹实名认证框
     */
    public boolean popRealNameAuthDialog() {
        // authState starts at 9 so the final "== -1" test fails when no state is stored or the
        // game info lacks loggedIn. The dialog pops only when canPopupAuth is true and authState is
        // -1. For example, stored (authState -1, canPopupAuth true) returns true, while (0, true)
        // returns false.
        int authState = 9;
        boolean canPopupAuth = false;
        // The loggedIn flag is read on every call, so a stored state stops causing a dialog once
        // loggedIn is false.
        BaseGameInfo loginAdapterGameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        if (loginAdapterGameInfo.loggedIn && antiAddictAuthInfo != null) {
            canPopupAuth = antiAddictAuthInfo.canPopupAuth;
            authState = antiAddictAuthInfo.authState;
        }
        logI("popRealNameAuthDialog canPopupAuth=" + canPopupAuth + ",authState=" + authState);
        return canPopupAuth && authState == -1;
    }

    //联运SDK返回实名认证结果
    public void antiAddictAuthState(int authState, int age, boolean useSdkAntiAddict, boolean canPopupAuth) {
        logI("antiAddictAuthState authState=" + authState + ",age=" + age + ",useSdkAnit=" + useSdkAntiAddict + ",canPopupAuth=" + canPopupAuth);
        BaseGameInfo loginAdapterGameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        // The state is stored only when the base game info has loggedIn set. Otherwise any earlier
        // state is kept unchanged.
        if (loginAdapterGameInfo.loggedIn) {
            antiAddictAuthInfo = new AntiAddictAuthInfo(authState, age, useSdkAntiAddict, canPopupAuth);
            // Called after the assignment so submitGameBeginEvent reads the state just stored.
            submitGameBeginEvent();
        }
    }

    //联运SDK防沉迷弹窗
    public void antiAddictPopDialog(int dialogType, int isForce, int authResult, String title, String content) {
        // Packs the five dialog arguments under their own key names; a JSONException is printed
        // and leaves only the keys put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dialogType", dialogType);
            jsonObject.put("isForce", isForce);
            jsonObject.put("authResult", authResult);
            jsonObject.put("title", title);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AntiAddictAuthInfo getAntiAddictAuthInfo() {
        // Returns the stored object itself, which is null until a state has been stored while
        // loggedIn was set.
        return this.antiAddictAuthInfo;
    }

}
