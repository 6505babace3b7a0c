/*
 * Finds and builds SDK objects by reflection from the SDKEnum constants. init must run first,
 * because getLoginSdk and onKeyDown only see the constants it puts in sdkMap; before init they
 * return null and false. createSdk and loadSdkClass turn a constant's className into an instance
 * through a public getInstance() when the class has one, and otherwise through its no-argument
 * constructor. applyGameInfo copies parsed JSON into the object from GameInfoManager.
 */
package app.script;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.velretix.sdk.third.LoginAndPaySDKAdapter;

import com.cocos.lib.GlobalObject;
import com.mas.android.guandan.sboran.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.GameInfoManager;
import app.core.LogUtil;
import sdk.bridge.SdkDelegate;
import app.model.BaseGameInfo;
import app.sdk.SDKEnum;

public final class SdkManager {
    /**
     * Log prefix, SdkManager... here, built from the simple class name.
     */
    public static final String TAG = SdkManager.class.getSimpleName() + "...";

    /**
     * Raw map from constant name to SDKEnum; values are cast back to SDKEnum when read.
     */
    public final HashMap sdkMap = new HashMap();
    public boolean initialized = false;
    /**
     * A weak reference, so holding it does not keep the context from being collected.
     */
    public WeakReference contextRef = null;

    /**
     * Registers every SDK of this build under its name, which the sdk_login string resource
     * names for the login SDK, and keeps the context.
     */
    public final void init(Context context) {
        for (SDKEnum sdkEnum : SDKEnum.values()) {
            sdkMap.put(sdkEnum.name(), sdkEnum);
        }
        contextRef = new WeakReference(context);
        initialized = true;
    }

    public final LoginAndPaySDKAdapter getLoginSdk() {
        LoginAndPaySDKAdapter sdk = null;
        final Activity activity = GlobalObject.getActivity();
        // The resource must hold an exact SDKEnum constant name; a name not in sdkMap gives a null
        // enum, createSdk returns null, and so does this method.
        final String loginSdkName = activity.getString(R.string.sdk_login);
        if(!TextUtils.isEmpty(loginSdkName)) {
            SDKEnum sdkEnum = (SDKEnum)sdkMap.get(loginSdkName);
            // Builds through createSdk on each call; a delegate that is not a
            // LoginAndPaySDKAdapter also yields null.
            SdkDelegate delegate = createSdk(sdkEnum);
            sdk = (delegate instanceof LoginAndPaySDKAdapter) ? (LoginAndPaySDKAdapter) delegate : null;
        }
        return sdk;
    }

    /**
     * Returns null for a null enum or on any failure; a thrown Throwable is logged.
     */
    public static SdkDelegate createSdk(SDKEnum sdkEnum) {
        SdkDelegate sdk = null;
        if(sdkEnum != null) {
            try {
                Object instance = loadSdkClass(sdkEnum.className);
                if (instance instanceof SdkDelegate) {
                    sdk = (SdkDelegate) instance;
                    // Set on every creation, so an object shared through getInstance gets its enum
                    // again each time.
                    sdk.setSDKEnum(sdkEnum);
                }
            } catch (Throwable e) {
                LogUtil.e(TAG + "createSdk failed: " + e);
            }
        }
        return sdk;
    }

    public static Object loadSdkClass(String className) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Object instance = null;
        if(className != null) {
            Class clazz;
            try {
                // names without a package are taken from the third-party SDK package
                if(!className.contains(".")) {
                    className = "cn.velretix.sdk.third." + className;
                }
                clazz = Class.forName(className);
            }
            catch (ClassNotFoundException e) {
                return null;
            }
            Method instanceMethod = null;
            try {
                // getMethod finds only public methods, inherited ones included.
                instanceMethod = clazz.getMethod("getInstance");
            } catch(NoSuchMethodException ignore) { }
            if(instanceMethod != null) {
                // Invoked with a null receiver, which works only for a static getInstance.
                instance = instanceMethod.invoke(null);
            }
            else {
                Constructor constructor;
                try {
                    // getDeclaredConstructor also finds a private constructor, but newInstance
                    // then throws IllegalAccessException because access is not widened.
                    constructor = clazz.getDeclaredConstructor();
                } catch (NoSuchMethodException e) {
                    throw new InstantiationException("No no-argument constructor available for " + className);
                }
                instance = constructor.newInstance();
            }
            LogUtil.i(TAG + "End getSdkClass sdk=" + instance);
        }
        return instance;
    }

    /**
     * Only gameId and gameName are copied. The other fields are parsed but not used. Malformed
     * JSON throws JSONException.
     */
    public static BaseGameInfo applyGameInfo(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        int sp = json.optInt("sp");
        int op = json.optInt("op");
        int gameId = json.optInt("gameId");// 游戏id
        int gameHallId = json.optInt("gameHallId");// 大厅id
        String gameVersion = json.optString("gameVersion");// 游戏版本号
        String gameName = json.optString("gameName");// 游戏名称
        boolean testMode = json.optBoolean("testMode");
        // merge data
        BaseGameInfo gameInfo = GameInfoManager.getInstance().getBaseGameInfo();
        // optInt gives 0 for a missing key, so {"gameName":"x"} sets gameId to 0 and gameName to
        // x.
        gameInfo.gameId = gameId;
        gameInfo.gameName = gameName;
        return gameInfo;
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // HashMap order is not defined, so which SDK sees the key first is not fixed; the loop
        // stops at the first one that returns true.
        Collection<SDKEnum> sdkList = sdkMap.values();
        for(SDKEnum sdkEnum : sdkList) {
            // createSdk runs again for each constant on every key press.
            SdkDelegate sdk = createSdk(sdkEnum);
            if(sdk != null) {
                ret = sdk.onKeyDown(keyCode, event);
                if(ret) break;
            }
        }
        return ret;
    }

}
