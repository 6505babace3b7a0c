/*
 * Drives the game's SDK bridge inside a Robolectric activity, using the call, callJson, count and
 * last helpers and the controller and activity fields it inherits. Most tests send a named bridge
 * call with a JSON argument and then check the JSON answered to the script under the event name
 * they pass, the shared BaseGameInfo, or what a RecordingSdk captured. Other tests call the login,
 * logout and advert callbacks directly. GameInfoManager's BaseGameInfo and SboranSDKAdapter's
 * isLogin flag are shared singletons, so some tests set their fields before the call under test.
 * The count and last helpers read answers by event name, which lets a test prove that a call
 * answered exactly once or not at all.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.window.WindowOnBackInvokedDispatcher;

import com.sboran.game.sdk.SdkManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.velretix.sdk.third.SboranSDKAdapter;
import cn.velretix.sdk.third.template.AdvertTemplate;

import app.core.GameInfoManager;
import app.core.LoginUtil;
import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.AdvertRequest;
import app.model.AdvertResponse;
import app.model.LoginRequest;
import app.model.LoginResponse;
import app.model.BaseGameInfo;
import app.sdk.AdPlatform;
import util.SdkHelper;

public class SdkBridgeTest extends AppTestBase {

    @Test
    public void loginThroughTheChannelSdk() throws Exception {
        // The loginType 9 that is sent is not echoed back: the answer carries loginType 3, a
        // guest_ account, the app's package name and ret 1.
        JSONObject answer = callJson("login", "{\"eventName\":\"onLogin\",\"loginType\":9}", "onLogin");
        assertEquals(1, answer.getInt("ret"));
        assertEquals(3, answer.getInt("loginType"));
        assertTrue(answer.getString("account").startsWith("guest_"));
        assertEquals(activity.getPackageName(), answer.getString("pkgName"));
    }

    @Test
    public void logoutNotTakenBySdkAnswersRet3() throws Exception {
        // The argument here is the plain string onLogout, not JSON. A logout that the SDK does not
        // take is answered with ret 3.
        assertEquals(3, callJson("logout", "onLogout", "onLogout").getInt("ret"));
    }

    @Test
    public void gameInfoAndRoleReport() {
        // Building a RecordingSdk is enough for it to capture the role report below, since the
        // test never hands it to the bridge.
        RecordingSdk sdk = new RecordingSdk(222, true);
        // initBaseInfo goes first because loginGameSuccess builds the role from both calls; for
        // example, the server name "Guandan服务器" comes from the gameName set here.
        call("initBaseInfo", "{\"gameId\":12,\"gameName\":\"Guandan\",\"sp\":1}", null);
        call("loginGameSuccess", "{\"userId\":9000000001,\"nickname\":\"Ace\",\"gameId\":12}", null);
        BaseGameInfo info = GameInfoManager.getInstance().getBaseGameInfo();
        assertEquals(12, info.gameId);
        assertEquals("Guandan", info.gameName);
        // The userId 9000000001 is beyond int range, so it is kept as a long, and the role id is
        // that number's decimal string.
        assertEquals(9000000001L, info.userId);
        assertEquals("Ace", info.nickname);
        assertTrue(info.loggedIn);
        assertEquals("9000000001", sdk.role.roleId);
        assertEquals("Ace", sdk.role.roleName);
        assertEquals("Guandan服务器", sdk.role.serverName);
    }

    @Test
    public void loginGameSuccessStopsAtABadValue() {
        // Clearing loggedIn and gameId on the shared info first shows which fields the failing
        // call got as far as.
        BaseGameInfo info = GameInfoManager.getInstance().getBaseGameInfo();
        info.loggedIn = false;
        info.gameId = 0;
        RecordingSdk sdk = new RecordingSdk(222, true);
        // Parsing stops at the bad value. userId 5 is stored, gameId stays 0 and loggedIn stays
        // false, yet a role is still reported to the SDK.
        call("loginGameSuccess", "{\"userId\":5,\"op\":\"x\",\"gameId\":44}", null);
        assertEquals(5, info.userId);
        assertEquals(0, info.gameId);
        assertFalse(info.loggedIn);
        assertNotNull(sdk.role);
    }

    @Test
    public void chargeGoesToTheSdkWhichAnswersUnpaid() throws Exception {
        // With no RecordingSdk in place, a chargeType 5 charge is answered with ret 2 and echoes
        // orderId A1.
        JSONObject answer = callJson("charge", "{\"chargeType\":5,\"orderId\":\"A1\",\"moneyFen\":600,\"eventName\":\"onPay\"}", "onPay");
        assertEquals(2, answer.getInt("ret"));
        assertEquals("A1", answer.getString("orderId"));
    }

    @Test
    public void unknownChargeTypeIsAnsweredAtOnce() throws Exception {
        RecordingSdk sdk = new RecordingSdk(223, true);
        // chargeType 77 gets ret 2 straight away and never reaches the SDK, which the null payData
        // shows.
        JSONObject answer = callJson("charge", "{\"chargeType\":77,\"orderId\":\"B2\",\"eventName\":\"onPay\"}", "onPay");
        assertEquals(2, answer.getInt("ret"));
        assertEquals("B2", answer.getString("orderId"));
        assertNull(sdk.payData);
    }

    @Test
    public void paidChargeAnswersRet1AndSendsTheOrder() throws Exception {
        RecordingSdk sdk = new RecordingSdk(223, true);
        // moneyFen 1999 becomes money 19.99, that is fen divided by 100. extInfo joins userId and
        // orderId as "1001:C3", and itemID 8 becomes the string productId "8".
        JSONObject answer = callJson("charge", "{\"chargeType\":5,\"orderId\":\"C3\",\"moneyFen\":1999,\"userId\":1001,\"itemID\":8,\"eventName\":\"onPay\"}", "onPay");
        assertEquals(1, answer.getInt("ret"));
        assertEquals("C3", answer.getString("orderId"));
        assertEquals(19.99f, sdk.payData.money, 0f);
        assertEquals("1001:C3", sdk.payData.extInfo);
        assertEquals("8", sdk.payData.productId);
        // A bad userId, the last key read, keeps its default and the charge goes ahead.
        assertEquals(1, callJson("charge", "{\"chargeType\":5,\"orderId\":\"E5\",\"eventName\":\"onPay\",\"userId\":\"x\"}", "onPay").getInt("ret"));
        assertEquals("0:E5", sdk.payData.extInfo);
    }

    @Test
    public void exitBackKeyAndBackGestureAskFirst() {
        // Clearing the log first means any "exit ret=true" line found below can only come from
        // this exit call.
        ShadowLog.clear();
        call("exit", "{}", null);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("exit ret=true")));

        // onKeyDown returns true, so the back key is consumed and opens a confirmation dialog
        // instead of closing the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(question.isShowing());
        // The negative button only dismisses the dialog. Idling the main looper lets the dismissal
        // run before the checks, and the activity stays open.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertFalse(activity.isFinishing());

        // The back-gesture callback is fired straight from the window's dispatcher, and it must
        // open a new dialog of its own.
        WindowOnBackInvokedDispatcher dispatcher = (WindowOnBackInvokedDispatcher) activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        dispatcher.getTopCallback().onBackInvoked();
        AlertDialog gesture = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gesture != question && gesture.isShowing());
        // Only the positive button leads to the activity finishing.
        gesture.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsWithoutAnAdSdk() throws Exception {
        // With sdkType 324 and no ad SDK, showNativeAd answers ret 2 and echoes showType and
        // sdkType, while hideNativeAd answers ret 2 with showType 5.
        JSONObject shown = callJson("showNativeAd", "{\"sdkType\":324,\"showType\":2,\"eventName\":\"onAd\"}", "onAd");
        assertEquals(2, shown.getInt("ret"));
        assertEquals(2, shown.getInt("showType"));
        assertEquals(324, shown.getInt("sdkType"));
        JSONObject hidden = callJson("hideNativeAd", "{\"sdkType\":324,\"eventName\":\"onHide\"}", "onHide");
        assertEquals(2, hidden.getInt("ret"));
        assertEquals(5, hidden.getInt("showType"));
    }

    @Test
    public void templateSplashAdAnswersOnce() {
        // The request and response are built by hand so that the template's splash path is called
        // directly, with resultCode 2 already set.
        AdvertRequest request = new AdvertRequest();
        request.eventName = "onSplash";
        request.sdkType = AdPlatform.TOUTIAO;
        request.showType = 7;
        AdvertResponse response = new AdvertResponse(request);
        response.resultCode = 2;
        assertTrue(AdvertTemplate.getInstance().showSplashAd(request, response));
        // count proves the splash answer reached onSplash exactly once.
        assertEquals(1, count("onSplash"));
    }

    @Test
    public void showTypeMappingAndParsingDefaults() throws Exception {
        // showType 9 is passed through unchanged, while 42 comes back as 0.
        assertEquals(9, callJson("showNativeAd", "{\"sdkType\":0,\"showType\":9,\"eventName\":\"onAd\"}", "onAd").getInt("showType"));
        assertEquals(0, callJson("showNativeAd", "{\"sdkType\":0,\"showType\":42,\"eventName\":\"onAd\"}", "onAd").getInt("showType"));
        // Without sdkType the parse stops: show type 1 and an empty event name.
        JSONObject stopped = callJson("showNativeAd", "{\"showType\":9,\"eventName\":\"onAd\"}", "");
        assertEquals(0, stopped.getInt("showType"));
        assertEquals(0, stopped.getInt("sdkType"));
    }

    @Test
    public void userInfoSdkTypeAndVersion() throws Exception {
        BaseGameInfo info = GameInfoManager.getInstance().getBaseGameInfo();
        info.userId = 77;
        info.nickname = "Queen";
        // getUserInfo reads the userId and nickname set on the shared info above. getSdkType and
        // getSdkVersion answer plain strings, so they are read with call instead of callJson.
        JSONObject user = callJson("getUserInfo", "{}", "getUserInfo");
        assertEquals(77, user.getLong("userId"));
        assertEquals("Queen", user.getString("nickname"));
        assertEquals("3", call("getSdkType", "{}", "getSdkType"));
        assertEquals("1.0", call("getSdkVersion", "{}", "getSdkVersion"));
    }

    @Test
    public void resumeBeforeLoginReinitsAndSdkLogoutLogsInAgain() throws Exception {
        // Built with false while isLogin is cleared, the SDK records each init but the login gets
        // no answer, so last("onLogin") stays null.
        RecordingSdk pending = new RecordingSdk(222, false);
        SboranSDKAdapter.getInstance().isLogin = false;
        call("login", "{\"eventName\":\"onLogin\"}", "onLogin");
        assertEquals(1, pending.initCount);
        // Pausing and resuming before any login runs init again, taking initCount from 1 to 2.
        controller.pause().resume();
        assertEquals(2, pending.initCount);
        assertNull(last("onLogin"));

        // A fresh SdkManager lets the resume log in, and onLogin is answered once. Firing its
        // logout listener with 215 logs in again, giving a second onLogin with ret 1.
        SdkManager.defaultSdk = new SdkManager();
        controller.pause().resume();
        assertEquals(1, count("onLogin"));
        SdkManager.defaultSdk.logoutListener.callBack(215, "logged out");
        assertEquals(2, count("onLogin"));
        assertEquals(1, new JSONObject(last("onLogin")).getInt("ret"));
    }

    @Test
    public void loginStatesAndMaskedPassword() throws Exception {
        // Each pair gives a loginState and the ret expected for it: 3 and 6 pass through, and 7
        // becomes 99. With extra null, the answer has desc but no account.
        int[][] states = {{3, 3}, {6, 6}, {7, 99}};
        for (int[] state : states) {
            LoginResponse response = response(state[0]);
            response.extra = null;
            LoginUtil.loginCallback(response);
            JSONObject answer = new JSONObject(last("onState"));
            assertEquals(state[1], answer.getInt("ret"));
            assertTrue(answer.has("desc") && !answer.has("account"));
        }
        int before = count("onState");
        // loginState 8 throws NullPointerException before anything is sent, which the unchanged
        // onState count shows.
        assertThrows(NullPointerException.class, () -> LoginUtil.loginCallback(response(8)));
        assertEquals(before, count("onState"));

        ShadowLog.clear();
        LoginResponse success = response(1);
        success.password = "s3cret";
        // The password reaches the script's answer as pwd, but the cleared log shows it is not
        // logged during this call.
        SdkHelper.loginSuccess(SboranSDKAdapter.getInstance(), success, null);
        assertEquals("s3cret", new JSONObject(last("onState")).getString("pwd"));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("s3cret")));
    }

    @Test
    public void logoutResultMapping() throws Exception {
        // Logout resultCode 1 is answered with ret 2, 2 with 3, and 3 with 99. Code 4 throws
        // instead and sends nothing.
        int[][] codes = {{1, 2}, {2, 3}, {3, 99}};
        for (int[] code : codes) {
            CallbackResponse response = new CallbackResponse(new CallbackName("onOut"));
            response.resultCode = code[0];
            LoginUtil.logoutCallback(response);
            assertEquals(code[1], new JSONObject(last("onOut")).getInt("ret"));
        }
        CallbackResponse unknown = new CallbackResponse(new CallbackName("onOut"));
        unknown.resultCode = 4;
        int before = count("onOut");
        assertThrows(NullPointerException.class, () -> LoginUtil.logoutCallback(unknown));
        assertEquals(before, count("onOut"));
    }

    /**
     * The request is named onState so that each response's answer can be read back with
     * last("onState").
     */
    private static LoginResponse response(int state) {
        LoginRequest request = new LoginRequest();
        request.eventName = "onState";
        LoginResponse response = new LoginResponse(request);
        response.loginState = state;
        return response;
    }
}
