/*
 * Entry points called by the script side with JSON strings. Each one parses its string into a
 * request model, starting from defaults and keeping them when keys are missing or parsing fails.
 * It then picks a delegate by walking manager.sdkMap and building each SDK with
 * SdkManager.createSdk. A found delegate gets the request on the UI thread through SdkRequestTask
 * with an operation code; otherwise a failure reply goes back at once. Exit, game login, chat and
 * share are offered to the delegates instead of one chosen SDK.
 */
package app.core;

import android.app.Activity;

import app.model.AdvertRequest;
import app.model.AdvertResponse;
import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.ChargeMenu;
import app.model.ChargeRequest;
import app.model.ChargeResponse;
import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.LoginRequest;
import app.model.LoginResponse;
import app.model.BaseGameInfo;
import app.script.ScriptBridge;
import app.script.SdkManager;
import app.script.SdkManagerHolder;
import app.sdk.AdPlatform;
import app.sdk.SDKEnum;
import app.sdk.SdkPlatform;
import sdk.bridge.ChargeDelegate;
import sdk.bridge.SdkDelegate;
import util.SdkHelper;

import cn.velretix.sdk.third.AdvertSDKAdapter;
import cn.velretix.sdk.third.LoginAndPaySDKAdapter;

import com.cocos.lib.GlobalObject;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkBridge {
    public static final String TAG = SdkBridge.class.getSimpleName() + "...";
    /**
     * The shared SdkManager. Every entry point walks its sdkMap, so the map's iteration order
     * decides which SDK wins.
     */
    public static final SdkManager manager = SdkManagerHolder.sharedInstance;

    public static void charge(String json_string) {
        LogUtil.i("  charge data=" + json_string);

        // Defaults for keys the JSON lacks: userId and itemId 0, moneyFen and cash 0, discount
        // 100.
        ChargeMenu menu = new ChargeMenu();
        menu.userId = 0;
        menu.itemId = 0;
        menu.moneyFen = 0;
        menu.cash = 0;
        menu.discount = 100;

        // Any parse error, such as a non-numeric moneyFen, is printed and the fields read so far
        // are kept, so the charge goes on with a partly filled menu.
        try{
            JSONObject json = new JSONObject(json_string);
            if (json.has("moneyFen")) {
                menu.moneyFen = json.getInt("moneyFen");
            }
            if (json.has("discount")) {
                menu.discount = json.getInt("discount");
            }
            if (json.has("cash")) {
                menu.cash = json.getInt("cash");
            }
            if (json.has("chargeType")) {
                // The code is matched against SdkPlatform.code. A code no platform carries becomes
                // UNKNOWN, e.g. 99 when no platform is coded 99.
                int chargeTypeCode = json.getInt("chargeType");
                SdkPlatform chargeType = SdkPlatform.UNKNOWN;
                for (SdkPlatform type : SdkPlatform.values()) {
                    if (type.code == chargeTypeCode) {
                        chargeType = type;
                        break;
                    }
                }
                menu.chargeType = chargeType;
            }
            if (json.has("orderId")) {
                menu.orderId = json.getString("orderId");
            }
            if (json.has("orderData")) {
                menu.orderData = json.getString("orderData");
            }
            if (json.has("userData")) {
                menu.userData = json.getString("userData");
            }
            if (json.has("name")) {
                menu.name = json.getString("name");
            }
            if (json.has("goodsName")) {
                menu.goodsName = json.getString("goodsName");
            }
            if (json.has("description")) {
                menu.description = json.getString("description");
            }
            if (json.has("menuData")) {
                menu.menuData = json.getString("menuData");
            }
            if (json.has("chargeCmd")) {
                menu.chargeCmd = json.getString("chargeCmd");
            }
            // The JSON key is "itemID" with a capital ID, while the field is itemId.
            if (json.has("itemID")) {
                menu.itemId = json.getInt("itemID");
            }
            if (json.has("eventName")) {
                menu.eventName = json.getString("eventName");
            }
            if (json.has("userId")) {
                menu.userId = json.getLong("userId");
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

        ChargeRequest request = new ChargeRequest(menu);

        // The first match in the iteration order of manager.sdkMap wins. An SDK whose chargeTypes
        // holds the type but whose delegate is not a ChargeDelegate is passed over and the search
        // goes on.
        SdkPlatform requestedType = menu.chargeType;
        ChargeDelegate delegate = null;
        for (SDKEnum sdk : (Collection<SDKEnum>) manager.sdkMap.values()) {
            if (!sdk.chargeTypes.contains(requestedType)) {
                continue;
            }
            SdkDelegate sdkDelegate = SdkManager.createSdk(sdk);
            if (sdkDelegate instanceof ChargeDelegate) {
                delegate = (ChargeDelegate) sdkDelegate;
                break;
            }
        }

        ChargeResponse response = new ChargeResponse(request);
        // When no SDK handles the type, the script is answered at once on the calling thread with
        // result code 2.
        if (delegate == null) {
            response.resultCode = 2;
            ChargeHelper.chargeCallback(response);
        } else {
            Activity activity = GlobalObject.getActivity();
            LogUtil.i(SdkManager.TAG + " charge:request=" + request);
            // The request runs on the UI thread through SdkRequestTask with operation code 6; ads
            // use 5, login 7 and logout 8.
            activity.runOnUiThread(new androidx.core.location.SdkRequestTask(delegate, request, response, 6));
        }
    }

    public static void exit(String data) {
        ExitRequest request = new ExitRequest(data);

        // Stops at the first SDK whose exit returns true. The outcome is only logged, so with no
        // taker nothing further happens.
        boolean handled = false;
        for (SDKEnum sdk : (Collection<SDKEnum>) manager.sdkMap.values()) {
            SdkDelegate delegate = SdkManager.createSdk(sdk);
            if (delegate != null && delegate.exit(request, new ExitCallback())) {
                handled = true;
                break;
            }
        }
        LogUtil.i(SdkManager.TAG + "exit ret=" + handled);
    }

    public static void initBaseInfo(String json_string) {
        LogUtil.i(TAG + "  initBaseInfo data=" + json_string);

        try{
            // Parsing and storing are left to SdkManager.applyGameInfo; a malformed string is
            // dropped without a log.
            BaseGameInfo gameInfo = SdkManager.applyGameInfo(json_string);
            LogUtil.i(SdkManager.TAG + " initBaseGameInfo:gameInfo=" + gameInfo);
        }catch (JSONException e){
        }
    }

    public static void login(String json_string) {
        LogUtil.i("  login data=" + json_string);

        LoginRequest request = new LoginRequest();
        try{
            JSONObject json = new JSONObject(json_string);
            if (json.has("loginType")) {
                request.loginType = json.getInt("loginType");
            }
            if (json.has("eventName")) {
                request.eventName = json.getString("eventName");
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

        LoginAndPaySDKAdapter adapter = manager.getLoginSdk();
        LoginResponse response = new LoginResponse(request);
        // Without a login SDK, the script is answered at once with loginState 6 and a fixed
        // message.
        if (adapter == null) {
            response.loginState = 6;
            response.extra = "\u4e0d\u5b58\u5728\u767b\u5f55sdk\uff0c\u7528\u672c\u5730\u8d26\u6237\u767b\u5f55";
            LoginUtil.loginCallback(response);
        } else {
            // The loginType parsed from the JSON is replaced by the adapter's own login type code
            // before sending.
            request.loginType = adapter.getLoginType().code;
            Activity activity = GlobalObject.getActivity();
            LogUtil.i(SdkManager.TAG + " login:request=" + request);
            activity.runOnUiThread(new androidx.core.location.SdkRequestTask(adapter, request, response, 7));
        }
    }

    public static void loginGameSuccess(String json_string) {
        LogUtil.i("  loginGameSuccess data=" + json_string);

        // The shared BaseGameInfo is changed in place, so later getUserInfo replies see these
        // values.
        BaseGameInfo baseGameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        try{
            JSONObject json = new JSONObject(json_string);
            if (json.has("userId")) {
                baseGameInfo.userId = json.optLong("userId");
            }
            if (json.has("nickname")) {
                baseGameInfo.nickname = json.optString("nickname");
            }
            // the following values are read but not kept
            if (json.has("op")) {
                json.getInt("op");
            }
            if (json.has("sp")) {
                json.getInt("sp");
            }
            if (json.has("gameId")) {
                baseGameInfo.gameId = json.getInt("gameId");
            }
            if (json.has("gameHallId")) {
                json.getInt("gameHallId");
            }
            if (json.has("gameLanguage")) {
                json.getString("gameLanguage");
            }
            // Set only when every read above succeeds. A non-integer gameId, for example, throws
            // first: userId and nickname stay updated, but loggedIn is not set.
            baseGameInfo.loggedIn = true;
        }catch (JSONException e){
        }

        // Every SDK is told of the game login, even when parsing failed.
        for (SDKEnum sdk : (Collection<SDKEnum>) manager.sdkMap.values()) {
            SdkDelegate delegate = SdkManager.createSdk(sdk);
            if (delegate != null) {
                delegate.loginGameSuccess(baseGameInfo);
            }
        }
    }

    public static void logout(String json_string) {
        CallbackName request = new CallbackName(json_string);

        LoginAndPaySDKAdapter adapter = manager.getLoginSdk();
        // Without a login SDK the call returns with no reply to the script.
        if (adapter == null) {
            return;
        }
        CallbackResponse response = new CallbackResponse(request);
        Activity activity = GlobalObject.getActivity();
        LogUtil.i(SdkManager.TAG + " logout:request=" + request);
        activity.runOnUiThread(new androidx.core.location.SdkRequestTask(adapter, request, response, 8));
    }

    public static void openCustomerServiceChat(String data) {
        // Every SDK in the map that yields a delegate is called; there is no first-match stop.
        for (SDKEnum sdk : (Collection<SDKEnum>) manager.sdkMap.values()) {
            SdkDelegate delegate = SdkManager.createSdk(sdk);
            if (delegate != null) {
                delegate.openCustomerServiceChat(data);
            }
        }
    }

    public static void shareForMiniGame(String data) {
        for (SDKEnum sdk : (Collection<SDKEnum>) manager.sdkMap.values()) {
            SdkDelegate delegate = SdkManager.createSdk(sdk);
            if (delegate != null) {
                delegate.shareForMiniGame(data);
            }
        }
    }

    public static void showNativeAd(String json_string) {
        LogUtil.i("  showNativeAd json=" + json_string);

        // Defaults: UNKNOWN platform, internal show type 1, no native or full-video flag, and
        // empty ids and eventName.
        AdvertRequest request = new AdvertRequest();

        //默认type=unknow
        AdPlatform sdkType = AdPlatform.UNKNOWN;
        request.sdkType = sdkType;
        request.showType = 1;
        request.topType = 0;
        request.sceneId = 0;
        request.nativeAd = false;
        request.fullVideoAd = false;
        request.posId = "";
        request.adCodeId = "";
        request.eventName = "";

        try{
            JSONObject json = new JSONObject(json_string);

            // sdkType and showType are read with getInt, so a missing key throws. The catch then
            // keeps the defaults for that field and every field after it.
            int sdkTypeCode = json.getInt("sdkType");
            for (AdPlatform type : AdPlatform.values()) {
                if (type.code == sdkTypeCode) {
                    sdkType = type;
                    break;
                }
            }
            request.sdkType = sdkType;

            // The script sends mapped codes. The loop inverts SdkHelper.mapSdkType over internal
            // types 1 to 8, takes the first match, and falls back to 1 when none matches.
            int showTypeCode = json.getInt("showType");
            int showType = 1;

            int[] showTypes = {1, 2, 3, 4, 5, 6, 7, 8};
            for (int type : showTypes) {
                if (SdkHelper.mapSdkType(type) == showTypeCode) {
                    showType = type;
                    break;
                }
            }

            request.showType = showType;
            if (json.has("topType")) {
                request.topType = json.getInt("topType");
            }
            if (json.has("sceneId")) {
                request.sceneId = json.getInt("sceneId");
            }
            int nativeType = 0;
            if (json.has("nativeType")) {
                nativeType = json.getInt("nativeType");
            }
            // nativeType 2 marks a native ad and 3 a full-video ad; any other value sets neither
            // flag.
            request.nativeAd = nativeType == 2;
            request.fullVideoAd = nativeType == 3;

            if (json.has("posId")) {
                request.posId = json.getString("posId");
            }
            if (json.has("adCodeId")) {
                request.adCodeId = json.getString("adCodeId");
            }
            if (json.has("eventName")) {
                request.eventName = json.getString("eventName");
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

        AdvertSDKAdapter adapter = null;
        // Picks the first SDK whose adTypes holds the requested platform and whose delegate is an
        // AdvertSDKAdapter.
        for (SDKEnum sdk : (Collection<SDKEnum>) manager.sdkMap.values()) {
            if (!sdk.adTypes.contains(request.sdkType)) {
                continue;
            }
            SdkDelegate delegate = SdkManager.createSdk(sdk);
            if (delegate instanceof AdvertSDKAdapter) {
                adapter = (AdvertSDKAdapter) delegate;
                break;
            }
        }

        AdvertResponse response = new AdvertResponse(request);
        if (adapter == null) {
            // When no ad SDK matches, result code 3 goes back at once through
            // AdCallbackDispatcher, under the request's eventName.
            response.resultCode = 3;
            AdCallbackDispatcher.showNativeAdCallback(response);
        } else {
            GlobalObject.getActivity().runOnUiThread(new androidx.core.location.SdkRequestTask(request, adapter, response, 5));
        }
    }

    /**
     * Answers getUserInfo with {"userId", "nickname"} of the shared game info.
     */
    public static void getUserInfo(String data) {
        // The values come from the shared game info filled by loginGameSuccess; the reply uses the
        // query's own event name.
        BaseGameInfo gameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        try {
            JSONObject json = new JSONObject();
            json.put("userId", gameInfo.userId);
            json.put("nickname", gameInfo.nickname);
            ScriptBridge.sendToScript("getUserInfo", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers getSdkType with the login SDK's login type code, 0 without a login SDK.
     */
    public static void getSdkType(String data) {
        LoginAndPaySDKAdapter adapter = manager.getLoginSdk();
        ScriptBridge.sendToScript("getSdkType", String.valueOf(adapter == null ? 0 : adapter.getLoginType().code));
    }

    /**
     * Answers getSdkVersion with the app's version name.
     */
    public static void getSdkVersion(String data) {
        ScriptBridge.sendToScript("getSdkVersion", SdkApi.getVersionName(data));
    }

    /**
     * Closes the banner: the request goes through showNativeAd with the close-banner show type.
     */
    public static void hideNativeAd(String json_string) {
        try {
            JSONObject json = new JSONObject(json_string);
            // showType is overwritten with the script code of internal type 6. showNativeAd maps
            // it back to 6 as long as no type from 1 to 5 maps to the same code; the other keys
            // pass through unchanged.
            json.put("showType", SdkHelper.mapSdkType(6));
            showNativeAd(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
