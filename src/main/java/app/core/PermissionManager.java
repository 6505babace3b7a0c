package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cocos.lib.JsbBridgeWrapper;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.script.SdkManager;
import app.script.SdkManagerHolder;
import app.sdk.Permissions;
import app.sdk.SDKEnum;
import sdk.bridge.SdkDelegate;

/**
 * 开机请求用户权限。SdkApi.checkBootPermission
 */
public final class PermissionManager {
    public static PermissionManager getInstance() {
        return PermissionManagerHolder.instance;
    }

    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * NOTE: 外部可直接调用.
     *
     * @return true if all listed permissions are granted, or must dialog to request it.
     */
    public boolean checkAndRequestPermissions(Activity activity, int requestCode,
                                              String[] permissionsNeed,
                                              String[] permissionsOptional) {
        // Below API 23, permissions are granted at install time, so this returns true.
        if (!greaterThanM()) {
            return true;
        }
        // 高于六的版本
        Set<String> permissions = getUnGrantedPermissions(activity, permissionsNeed);
        // need permissions
        boolean haveGranted = permissions.isEmpty();
        permissions.addAll(getUnGrantedPermissions(activity, permissionsOptional));
        String unGrantedList = String.valueOf(permissions);
        LogUtil.i("checkAndRequestPermissions" + " haveGranted=" + haveGranted
                + ",requestCode=" + requestCode + ",unGrantedList=" + unGrantedList
                + ",containsKey=" + this.pendingRequests.containsKey(requestCode));
        // A code that is already queued is resolved now, or asked for again with its missing
        // permissions.
        if (this.pendingRequests.containsKey(requestCode)) {
            if (haveGranted) {
                // 请求此权限的有，但是所要的权限都有的。
                this.pendingRequests.remove(requestCode);
                // 应该下一个没满足的了
                goNextRequest(activity);
            } else {
                // 请求的有，但是有些权限没有的。
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
            }
            return haveGranted;
        }
        if (haveGranted) {
            return true;
        }

        String[] unGrantedArray = permissions.toArray(new String[0]);
        // not request
        this.pendingRequests.put(requestCode, unGrantedArray);
        // A new request opens a dialog only when the queue was empty. Otherwise it waits for
        // goNextRequest.
        if (this.pendingRequests.size() == 1) {
            // 没有其他待处理的请求，直接请求。
            ActivityCompat.requestPermissions(activity, unGrantedArray, requestCode);
        }
        return false;
    }

    /**
     * Keyed by request code, so a code queued again replaces its earlier permission list.
     */
    public final HashMap<Integer, String[]> pendingRequests = new HashMap<>();

    public void checkAndRequestAllNeedPermissions(Activity activity, int requestCode) {
        this.checkAndRequestPermissions(activity, requestCode, Permissions.EMPTY_PERMISSIONS);
    }

    /**
     * NOTE: 外部可直接调用.
     *
     * @return true if all listed permissions are granted, or must dialog to request it.
     */
    public boolean checkAndRequestPermissions(Activity activity, int requestCode,
                                              String[] permissionsNeed) {

        return checkAndRequestPermissions(activity, requestCode,
                permissionsNeed, new String[0]);
    }

    public void goNextRequest(Activity activity) {
        if (!pendingRequests.isEmpty()) {
            // Takes whichever code the HashMap yields first, so the queued order is not kept.
            Set<Integer> set = pendingRequests.keySet();
            Iterator<Integer> iter = set.iterator();
            if (iter.hasNext()) {
                Integer nextRequestCode = iter.next();
                checkAndRequestPermissions(activity, nextRequestCode,
                        pendingRequests.get(nextRequestCode), new String[0]);
            }
        }
    }

    /**
     * @return false if any one of listed is {@link android.content.pm.PackageManager#PERMISSION_DENIED}.
     */
    public boolean verifyPermissions(Activity activity, String... perms) {
        if (activity == null) {
            return false;
        }
        if (perms == null || perms.length == 0 || !greaterThanM()) {
            return true;
        }
        for (String permission : perms) {
            if (greaterThanM()) {
                if (PackageManager.PERMISSION_DENIED == activity.checkSelfPermission(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean greaterThanM() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void sendBootPermissionRet(boolean permissionRet) {
        final String eventName = "checkBootPermission";
        String args = String.valueOf(permissionRet);
        LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + args);
        JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, args);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("PermissionUtil" + " onRequestPermissionsResult"
                + " requestCode=" + requestCode
                + ",permissions=" + Arrays.toString(permissions)
                + ",grantResults=" + Arrays.toString(grantResults)
        );

        // Removed before the SDK callbacks run, so a callback that queues the same code again adds
        // a new entry.
        this.pendingRequests.remove(requestCode);

        // Only SDKs whose request code matches receive the result.
        for (SDKEnum enumType : (Collection<SDKEnum>) SdkManagerHolder.sharedInstance.sdkMap.values()) {
            SdkDelegate sdk = SdkManager.createSdk(enumType);
            if (null == sdk) continue;
            if (sdk.getRequestCode() != requestCode) continue;
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        goNextRequest(activity);
    }

    public Set<String> getNeedUnGrantedPermissions(Activity activity) {
        return getUnGrantedPermissions(activity, Permissions.EMPTY_PERMISSIONS);
    }

    public Set<String> getOptionalUnGrantedPermissions(Activity activity) {
        return getUnGrantedPermissions(activity, Permissions.NETWORK_PERMISSIONS);
    }

    public Set<String> getUnGrantedPermissions(Activity activity, String... permissions) {
        Set<String> unAuthorizedList = new HashSet<>();
        // Returns an empty set below API 23 or when the activity or permission list is null.
        if (!greaterThanM() || null == activity || null == permissions) {
            return unAuthorizedList;
        }
        for (final String permission : permissions) {
            if (!greaterThanM()) {
                continue;
            }
            int grantResult = activity.checkSelfPermission(permission);
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                unAuthorizedList.add(permission);
            }
        }
        LogUtil.i("PermissionManager" + " getUnGrantedPermissions"
                + " list=" + unAuthorizedList);
        return unAuthorizedList;
    }
}
