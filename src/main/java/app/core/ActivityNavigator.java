/*
 * Static helpers that, except for killProcess and toAppActivity, fetch the current activity from
 * GlobalObject on each call, so they need a live engine activity. They start intents to install
 * and launch apps, query the package manager and connectivity, scan network interfaces and post
 * toasts to the UI thread.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cocos.game.AppActivity;
import com.cocos.lib.GlobalObject;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device-side actions on the engine's current activity: apps, process, network and toasts.
 */
public final class ActivityNavigator {
    public static Activity getActivity() {
        return GlobalObject.getActivity();
    }

    public static String getPackageName() {
        return getActivity().getPackageName();
    }

    public static void installApk(String path) {
        Activity activity = getActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileUris gives a plain file-scheme Uri, and the read-grant flag lets the installer open
        // it.
        intent.setDataAndType(FileUris.getUriForFile(activity, new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static boolean checkApkInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details. Only a thrown NameNotFoundException
            // signals that the package is absent.
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Finishes the activity, then kills this process.
     */
    public static void killProcess(Activity activity) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The type name of the active network, such as "WIFI" or "MOBILE"; "" without one.
     */
    public static String getNetWorkType() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /**
     * The first IPv4 address that is not a loopback address; "" without one.
     */
    public static String getIpAddress() throws SocketException {
        // Interfaces and their addresses are walked in the order the system reports them, so which
        // address counts as first depends on that order.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }

    public static void startUpApk(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // The target is started with NEW_TASK, so it runs in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    public static void showToast(String msg) {
        // Posting to the UI thread lets callers on any thread show a toast.
        getActivity().runOnUiThread(new ToastTask(msg));
    }

    /**
     * Starts AppActivity and finishes the calling activity.
     */
    public static void toAppActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppActivity.class));
        activity.finish();
    }
}
