package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import app.sdk.PermissionRequestCode;

/**
 * Opens the album picker for images when run; the result comes back under REQUEST_ALBUM. Post it
 * to the UI thread.
 */
public final class PickerLaunchTask implements Runnable {
    public final Activity activity;

    public PickerLaunchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PermissionRequestCode.REQUEST_ALBUM.code);
    }
}
