package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import app.core.ImagePicker;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest extends AppTestBase {

    @Override
    protected void device() {
        super.device();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private File image(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int[] size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    private ShadowActivity.IntentForResult started(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    private void answerAlbum(int width, int height) throws Exception {
        ShadowActivity.IntentForResult album = started(1025);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picked = Uri.fromFile(image(new File(activity.getCacheDir(), "picked.png"), width, height));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void pickedImageIsScaledSavedAndSentAfterADelay() throws Exception {
        assertEquals("true", call("chooseImageFromPhone", "{\"crop\":0}", "chooseImageFromPhone"));
        answerAlbum(3000, 2000);
        assertNull(last("WWSDK_EVENT_UPLOAD_IMAGE"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String path = new JSONObject(last("WWSDK_EVENT_UPLOAD_IMAGE")).getString("path");
        assertEquals(new File(ImagePicker.writablePath, "ww_uploadhead.png").getAbsolutePath(), path);
        // 3000 / 1024 gives scale 2.
        assertEquals(1500, size(path)[0]);
        assertEquals(1000, size(path)[1]);
    }

    @Test
    public void croppedImageComesFromTheCropResult() throws Exception {
        call("chooseImageFromPhone", "{\"eventName\":\"onHead\"}", "chooseImageFromPhone");
        answerAlbum(800, 600);
        ShadowActivity.IntentForResult crop = started(1026);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        String scaled = new File(ImagePicker.writablePath, "ww_uploadhead_crop.jpg").getAbsolutePath();
        // Under 1024 the size is kept.
        assertEquals(800, size(scaled)[0]);

        image(new File(ImagePicker.externalPath, "ww_uploadhead_crop.jpg"), 320, 320);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        String path = new JSONObject(last("onHead")).getString("path");
        assertEquals(scaled, path);
        assertEquals(320, size(path)[0]);
    }
}
