/*
 * Drives AppActivity's device queries through the script bridge and checks the answers against
 * Robolectric's shadowed Build, system services, package manager, process and network state. Each
 * call returns the last answer sent back under the same event name. Each test sets the shadow
 * state first, then calls the bridge, and then reads back either the answer or the shadow's record
 * of the effect, such as the started intent, the vibration length or the toast text.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import app.core.PrefKey;
import app.core.PrefsManager;
import app.platform.DeviceIdHelper;

public class DeviceApiTest extends AppTestBase {

    @Test
    public void deviceInfo() {
        ShadowBuild.setBrand("Big Brand");
        ShadowBuild.setModel("Model X 1");
        assertEquals("Model X 1", call("getModel", "{}", "getModel"));
        assertEquals("Big Brand", call("getBrand", "{}", "getBrand"));
        assertEquals(Build.VERSION.RELEASE, call("getOSVersion", "{}", "getOSVersion"));
        // getTerminalInfo removes the spaces from brand and model and joins the two with one
        // space: "Big Brand" and "Model X 1" give "BigBrand ModelX1".
        assertEquals("BigBrand ModelX1", call("getTerminalInfo", "{}", "getTerminalInfo"));
        assertEquals("", call("getIMEI", "{}", "getIMEI"));
    }

    @Test
    public void uniqueIdIsOneStoredGuid() {
        // Clearing the cached GUID makes the first call create one and store it in the GUID
        // preferences under uuid; the later calls, getUUID included, return that same stored
        // value.
        DeviceIdHelper.cachedGuid = null;
        String id = call("getUniqueID", "{}", "getUniqueID");
        // Thirty-six characters of lowercase hex and dashes is the shape of a formatted UUID.
        assertTrue(id.matches("[0-9a-f-]{36}"));
        assertEquals(id, activity.getSharedPreferences("GUID", 0).getString("uuid", ""));
        assertEquals(id, call("getUUID", "{}", "getUUID"));
        assertEquals(id, call("getUniqueID", "{}", "getUniqueID"));
    }

    @Test
    public void vibrateClipboardAndToast() {
        call("phoneVibrate", "500", "phoneVibrate");
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // The bridge argument is the vibration length in milliseconds.
        assertEquals(500, vibrator.getMilliseconds());

        call("copyToClipboard", "invite-42", "copyToClipboard");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        call("showToast", "hello", "showToast");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionsAndInstalledApps() {
        assertEquals("1", call("getVersionCode", "{}", "getVersionCode"));
        assertEquals("1.0", call("getVersionName", "{}", "getVersionName"));
        // The app's own package is installed, so the check answers true, while an unknown package
        // answers false.
        assertEquals("true", call("checkApkInstalled", activity.getPackageName(), "checkApkInstalled"));
        assertEquals("false", call("checkApkInstalled", "com.absent.app", "checkApkInstalled"));
        assertEquals("", call("getTrackId", "{}", "getTrackId"));
    }

    @Test
    public void installStartAndExit() {
        // A plain path becomes a file URI on an ACTION_VIEW intent carrying the package-archive
        // MIME type.
        call("installApk", "/sdcard/update.apk", "installApk");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file:///sdcard/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The argument is a package and an activity class separated by a comma, and the two become
        // the started intent's component.
        call("startUpApk", "com.other.app,com.other.app.MainActivity", "startUpApk");
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.other.app", start.getComponent().getPackageName());
        assertEquals("com.other.app.MainActivity", start.getComponent().getClassName());

        // exitApp both finishes the activity and kills the process.
        call("exitApp", "{}", "exitApp");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void splashTypeAndBootPermission() {
        String key = PrefKey.SplashSdkType.getKey();
        call("saveSplashSdkType", "7", "saveSplashSdkType");
        assertEquals(7, PrefsManager.getInstance().getInt(key));
        // A non-numeric argument leaves the stored type at 7 instead of overwriting it.
        call("saveSplashSdkType", "seven", "saveSplashSdkType");
        assertEquals(7, PrefsManager.getInstance().getInt(key));
        assertEquals("true", call("checkBootPermission", "{}", "checkBootPermission"));
    }

    @Test
    public void networkTypeAndAddress() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance leaves mTypeName unset, so it is set by reflection, and getNetWorkType
        // answers with that name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).setActiveNetworkInfo(wifi);
        assertEquals("WIFI", call("getNetWorkType", "{}", "getNetWorkType"));
        // With no active network the answer is empty.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("", call("getNetWorkType", "{}", "getNetWorkType"));

        // The address depends on the host's interfaces, so only its shape is checked: either empty
        // or a dotted IPv4 address, and never loopback.
        String ip = call("getIPAddress", "{}", "getIPAddress");
        assertTrue(ip, ip.isEmpty() || ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        assertNotEquals("127.0.0.1", ip);
    }
}
