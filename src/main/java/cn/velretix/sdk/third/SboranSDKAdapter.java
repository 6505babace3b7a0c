/*
 * Connects the game's login, payment, role reporting and lifecycle to the Sboran SDK through
 * SdkManager.defaultSDK(). A login call stores its LoginResponse and initialises the SDK with the
 * app id and key from string resources, registering SdkEventCallback listeners tagged 0 for init
 * and 2 for logout; doLogin uses tag 1 with the same kind of callback. Charge turns the menu price
 * from moneyFen into an amount divided by 100, builds a PayData and hands it to the SDK with a
 * MultiCallback. A successful game login reports a GameRoleInfo built from the same fixed role
 * values as the pay data. Lifecycle calls run the base logging first and then reach the SDK,
 * except that onResume retries init while isLogin is false and a stored response exists.
 */
package cn.velretix.sdk.third;

import util.SdkHelper;
import util.CompatWrapper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.google.common.reflect.XiaomiOaidOrAgeCheck;
import com.mas.android.guandan.sboran.R;
import com.sboran.game.sdk.SDKCallbackListenerNullException;
import com.sboran.game.sdk.SboRanSdkSetting;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.model.ChargeMenu;
import app.model.ChargeRequest;
import app.model.ChargeResponse;
import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.LoginRequest;
import app.model.LoginResponse;
import app.model.BaseGameInfo;

import app.core.ChargeHelper;
import app.core.GameInfoManager;
import app.core.LogUtil;
import app.core.LoginUtil;
import app.platform.MultiCallback;
import app.platform.PlatformUtils;

import app.sdk.LoginChannel;

import sdk.adapter.EmptySdkCallback;
import sdk.adapter.SdkAdapterHolder;
import sdk.adapter.SdkEventCallback;

/**
 * Overrides the base entry points to do SDK work and return true; many other overrides here repeat
 * the base behaviour unchanged.
 */
public class SboranSDKAdapter extends LoginAndPaySDKAdapter {

    public SboranSDKAdapter(EmptySdkCallback emptySdkCallback) {
    }

    private PayData buildPayData(ChargeRequest request) {
        ChargeMenu menu = request.menu;
        String orderId = menu.orderId;
        // Divides by 100 to two decimals with half-up rounding before taking a float: moneyFen
        // 1999 gives 19.99 and 650 gives 6.50, then 6.5f; the float need not hold the decimal
        // exactly.
        float money = BigDecimal.valueOf(menu.moneyFen)
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).floatValue();
        PayData payData = new PayData();
        payData.setMoney(money);
        payData.setProductName(menu.name);
        payData.setProductDec(menu.description);
        payData.setProductId(String.valueOf(menu.itemId));
        // One unit per order, so money already carries the full menu price.
        payData.setProductCount(1);
        payData.setCurrencyName("金币");
        payData.setExchangeRate(0);
        // extInfo joins userId and orderId with a colon, for example userId 42 and orderId "A7"
        // give "42:A7".
        payData.setExtInfo(menu.userId + ":" + orderId);
        BaseGameInfo loginAdapterGameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        String roleId = "" + getUserId();
        String roleName = getNickName();
        // The server and role fields here use the same fixed values as gameRoleData, so a change
        // to one should be mirrored in the other for the SDK to see matching role data.
        payData.setServerId("123456");
        // The server name is the game name with a fixed suffix appended.
        payData.setServerName(loginAdapterGameInfo.gameName + "服务器");
        payData.setRoleId(roleId);
        payData.setRoleName(roleName);
        payData.setRoleLevel("10");
        payData.setBalance(1);
        payData.setRoleVip("0");
        payData.setPartyName("无帮派");
        return payData;
    }

    /**
     * Reports the role built by gameRoleData with an EmptySdkCallback; a missing-listener
     * exception is only printed, so a failed report does not interrupt loginGameSuccess.
     */
    private void doReportGameRole() {
        try {
            GameRoleInfo gameRoleInfo = gameRoleData();
            EmptySdkCallback callback = new EmptySdkCallback();
            SdkManager.defaultSDK().reportGameRole(getActivity(), gameRoleInfo, callback);
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    private GameRoleInfo gameRoleData() {
        BaseGameInfo loginAdapterGameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        String roleId = "" + getUserId();
        String roleName = getNickName();
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerId("123456");
        gameRoleInfo.setServerName(loginAdapterGameInfo.gameName + "服务器");
        gameRoleInfo.setRoleId(roleId);
        gameRoleInfo.setRoleName(roleName);
        gameRoleInfo.setRoleLevel("10");
        // Creation time is the current time in whole seconds (milliseconds divided by 1000), so
        // each report carries the moment it was made.
        gameRoleInfo.setRoleCTime(System.currentTimeMillis() / 1000);
        gameRoleInfo.setBalance(1);
        gameRoleInfo.setRoleVip("0");
        gameRoleInfo.setReincarnation("0");
        gameRoleInfo.setFightingCapacity("0");
        gameRoleInfo.setPartyName("无帮派");
        gameRoleInfo.setUploadType(2);
        return gameRoleInfo;
    }

    @Override
    public String TAG() {
        return SdkHelper.getAdapterName(this);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean initAppliaction(Application application) {
        // Keeps the base logging, then returns true instead of the base false.
        super.initAppliaction(application);
        return true;
    }

    @Override
    public boolean initSplashActivity(Activity activity, Bundle savedInstanceState) {
        logI("initSplashActivity");
        return false;
    }

    @Override
    public boolean initAppActivity(Activity activity, Bundle savedInstanceState) {
        logI("initAppActivity");
        super.initAppActivity(activity, savedInstanceState);
        // Only the app activity is passed to the SDK's onCreate; initSplashActivity above does not
        // involve the SDK.
        SdkManager.defaultSDK().onCreate(activity);
        return true;
    }

    /**
     * Requests storage write and phone-state permissions together when either one is missing; the
     * answer arrives in onRequestPermissionsResult, which forwards it to the SDK.
     */
    private void requestPermissionAndInitSdk() {
        // 在Android6.0之前不需要进行SD卡的权限申请
        Activity activity = getActivity();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        //判断是否授予读写权限
        if (PlatformUtils.checkStoragePermission(activity) != PackageManager.PERMISSION_GRANTED
                    || PlatformUtils.checkPhoneStatePermission(activity.getApplication()) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(activity, permissions, getRequestCode());
        }
    }

    @Override
    public boolean exit(ExitRequest request, ExitCallback callback) {
        // Keeps the base logging and returns true; the request and callback are not passed to the
        // SDK here.
        super.exit(request, callback);
        return true;
    }

    @Override
    public void exitCallback(ExitCallback callback) {
    }

    @Override
    public boolean logout(CallbackName request, CallbackResponse response) {
        logI("logout：request=" + request);
        return false;
    }

    @Override
    public void logoutCallback(CallbackResponse callbackInfo) {
        LoginUtil.logoutCallback(callbackInfo);
    }

    @Override
    public void loginGameSuccess(BaseGameInfo loginInfo) {
        // Runs the base SdkHelper handling first, then reports the role to the SDK on every
        // successful game login.
        super.loginGameSuccess(loginInfo);
        doReportGameRole();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle override calls the base version, which only logs, and then forwards the
        // same event with the current activity to the SDK.
        SdkManager.defaultSDK().onStart(this.getActivity());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SdkManager.defaultSDK().onRestart(this.getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        SdkManager.defaultSDK().onStop(this.getActivity());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkManager.defaultSDK().onNewIntent(this.getActivity(), intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        SdkManager.defaultSDK().onPause(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        logI("onResume isLogin=" + isLogin + ",loginResponse=" + loginResponse);
        // While isLogin is false and login has stored a response, resume re-runs doInitSDK with
        // that response instead of forwarding onResume; before any login call loginResponse is
        // null, so the SDK gets onResume.
        if (!isLogin && loginResponse != null) {
            doInitSDK(loginResponse);
        } else {
            SdkManager.defaultSDK().onResume(this.getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.defaultSDK().onDestroy(this.getActivity());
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
        logI(SdkHelper.appendInt(keyCode, "onKeyDown keyCode="));
        Activity activity = getActivity();
        // Only a back-key press with ACTION_DOWN is taken: it goes to the SDK's exitGame and true
        // marks it consumed; every other key returns false, and the base SdkHelper.onKeyDown is
        // not consulted.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理返回键逻辑
            CompatWrapper compatWrapper = new CompatWrapper(10, activity);
            SdkManager.defaultSDK().exitGame(activity, keyCode, event, compatWrapper);
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards to the SDK without calling the base version, so
        // SdkHelper.onRequestPermissionsResult is not reached from this adapter.
        SdkManager.defaultSDK().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here the base SdkHelper handling runs before the SDK receives the result.
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.defaultSDK().onActivityResult(this.getActivity(), requestCode, resultCode, data);
    }

    @Override
    public Activity getActivity() {
        return SdkHelper.getActivity();
    }

    @Override
    public void onSplashConfigurationChanged(Configuration newConfig) {
        SdkHelper.onSplashConfigurationChanged(this, newConfig);
    }

    @Override
    public LoginChannel getLoginType() {
        return SdkHelper.getFirstSdkType(this);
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

    private SboranSDKAdapter() {
    }

    /**
     * Returns the instance held by SdkAdapterHolder rather than creating one.
     */
    public static SboranSDKAdapter getInstance() {
        return SdkAdapterHolder.adapter;
    }

    /**
     * Read by onResume to choose between retrying init and forwarding onResume; nothing in this
     * class assigns it.
     */
    public boolean isLogin = false;
    /**
     * The response from the most recent login call, kept so onResume can restart init with it;
     * null until login runs.
     */
    private LoginResponse loginResponse = null;

    @Override
    public boolean login(LoginRequest request, LoginResponse response) {
        super.login(request, response);
        // Stored before init so a resume that arrives while isLogin is false can repeat the init
        // with this same response.
        this.loginResponse = response;
        doInitSDK(response);
        // Returns true as soon as init has been requested, without waiting on the SDK callbacks.
        return true;
    }

    /**
     * The login result overrides below repeat the base methods' codes, messages and SdkHelper
     * calls unchanged.
     */
    @Override
    public void loginLocalAccount(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 6, "本地登录");
    }

    @Override
    public void loginNotInstalled(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 4, "没有安装app");
    }

    @Override
    public void loginLocalAccount(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 6, reason);
    }

    @Override
    public void loginNotInstalled(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 4, reason);
    }

    @Override
    public void loginSuccess(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 1, "登录成功");
    }

    @Override
    public void loginCancel(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 3, "取消登录");
    }

    @Override
    public void loginFail(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 2, "登录失败");
    }

    @Override
    public void loginAuthorizeCancel(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 5, "用户拒绝授权");
    }

    @Override
    public void loginException(LoginResponse response) {
        SdkHelper.notifyLoginResponse(this, response, 7, "登录异常");
    }

    @Override
    public void loginSuccess(LoginResponse response, String reason) {
        SdkHelper.loginSuccess(this, response, reason);
    }

    @Override
    public void loginCancel(LoginResponse response, String reason) {
        SdkHelper.loginCancel(this, response, reason);
    }

    @Override
    public void loginFail(LoginResponse response, String reason) {
        SdkHelper.loginFail(this, response, reason);
    }

    @Override
    public void loginAuthorizeCancel(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 5, reason);
    }

    @Override
    public void loginException(LoginResponse response, String reason) {
        SdkHelper.notifyLoginResponse(this, response, 7, reason);
    }

    private void doInitSDK(LoginResponse response) {
        Activity activity = getActivity();
        SboRanSdkSetting setting = new SboRanSdkSetting();
        // App id and key come from this package's string resources, so getActivity must return a
        // non-null activity before login.
        setting.setAppid(activity.getString(R.string.sboran_app_id));
        setting.setAppkey(activity.getString(R.string.sboran_app_key));
        setting.setDEBUG(LogUtil.isDebug());
        setting.setOrientation(0);
        try {
            // Init listens with tag 0 and the logout listener with tag 2, both bound to the same
            // response; a missing-listener exception is rethrown unchecked, unlike in doPay and
            // doLogoutSDK where it is only printed.
            SdkManager.defaultSDK().initSDK(activity, setting, new SdkEventCallback(this, response, 0));
            SdkManager.defaultSDK().setOnLogoutListener(new SdkEventCallback(this, response, 2));
        } catch (SDKCallbackListenerNullException exception) {
            throw new RuntimeException(exception);
        }
    }

    public final void doCheckAge(LoginResponse response, String account) {
        Activity loginActivity = getActivity();
        try {
            // The age-check listener is built from this adapter, the response and the account; a
            // missing-listener exception is rethrown unchecked.
            SdkManager.defaultSDK().checkAge(loginActivity, new XiaomiOaidOrAgeCheck(this, response, account));
        } catch (SDKCallbackListenerNullException e) {
            throw new RuntimeException(e);
        }
    }

    public final void doLogin(LoginResponse response) {
        Activity loginActivity = getActivity();
        try {
            // Starts the SDK login with an SdkEventCallback tagged 1 for the given response; a
            // missing-listener exception is rethrown unchecked.
            SdkManager.defaultSDK().login(loginActivity, new SdkEventCallback(this, response, 1));
        } catch (SDKCallbackListenerNullException e) {
            throw new RuntimeException(e);
        }
    }

    private void doLogoutSDK(LoginResponse response) {
        try {
            Activity activity = getActivity();
            // Uses tag 2, the same tag as the logout listener set in doInitSDK; here the exception
            // is only printed.
            SdkManager.defaultSDK().logoutSDK(activity, new SdkEventCallback(this, response, 2));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean charge(ChargeRequest request, ChargeResponse response) {
        super.charge(request, response);
        // The pay data is built from request.menu, so the menu must be non-null; true is returned
        // whatever doPay does.
        PayData payData = buildPayData(request);
        doPay(response, payData);
        return true;
    }

    @Override
    public void chargeCallback(ChargeResponse response) {
        ChargeHelper.chargeCallback(response);
    }

    /**
     * As in the base, the one-argument charge forms call the two-argument overrides with a default
     * message.
     */
    @Override
    public void chargeSuccess(ChargeResponse response) {
        chargeSuccess(response, "支付成功");
    }

    @Override
    public void chargeCancel(ChargeResponse response) {
        chargeCancel(response, "支付取消");
    }

    @Override
    public void chargeFail(ChargeResponse response) {
        chargeFail(response, "支付失败");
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
     * The outcome is reported through MultiCallback. A missing-listener exception is only printed.
     */
    private void doPay(ChargeResponse response, PayData payData) {
        try {
            Activity activity = getActivity();
            MultiCallback callback = new MultiCallback(this, response, false);
            SdkManager.defaultSDK().pay(activity, payData, callback);
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

}
