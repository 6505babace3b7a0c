/*
 * Collects static helpers for an SDK adapter layer: logging and result codes for login and charge
 * flows, exit-confirmation dialogs and toasts on the adapter's Activity, small string builders,
 * resource closing, and integer tables that map codes to method names or indices. Login outcomes
 * set a state on the LoginResponse and reach LoginUtil.loginCallback through notifyLoginResponse.
 * Charge outcomes set resultCode and go back through the delegate. multiplyBy64Checked, mulMod and
 * shiftRemainder do overflow-aware 64-bit arithmetic, using Guava's unsigned remainder where
 * needed.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import sdk.bridge.ChargeDelegate;
import sdk.bridge.ExitDialogListener;
import cn.velretix.sdk.third.BaseSDKAdapter;
import cn.velretix.sdk.third.LoginAndPaySDKAdapter;

import com.cocos.lib.GlobalObject;
import com.google.common.primitives.UnsignedLongs;

import app.core.LoginUtil;
import app.model.ChargeResponse;
import app.model.LoginResponse;
import app.model.BaseGameInfo;
import app.script.SdkManagerHolder;
import app.sdk.LoginChannel;
import app.sdk.SDKEnum;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public abstract class SdkHelper {
    // Multiplies by 64 and throws ArithmeticException on overflow.
    public static long multiplyBy64Checked(long value) {
        // Counts the bits that carry no magnitude: nlz(value) + nlz(~value) is the run of leading
        // bits equal to the sign bit (one of the two terms is always 0), nlz(64) adds 57 and
        // nlz(-65) adds 0.
        int leadingZeros = Long.numberOfLeadingZeros(value);
        int withComplement = Long.numberOfLeadingZeros(~value) + leadingZeros;
        int withFactor = Long.numberOfLeadingZeros(64L) + withComplement;
        int total = Long.numberOfLeadingZeros(-65L) + withFactor;
        // Above 65 the product surely fits. For example, value 1 gives 63 + 0 + 57 + 0 = 120 and
        // returns 64 at once, and zero gives 121.
        if (total > 65) {
            return value * 64L;
        }
        // At 64 or 65 the product may or may not fit, so it is checked by dividing back. Value
        // 2^57 - 1 gives total 64 and product 2^63 - 64, which fits. Below 64 overflow is certain:
        // value 2^57 gives total 63 and throws.
        if (total >= 64) {
            long product = value * 64L;
            if (value == 0L || product / value == 64L) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String appendFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so the returned string also includes whatever the builder
     * already held.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * ContentProviderClient implements AutoCloseable from API 24, where close() is used; on older
     * releases the client falls through to release(). A null client fails both instanceof tests
     * and throws NullPointerException at release().
     */
    public static void closeClient(ContentProviderClient client) throws Exception {
        if (client instanceof AutoCloseable) {
            client.close();
        } else if (client instanceof ExecutorService) {
            NotificationHelper.shutdownAndAwait((ExecutorService) client);
        } else {
            client.release();
        }
    }

    /**
     * Since the parameter is an AutoCloseable, every non-null argument is closed through close();
     * a null argument fails every instanceof test and ends in IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
        } else if (closeable instanceof ExecutorService) {
            NotificationHelper.shutdownAndAwait((ExecutorService) closeable);
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
        } else if (closeable instanceof DrmManagerClient) {
            ((DrmManagerClient) closeable).release();
        } else if (closeable instanceof ContentProviderClient) {
            ((ContentProviderClient) closeable).release();
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * Uses the runtime class, so a subclass adapter reports its own simple name, followed by a
     * literal ellipsis.
     */
    public static String getAdapterName(BaseSDKAdapter adapter) {
        return adapter.getClass().getSimpleName() + "...";
    }

    /**
     * The charge helpers use result code 1 for success, 2 for fail and 3 for cancel, the same
     * values the login helpers pass as loginState. The response is changed in place before the
     * callback sees it.
     */
    public static void chargeCancel(ChargeDelegate delegate, ChargeResponse response, String message) {
        delegate.logI("chargeCancel msg=" + message);
        response.resultCode = 3;
        delegate.chargeCallback(response);
    }

    public static void chargeFail(ChargeDelegate delegate, ChargeResponse response, String message) {
        delegate.logI("chargeFail msg=" + message);
        response.resultCode = 2;
        delegate.chargeCallback(response);
    }

    public static void chargeSuccess(ChargeDelegate delegate, ChargeResponse response, String message) {
        delegate.logI("chargeSuccess msg=" + message);
        response.resultCode = 1;
        delegate.chargeCallback(response);
    }

    /**
     * Calling getClass() on sharedInstance throws NullPointerException when the holder is unset,
     * and a missing Cocos global activity also throws NullPointerException rather than returning
     * null.
     */
    public static Activity getActivity() {
        SdkManagerHolder.sharedInstance.getClass();
        Activity activity = GlobalObject.getActivity();
        if (activity != null) {
            return activity;
        }
        throw new NullPointerException();
    }

    /**
     * Takes the first channel in the set's iteration order, or LoginChannel.Invalid when the SDK
     * lists none.
     */
    public static LoginChannel getFirstSdkType(LoginAndPaySDKAdapter adapter) {
        SDKEnum sdkEnum = adapter.getSDKEnum();
        Iterator<LoginChannel> it = sdkEnum.loginChannels.iterator();
        return it.hasNext() ? it.next() : LoginChannel.Invalid;
    }

    public static void loginCancel(LoginAndPaySDKAdapter adapter, LoginResponse response, String message) {
        adapter.logI("loginCancel msg=" + message);
        notifyLoginResponse(adapter, response, 3, message);
    }

    public static void loginFail(LoginAndPaySDKAdapter adapter, LoginResponse response, String message) {
        adapter.logI("loginFail msg=" + message);
        notifyLoginResponse(adapter, response, 2, message);
    }

    /**
     * Only logs the game info; no response is changed and LoginUtil is not called.
     */
    public static void onLoginSuccess(BaseSDKAdapter adapter, BaseGameInfo info) {
        adapter.logI("onLoginSuccess " + info);
    }

    public static void loginSuccess(LoginAndPaySDKAdapter adapter, LoginResponse response, String message) {
        adapter.logI("loginSuccess msg=" + message);
        notifyLoginResponse(adapter, response, 1, message);
    }

    public static void onActivityResult(BaseSDKAdapter adapter, int requestCode, int resultCode, Intent data) {
        adapter.logI("onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
    }

    /**
     * Unlike onKeyDown, this shows the exit dialog on every call without checking any event.
     */
    public static void onBackInvoked(BaseSDKAdapter adapter) {
        adapter.logI("BaseSDK onBackInvoked");
        Activity activity = adapter.getActivity();
        new AlertDialog.Builder(activity).setMessage("是否退出游戏？").setNegativeButton("取消", new com.cocos.lib.DismissDialogListener(2)).setPositiveButton("确定", new ExitDialogListener(1, activity)).create().show();
    }

    public static boolean onKeyDown(BaseSDKAdapter adapter, int keyCode, KeyEvent event) {
        adapter.logI("onKeyDown keyCode=" + keyCode);
        Activity activity = adapter.getActivity();
        // Only a back key press asks whether to leave the game.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            // Other keys, and the key-up half of a back press, return false so the event continues
            // to other handlers; matching only ACTION_DOWN keeps one press from opening two
            // dialogs.
            return false;
        }
        new AlertDialog.Builder(activity).setMessage("是否退出游戏？").setNegativeButton("取消", new com.cocos.lib.DismissDialogListener(1)).setPositiveButton("确定", new ExitDialogListener(0, activity)).create().show();
        // Returning true marks the back press as handled, so the default back handling does not
        // also run.
        return true;
    }

    public static void onRequestPermissionsResult(BaseSDKAdapter adapter, int requestCode, String[] permissions, int[] grantResults) {
        adapter.logI("onRequestPermissionsResult requestCode=" + requestCode + ",permissions=" + Arrays.toString(permissions) + ",grantResults=" + Arrays.toString(grantResults));
    }

    public static void onSplashConfigurationChanged(BaseSDKAdapter adapter, Configuration configuration) {
        adapter.logI("onSplashConfigurationChanged newConfig=" + configuration);
    }

    public static void openCustomerServiceChat(BaseSDKAdapter adapter, String message) {
        adapter.logI("openCustomerServiceChat " + message);
    }

    public static void showToast(BaseSDKAdapter adapter, String message) {
        Toast.makeText(adapter.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Differs from showToast only in using LENGTH_LONG instead of LENGTH_SHORT.
     */
    public static void showToastLong(BaseSDKAdapter adapter, String message) {
        Toast.makeText(adapter.getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces extra only when message is non-null, so a null message keeps any earlier extra; the
     * response is then logged and handed to LoginUtil.loginCallback.
     */
    public static void notifyLoginResponse(LoginAndPaySDKAdapter adapter, LoginResponse loginResponse, int loginState, String message) {
        loginResponse.loginState = loginState;
        if (message != null) {
            loginResponse.extra = message;
        }
        adapter.logI("onLoginResponse" + loginResponse);
        LoginUtil.loginCallback(loginResponse);
    }

    // Squares value modulo modulus; mode 1 uses plain arithmetic, any other mode avoids overflow.
    public static long mulMod(int mode, long value, long modulus) {
        // Splits value into 32-bit halves, value = high*2^32 + low, so value^2 = high^2*2^64 +
        // 2*high*low*2^32 + low^2, and each part is reduced without forming a 128-bit product.
        if (mode != 1) {
            long high = value >>> 32;
            long low = value & 0xffffffffL;
            // Multiplying high^2 by 2^32, adding the cross term and multiplying by 2^32 again
            // gives (high^2*2^64 + 2*high*low*2^32) mod modulus; a cross term with its sign bit
            // set is reduced as unsigned first.
            long highSquared = shiftRemainder(high * high, modulus);
            long cross = high * low * 2L;
            long partial = shiftRemainder(highSquared + (cross < 0L ? UnsignedLongs.remainder(cross, modulus) : cross), modulus);
            long lowSquared = UnsignedLongs.remainder(low * low, modulus);
            long sum = partial + lowSquared;
            // Comparing partial with modulus - lowSquared decides whether the sum reaches modulus
            // without relying on a sum that could overflow. Example: value 10, modulus 7 gives
            // partial 0 and lowSquared 100 mod 7 = 2, and since 0 < 5 the result is 2.
            return partial >= modulus - lowSquared ? sum - modulus : sum;
        }
        // The plain path is exact only while value * value fits in a signed long; for example 10 *
        // 10 % 7 = 2.
        return value * value % modulus;
    }

    // Returns value * 2^32 modulo modulus, using unsigned arithmetic.
    public static long shiftRemainder(long value, long modulus) {
        int remaining = 32;
        while (true) {
            // Shifts by as many bits as are free at the top, but no more than are still owed, then
            // reduces. The reduced value is below modulus, so with modulus below 2^63 each pass
            // frees at least one bit. Example: value 1, modulus 7 shifts all 32 bits at once and
            // returns 2^32 mod 7 = 4.
            int min = Math.min(remaining, Long.numberOfLeadingZeros(value));
            value = UnsignedLongs.remainder(value << min, modulus);
            remaining -= min;
            if (remaining <= 0) {
                return value;
            }
        }
    }

    /**
     * Maps 1-4 to 0-3 and 5-11 to 7-13, so 4, 5 and 6 are never returned; any other input reaches
     * throw null, which throws NullPointerException.
     */
    public static int mapToIndex(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            case 10:
                return 12;
            case 11:
                return 13;
            default:
                throw null;
        }
    }

    /**
     * Returns a name for codes 1 to 28; any other code throws NullPointerException through throw
     * null.
     */
    public static String getApiMethodName(int value) {
        switch (value) {
            case 1:
                return "phoneVibrate";
            case 2:
                return "getUniqueID";
            case 3:
                return "getModel";
            case 4:
                return "getBrand";
            case 5:
                return "getUUID";
            case 6:
                return "getIMEI";
            case 7:
                return "getIDFA";
            case 8:
                return "getTrackId";
            case 9:
                return "getIPAddress";
            case 10:
                return "getNetWorkType";
            case 11:
                return "getOSVersion";
            case 12:
                return "getTerminalInfo";
            case 13:
                return "chooseImageFromPhone";
            case 14:
                return "uploadFile";
            case 15:
                return "copyToClipboard";
            case 16:
                return "captureScreen";
            case 17:
                return "captureScreenToPhotosAlbum";
            case 18:
                return "installApk";
            case 19:
                return "exitApp";
            case 20:
                return "restartApp";
            case 21:
                return "checkApkInstalled";
            case 22:
                return "startUpApk";
            case 23:
                return "showToast";
            case 24:
                return "saveSplashSdkType";
            case 25:
                return "checkBootPermission";
            case 26:
                return "getVersionCode";
            case 27:
                return "getVersionName";
            case 28:
                return "agreePrivacyPolicy";
            default:
                throw null;
        }
    }

    /**
     * Same scheme as getApiMethodName, for codes 1 to 12.
     */
    public static String getMethodName(int value) {
        switch (value) {
            case 1:
                return "initBaseInfo";
            case 2:
                return "login";
            case 3:
                return "logout";
            case 4:
                return "loginGameSuccess";
            case 5:
                return "getUserInfo";
            case 6:
                return "charge";
            case 7:
                return "exit";
            case 8:
                return "getSdkType";
            case 9:
                return "getSdkVersion";
            case 10:
                return "showNativeAd";
            case 11:
                return "hideNativeAd";
            case 12:
                return "shareForMiniGame";
            default:
                throw null;
        }
    }

    /**
     * Maps 1-7 to 0-6 and 8 to 9; other inputs throw NullPointerException.
     */
    public static int mapSdkType(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 9;
            default:
                throw null;
        }
    }
}
