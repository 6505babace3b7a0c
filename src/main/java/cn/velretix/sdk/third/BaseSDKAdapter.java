/*
 * Common base for third-party SDK adapters that implement SdkDelegate. Each instance holds its SDK
 * kind, a logger named after the concrete class, and a request code taken from hashCode. It also
 * holds a callback, which starts as an UnsupportedFallback until registerSDKCallback replaces it,
 * and two permission sets. Subclasses fill the sets with addNeedPermission and
 * addChoosePermission. checkPermissions or checkAndRequestPermissions then pass them to
 * PermissionManager. Most lifecycle hooks log or do nothing, while key, permission-result,
 * activity-result and back events go to SdkHelper together with this adapter. getNickName and
 * getUserId read GameInfoManager again on every call.
 */
package cn.velretix.sdk.third;

import util.SdkHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

import com.google.common.base.UnsupportedFallback;

import java.util.HashSet;
import java.util.Set;

import app.core.ActivityNavigator;
import app.core.GameInfoManager;
import app.core.Logger;
import app.core.LogUtil;
import app.core.PermissionManager;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.BaseGameInfo;
import app.sdk.SDKEnum;

import sdk.bridge.SDKCallback;
import sdk.bridge.SdkDelegate;

public abstract class BaseSDKAdapter implements SdkDelegate {
    /**
     * Required permissions. checkPermissions verifies only this set.
     */
    private final Set<String> needPermissions = new HashSet<>();
    /**
     * Optional permissions. addChoosePermission skips a name that is already required, but
     * addNeedPermission does not remove a name from this set. So a name added here first and added
     * as required later ends up in both sets.
     */
    private final Set<String> choosePermissions = new HashSet<>();
    /**
     * The field starts as a new object, so getSDKCallback returns non-null before any
     * registration. registerSDKCallback ignores null, so it stays non-null.
     */
    private SDKCallback callback = new UnsupportedFallback(7);
    /**
     * This is null until setSDKEnum is called.
     */
    private SDKEnum sdkEnum;
    private final Logger logger;
    /**
     * Set once from hashCode during construction, so it never changes for this instance. It can be
     * any int, including a negative one. checkAndRequestPermissions passes it to
     * PermissionManager.
     */
    private final int requestCode;

    public BaseSDKAdapter(){
        // getClass() gives the runtime subclass, so each concrete adapter logs under its own
        // simple class name rather than BaseSDKAdapter.
        logger = Logger.getLogger(getClass().getSimpleName());
        requestCode = hashCode();
    }

    /**
     * The body is empty. Subclasses put SDK setup here; AdvertSDKAdapter still calls super, but
     * ChargeSDKAdapter does not.
     */
    public void init(Context context) {

    }

    @Override
    public SDKEnum getSDKEnum() {
        return sdkEnum;
    }

    @Override
    public void setSDKEnum(SDKEnum sdkEnum) {
        this.sdkEnum = sdkEnum;
    }

    /**
     * 初始化Application
     * @param application Application
     * @return 返回值无明显意义
     */
    @Override
    public boolean initAppliaction(Application application) {
        logI("initAppliaction");
        return false;
    }

    /**
     * 初始化Application
     *
     * @param application Application
     */
    public void attachBaseContext(Application application) {
        logI("attachBaseContext");
    }

    /**
     * 初始化MainActivity
     *
     * @param savedInstanceState bundle
     * @return 返回值无明显意义
     */
    @Override
    public boolean initAppActivity(Activity activity, Bundle savedInstanceState) {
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
    public boolean initSplashActivity(Activity activity, Bundle savedInstanceState) {
        logI("initSplashActivity");
        return false;
    }



    public void onSplashNewIntent(Intent intent) {
        logI("onSplashNewIntent");
    }

    public void onSplashRestart() {
        logI("onSplashRestart");
    }

    public void onSplashResume() {
        logI("onSplashResume");
    }

    public void onSplashStop() {
        logI("onSplashStop");
    }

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

    public void onSplashDestroy() {
        logI("onSplashDestroy");
    }
    @Override
    public void loginGameSuccess(BaseGameInfo gameInfo) {
        SdkHelper.onLoginSuccess(this, gameInfo);
    }


    public void onShutdown() {
        logI("onShutdown");
    }

    /**
     * This and the other empty hooks below ignore their arguments, so a subclass that needs these
     * events must override them.
     */
    @Override
    public void onLowMemory() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    public void onBackPressed() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {

    }
    public void dispatchTouchEvent(MotionEvent ev) {

    }

    @Override
    public void onBackInvoked() {
        SdkHelper.onBackInvoked(this);
    }


    public void onSplashConfigurationChanged(Configuration newConfig) {
        SdkHelper.onSplashConfigurationChanged(this, newConfig);
    }

    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {

    }

    /**
     * A null argument is ignored and the current callback is kept.
     */
    public final void registerSDKCallback(SDKCallback sdkCallback) {
        if (sdkCallback != null) {
            callback = sdkCallback;
        }
    }
    public void showToast(String msg) {
        SdkHelper.showToast(this, msg);
    }

    public void showToastLong(String msg) {
        SdkHelper.showToastLong(this, msg);
    }

    @Override
    public void openCustomerServiceChat(String args) {
        SdkHelper.openCustomerServiceChat(this, args);
    }

    @Override
    public Activity getActivity() {
        return SdkHelper.getActivity();
    }
    /**
     * The annotation only informs lint of the minimum API level. The navigation itself is done by
     * ActivityNavigator.toAppActivity.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public final void goToMain(Activity activity) {
        ActivityNavigator.toAppActivity(activity);
    }
    /**
     * @return 获取用户的昵称，默认返回用户id
     */
    public final String getNickName() {
        // When the game info's nickname is null or empty, this falls back to the user id as text,
        // which is "0" when there is no game info.
        BaseGameInfo gameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        String name = null;
        if (gameInfo != null) {
            name = gameInfo.nickname;
        }
        // getUserId fetches the game info from GameInfoManager again instead of reusing gameInfo.
        return TextUtils.isEmpty(name) ? "" + getUserId() : name;
    }

    public final long getUserId() {
        BaseGameInfo gameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        // 0 means no game info is loaded.
        return gameInfo == null ? 0 : gameInfo.userId;
    }

    @Override
    public final int getRequestCode() {
        return requestCode;
    }

    /**
     * Duplicates are dropped. Because the set is a HashSet, getNeedPermissions returns names in
     * hash order, not in the order they were added.
     */
    public final void addNeedPermission(String permission){
        LogUtil.i(TAG() + "addNeedPermission permission=" + permission);
        if (!needPermissions.contains(permission)) {
            needPermissions.add(permission);
        }
    }

    public final void addChoosePermission(String permission){
        LogUtil.i(TAG() + "addChoosePermission permission=" + permission);
        // If a name is already required, this call only logs it. Calling it again with the same
        // optional name adds nothing.
        if (!needPermissions.contains(permission) && !choosePermissions.contains(permission)) {
            choosePermissions.add(permission);
        }
    }

    /**
     * Set.toArray gives a new array on each call, and an empty set gives a zero-length array.
     * Callers may change the result without touching the sets.
     */
    private String[] getPermissions(Set<String> set){
        if(set.isEmpty()){
            return new String[0];
        }else{
            return set.toArray(new String[set.size()]);
        }
    }

    public final String[] getNeedPermissions(){
        return getPermissions(needPermissions);
    }

    public final String[] getChoosePermissions(){
        return getPermissions(choosePermissions);
    }

    public boolean checkPermissions(Activity activity) {
        // This returns true without asking PermissionManager only when both sets are empty.
        // Otherwise only the required names are verified. With only optional names registered, an
        // empty array is verified.
        if (needPermissions.isEmpty() && choosePermissions.isEmpty()) {
            return true;
        }
        return PermissionManager.getInstance().verifyPermissions(activity, getNeedPermissions());
    }

    public boolean checkAndRequestPermissions(Activity activity) {
        if (needPermissions.isEmpty() && choosePermissions.isEmpty()) {
            return true;
        }
        LogUtil.i(TAG() + "checkAndRequestPermissions");
        // Both lists are sent together with this instance's fixed request code. Results passed to
        // onRequestPermissionsResult are forwarded to SdkHelper above.
        return PermissionManager.getInstance().checkAndRequestPermissions(activity,  getRequestCode(), getNeedPermissions(), getChoosePermissions());
    }

    public final SDKCallback getSDKCallback(){
        return callback;
    }

    @Override
    public void shareForMiniGame(String shareArgs) {

    }
    @Override
    public void logI(String str, Object... fmt) {
        logger.i(str);
    }

    public void logW(String str, Object... fmt) {
        LogUtil.w(str);
    }

    public void logD(String str, Object... fmt) {
        logger.d(str);
    }

    public void logE(String str, Object... fmt) {
        logger.e(str);
    }

    /**
     * This gives the prefix for the permission log lines above, and SdkHelper builds it from this
     * adapter.
     */
    public String TAG() {
        return SdkHelper.getAdapterName(this);
    }
}
