/*
 * Checks PermissionManager's queue of runtime-permission requests and the routing of results to
 * the channel SDK. answer() delivers results through Activity's non-public
 * dispatchRequestPermissionsResult, so AppActivity's onRequestPermissionsResult runs as it would
 * on a device. queue() leaves one request in flight and a second one waiting, and each test then
 * answers the first.
 */
package com.cocos.game;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.core.PermissionManager;
import cn.velretix.sdk.third.SboranSDKAdapter;

public class PermissionTest extends AppTestBase {
    /** Delivers the answer to a permission request as the framework does. */
    private void answer(int requestCode, String permission, int result) throws Exception {
        answer(requestCode, new String[]{permission}, new int[]{result});
    }

    private void answer(int requestCode, String[] permissions, int[] results) throws Exception {
        // The permission names and results travel to the activity in these two extras of the
        // result intent.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The method is not public, so it is looked up by reflection and made accessible.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, requestCode, data);
    }

    private PermissionManager queue(int... codes) {
        PermissionManager manager = PermissionManager.getInstance();
        // The manager is obtained through getInstance, so requests left from earlier tests are
        // cleared first.
        manager.pendingRequests.clear();
        // Neither permission is granted, so both calls return false; only the first request
        // reaches the activity, and the second waits in pendingRequests.
        assertFalse(manager.checkAndRequestPermissions(activity, codes[0], new String[]{CAMERA}));
        assertFalse(manager.checkAndRequestPermissions(activity, codes[1], new String[]{RECORD_AUDIO}));
        assertEquals(codes[0], shadowOf(activity).getLastRequestedPermission().requestCode);
        return manager;
    }

    @Test
    public void queuedRequestStartsWhenTheFirstIsAnswered() throws Exception {
        PermissionManager manager = queue(1020, 1023);
        // Answering the first request, even with a denial, starts the waiting RECORD_AUDIO request
        // under its own code, which stays pending until it is answered.
        answer(1020, CAMERA, PackageManager.PERMISSION_DENIED);
        assertEquals(1023, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(RECORD_AUDIO), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(Collections.singleton(1023), manager.pendingRequests.keySet());
    }

    @Test
    public void queuedRequestGrantedMeanwhileIsDropped() throws Exception {
        PermissionManager manager = queue(1020, 1023);
        // With RECORD_AUDIO granted before the first answer, the waiting request is dropped
        // instead of asked, so the last request seen is still 1020 and nothing remains pending.
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        answer(1020, CAMERA, PackageManager.PERMISSION_DENIED);
        assertEquals(1020, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(manager.pendingRequests.isEmpty());
        // An already granted permission makes the call return true without queuing anything.
        assertTrue(manager.checkAndRequestPermissions(activity, 1023, new String[]{RECORD_AUDIO}));
    }

    @Test
    public void resultReachesTheSdkWhoseCodeItCarries() throws Exception {
        // The recording SDK installs itself as the default SDK; its pay code plays no part here.
        RecordingSdk sdk = new RecordingSdk(222, true);
        int code = SboranSDKAdapter.getInstance().getRequestCode();
        // A neighbouring code never reaches the SDK; only its own request code does.
        answer(code + 1, CAMERA, PackageManager.PERMISSION_DENIED);
        answer(code, CAMERA, PackageManager.PERMISSION_DENIED);
        assertEquals(Collections.singletonList(code), sdk.permissionResults);
        // An interrupted request brings empty arrays.
        answer(code, new String[0], new int[0]);
        // The empty answer is forwarded as well, so the code is now recorded twice.
        assertEquals(Arrays.asList(code, code), sdk.permissionResults);
    }
}
