/*
 * Supplies device identifiers. One is the Android ID from system settings. The other is a
 * 32-character id kept in two files, a Downloads copy and an external-storage copy. getUUID reads
 * the Downloads copy first, falls back to the external copy, and generates a new id when both are
 * empty, then writes back whichever copies it needs. setUUID overwrites both copies with a given
 * id.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.cocos.lib.GlobalObject;

import java.util.UUID;

public class DeviceIdUtils {
    public static String getAndroID() {
        String androID = null;
        // Below API 29 the lookup is skipped. A null result is turned into an empty string, so
        // callers never receive null.
        if (Build.VERSION.SDK_INT >= 29) {
            Activity activity = GlobalObject.getActivity();
            androID = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            LogUtil.i("androID=" + androID);
        }
        if (androID == null) {
            androID = "";
        }
        return androID;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static String getUUID() {
        Activity activity = GlobalObject.getActivity();
        // The permission result is only logged. The reads below run either way, and their failures
        // are caught and printed.
        if (!PermissionManager.getInstance().checkAndRequestPermissions(activity, 99, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            LogUtil.i("checkAndRequestPermissions = false, UUID需要请求WRITE_EXTERNAL_STORAGE权限");
        }

        boolean writeToDownloads = false;
        String uuid = null;
        try {
            uuid = FileUtils.readFileFromDownloads(activity, "uniqueid1_ts.txt");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        // When the Downloads copy is missing or empty, the code falls back to the external file
        // and marks the Downloads copy to be recreated at the end.
        if (TextUtils.isEmpty(uuid)) {
            writeToDownloads = true;
            try {
                uuid = FileUtils.readFileFromExternal("System/uniqueid.txt");
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            if (!PermissionManager.getInstance().checkAndRequestPermissions(activity, 99, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                LogUtil.i("checkAndRequestPermissions = false, UUID需要请求WRITE_EXTERNAL_STORAGE权限");
            }
        }

        if (TextUtils.isEmpty(uuid)) {
            //不存就生成一个
            uuid = randomUUID();
            try {
                // A newly generated id is saved to the external file. If that write fails, the
                // error is printed and the id is still returned.
                FileUtils.writeFileToExternal("System/uniqueid.txt", uuid);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        // The Downloads copy is written when it was missing, whether the id came from the external
        // file or was freshly generated.
        if (writeToDownloads) {
            FileUtils.writeFileToDownloads(activity, "uniqueid1_ts.txt", uuid);
        }

        return uuid;
    }

    public static void setUUID(String uuid) {
        Activity activity = GlobalObject.getActivity();
        if (!PermissionManager.getInstance().checkAndRequestPermissions(activity, 99, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            LogUtil.i("checkAndRequestPermissions = false, UUID需要请求WRITE_EXTERNAL_STORAGE权限");
        }

        // A null or empty id writes nothing; only the read-permission check above runs.
        if (!TextUtils.isEmpty(uuid)) {
            if (!PermissionManager.getInstance().checkAndRequestPermissions(activity, 99, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                LogUtil.i("checkAndRequestPermissions = false, UUID需要请求WRITE_EXTERNAL_STORAGE权限");
            }
            try {
                FileUtils.writeFileToExternal("System/uniqueid.txt", uuid);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            try {
                FileUtils.writeFileToDownloads(activity, "uniqueid1_ts.txt", uuid);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String randomUUID() {
        // A random UUID with the hyphens removed, giving 32 hex characters. For example,
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
