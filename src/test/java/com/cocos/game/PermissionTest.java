package com.cocos.game;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.core.PermissionManager;
import cn.velretix.sdk.third.SboranSDKAdapter;

public class PermissionTest extends AppTestBase {
    private final int[] denied = {PackageManager.PERMISSION_DENIED};

    private PermissionManager queue(int... codes) {
        PermissionManager manager = PermissionManager.getInstance();
        manager.pendingRequests.clear();
        assertFalse(manager.checkAndRequestPermissions(activity, codes[0], new String[]{CAMERA}));
        assertFalse(manager.checkAndRequestPermissions(activity, codes[1], new String[]{RECORD_AUDIO}));
        assertEquals(codes[0], shadowOf(activity).getLastRequestedPermission().requestCode);
        return manager;
    }

    @Test
    public void queuedRequestStartsWhenTheFirstIsAnswered() {
        PermissionManager manager = queue(1020, 1023);
        activity.onRequestPermissionsResult(1020, new String[]{CAMERA}, denied);
        assertEquals(1023, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(RECORD_AUDIO), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(Collections.singleton(1023), manager.pendingRequests.keySet());
    }

    @Test
    public void queuedRequestGrantedMeanwhileIsDropped() {
        PermissionManager manager = queue(1020, 1023);
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        activity.onRequestPermissionsResult(1020, new String[]{CAMERA}, denied);
        assertEquals(1020, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(manager.pendingRequests.isEmpty());
        assertTrue(manager.checkAndRequestPermissions(activity, 1023, new String[]{RECORD_AUDIO}));
    }

    @Test
    public void resultReachesTheSdkWhoseCodeItCarries() {
        RecordingSdk sdk = new RecordingSdk(222, true);
        int code = SboranSDKAdapter.getInstance().getRequestCode();
        activity.onRequestPermissionsResult(code + 1, new String[]{CAMERA}, denied);
        activity.onRequestPermissionsResult(code, new String[]{CAMERA}, denied);
        assertEquals(Collections.singletonList(code), sdk.permissionResults);
    }
}
