/*
 * Login-and-payment channel adapter built on the LoginAndPaySDKAdapter base, with the same
 * lifecycle handling as the ad adapter: hooks mostly log, and UI, permission, key and back events
 * go to SdkHelper with this adapter. Login outcomes come in overload pairs. The one-argument form
 * gives SdkHelper.notifyLoginResponse a fixed result code and a default message. The detail form
 * either does the same with the caller's text or calls a dedicated SdkHelper method. Each
 * one-argument payment outcome feeds into its detail form, which calls SdkHelper, while
 * chargeCallback hands a response to ChargeHelper. login and charge handle a non-null request
 * themselves and leave a null one to the base class.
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

import app.core.ChargeHelper;
import app.core.LoginUtil;
import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.ChargeRequest;
import app.model.ChargeResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.LoginRequest;
import app.model.LoginResponse;
import app.model.BaseGameInfo;

import cn.velretix.sdk.third.LoginAndPaySDKAdapter;

import app.sdk.LoginChannel;

import sdk.template.LoginPayTemplateHolder;

/**
 * 渠道登录支付SDK模板。
 * 可以参照这里的实现，也可以参照渠道SDK的文档实现。
 */
public class LoginAndPayTemplate extends LoginAndPaySDKAdapter {
    @Override
    public String TAG() {
        // The name comes from SdkHelper for this instance, not from a stored string.
        return SdkHelper.getAdapterName(this);
    }

    public static LoginAndPayTemplate getInstance() {
        // The shared instance is read from LoginPayTemplateHolder; since the no-arg constructor is
        // private, other classes can construct only through the int overload.
        return LoginPayTemplateHolder.loginPayTemplate;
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
        //可在这里调用渠道登录支付的初始化代码。
    }

    @Override
    public boolean initSplashActivity(Activity splashActivity, Bundle savedInstanceState) {
        // Only logs and returns false; no channel work happens at splash creation.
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
        // Unlike the other splash hooks, configuration changes are passed on to SdkHelper.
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
    public void loginSuccess(LoginResponse loginResponse) {
        // Fixed code 1 with a default message; the detail overload below takes a separate
        // SdkHelper.loginSuccess path instead of this code.
        SdkHelper.notifyLoginResponse(this, loginResponse, 1, "登录成功");
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse, String detail) {
        // Success, cancel and fail with detail each go to their own SdkHelper method, so no result
        // code is chosen in this class for those three.
        SdkHelper.loginSuccess(this, loginResponse, detail);
    }

    @Override
    public void loginCancel(LoginResponse loginResponse) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 3, "取消登录");
    }

    @Override
    public void loginCancel(LoginResponse loginResponse, String detail) {
        SdkHelper.loginCancel(this, loginResponse, detail);
    }

    @Override
    public void loginException(LoginResponse loginResponse) {
        // Exception, authorize-cancel, not-installed and local-account keep the same code in both
        // overloads (7, 5, 4, 6); only the message changes to the caller's detail.
        SdkHelper.notifyLoginResponse(this, loginResponse, 7, "登录异常");
    }
    @Override
    public void loginException(LoginResponse loginResponse, String detail) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 7, detail);
    }
    @Override
    public void loginFail(LoginResponse loginResponse) {
        // Code 2 with the default text; the detail overload goes through SdkHelper.loginFail
        // instead.
        SdkHelper.notifyLoginResponse(this, loginResponse, 2, "登录失败");
    }

    @Override
    public void loginFail(LoginResponse loginResponse, String detail) {
        SdkHelper.loginFail(this, loginResponse, detail);
    }

    @Override
    public void loginAuthorizeCancel(LoginResponse loginResponse) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 5, "用户拒绝授权");
    }

    @Override
    public void loginAuthorizeCancel(LoginResponse loginResponse, String detail) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 5, detail);
    }

    @Override
    public void loginNotInstalled(LoginResponse loginResponse) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 4, "没有安装app");
    }

    @Override
    public void loginNotInstalled(LoginResponse loginResponse, String detail) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 4, detail);
    }

    @Override
    public void loginLocalAccount(LoginResponse loginResponse) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 6, "本地登录");
    }

    @Override
    public void loginLocalAccount(LoginResponse loginResponse, String detail) {
        SdkHelper.notifyLoginResponse(this, loginResponse, 6, detail);
    }

    @Override
    public void logoutCallback(CallbackResponse callbackResponse) {
        // Logout results are handed straight to LoginUtil without adding a code or message.
        LoginUtil.logoutCallback(callbackResponse);
    }

    @Override
    public void exitCallback(ExitCallback callback) {

    }

    @Override
    public void chargeSuccess(ChargeResponse chargeResponse) {
        // Each one-argument charge outcome supplies its default text and delegates to the detail
        // overload, so overriding the detail form alone changes both paths.
        chargeSuccess(chargeResponse, "支付成功");
    }

    @Override
    public void chargeSuccess(ChargeResponse chargeResponse, String detail) {
        // Outcome handling is left to SdkHelper, which receives this adapter along with the
        // response and text.
        SdkHelper.chargeSuccess(this, chargeResponse, detail);
    }

    @Override
    public void chargeCancel(ChargeResponse chargeResponse) {
        chargeCancel(chargeResponse, "支付取消");
    }

    @Override
    public void chargeCancel(ChargeResponse chargeResponse, String detail) {
        SdkHelper.chargeCancel(this, chargeResponse, detail);
    }

    @Override
    public void chargeFail(ChargeResponse chargeResponse) {
        chargeFail(chargeResponse, "支付失败");
    }

    @Override
    public void chargeFail(ChargeResponse chargeResponse, String detail) {
        SdkHelper.chargeFail(this, chargeResponse, detail);
    }

    @Override
    public void chargeCallback(ChargeResponse chargeResponse) {
        // Raw responses go to ChargeHelper unchanged; charge() uses this path directly rather than
        // the success, cancel or fail methods.
        ChargeHelper.chargeCallback(chargeResponse);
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

    /*-------------------------------------------------------- 登录支付扩展接口 -----------------------------------------------*/

    /**
     * 获取当前登录类型{@link LoginChannel}
     */
    @Override
    public LoginChannel getLoginType() {
        // The login type is SdkHelper's first SDK type for this adapter, so it depends on
        // SdkHelper rather than on a field here.
        return SdkHelper.getFirstSdkType(this);
    }

    /**
     * 发起登录，结果通过{@link LoginResponse}回调
     */
    @Override
    public boolean login(LoginRequest loginRequest, LoginResponse loginResponse) {
        if (loginRequest != null) {
            // TODO 渠道逻辑实现处

            return true;
        }
        // Only a null request reaches the base class; a non-null one returns true from the branch
        // above.
        return super.login(loginRequest, loginResponse);
    }

    @Override
    public boolean supportRealNameAuth() {
        return super.supportRealNameAuth();
    }


    /*------------------------------------------------------------ 支付 -------------------------------------------------------*/

    /**
     * 向渠道发起支付,回调{@link ChargeResponse}
     */
    @Override
    public boolean charge(ChargeRequest chargeRequest, ChargeResponse chargeResponse) {
        if (chargeRequest != null) {
            // A non-null request is answered at once with the response as passed, without going
            // through the channel, and true is returned; a null request goes to the base class.
            chargeCallback(chargeResponse);
            return true;
        }
        return super.charge(chargeRequest, chargeResponse);
    }

    /*------------------------------------ 预留方法 ------------------------------------*/

    /**
     * 请求退出sdk
     */
    @Override
    public boolean exit(ExitRequest exitRequest, ExitCallback exitCallback) {
        logI("exit");
        // Only logs and returns false; the exit callback is not called here.
        return false;
    }

    @Override
    public void loginGameSuccess(BaseGameInfo gameInfo) {
        // Forwards game login success to SdkHelper along with this adapter.
        SdkHelper.onLoginSuccess(this, gameInfo);
    }

    /**
     * 通知渠道退出登录
     */
    @Override
    public boolean logout(CallbackName callbackName, CallbackResponse callbackResponse) {
        return super.logout(callbackName, callbackResponse);
    }

    /*------------------------------------------------------------------ 构造函数 -------------------------------------*/

    public LoginAndPayTemplate(int ignored) {
        // The argument is ignored; construction just runs the private no-arg constructor, which
        // does nothing.
        this();
    }

    private LoginAndPayTemplate() {
    }
}
