/*
 * Exercises ImagePicker's album, crop, screen-capture and upload paths end to end. The script's
 * call starts an activity for result, the test answers it through the shadow activity with a PNG
 * it wrote itself, and the resulting file's decoded bounds are compared. NATIVE graphics mode
 * makes Bitmap compress and decode produce real image files, so their sizes can be read back with
 * inJustDecodeBounds. Uploads go to a loopback HttpServer on a free port, which records each
 * request's Content-Type and body.
 */
package com.cocos.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import app.core.ImagePicker;
import app.core.StorageUtil;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest extends AppTestBase {

    @Override
    protected void device() {
        // Keeps the base device setup and reports external storage as mounted.
        super.device();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a blank ARGB bitmap of the given size as a PNG, creating the parent folders first,
     * and returns the same file.
     */
    private File image(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int[] size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Takes the next activity started for result and fails unless its request code matches.
     */
    private ShadowActivity.IntentForResult started(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    private void answerAlbum(int width, int height) throws Exception {
        // The album pick uses request code 1025 with ACTION_PICK.
        ShadowActivity.IntentForResult album = started(1025);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picked = Uri.fromFile(image(new File(activity.getCacheDir(), "picked.png"), width, height));
        // The picked file's URI comes back as the result data, as a gallery app would return it.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void pickedImageIsScaledSavedAndSentAfterADelay() throws Exception {
        // crop set to 0 skips the crop step, so the picked image is processed directly.
        assertEquals("true", call("chooseImageFromPhone", "{\"crop\":0}", "chooseImageFromPhone"));
        answerAlbum(3000, 2000);
        // Nothing is sent at the moment the result arrives; the event exists once the main looper
        // has advanced 1500 ms.
        assertNull(last("WWSDK_EVENT_UPLOAD_IMAGE"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String path = new JSONObject(last("WWSDK_EVENT_UPLOAD_IMAGE")).getString("path");
        assertEquals(new File(ImagePicker.writablePath, "ww_uploadhead.png").getAbsolutePath(), path);
        // 3000 / 1024 gives scale 2.
        assertEquals(1500, size(path)[0]);
        // Both sides are halved, so 3000 x 2000 becomes 1500 x 1000.
        assertEquals(1000, size(path)[1]);
    }

    @Test
    public void croppedImageComesFromTheCropResult() throws Exception {
        // Without a crop key the crop step runs, and the answer goes under the given event name
        // onHead.
        call("chooseImageFromPhone", "{\"eventName\":\"onHead\"}", "chooseImageFromPhone");
        answerAlbum(800, 600);
        ShadowActivity.IntentForResult crop = started(1026);
        // The crop activity uses request code 1026 and the camera CROP action.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Before the crop answers, the picked image has already been written into the writable
        // folder, with its size kept.
        String scaled = new File(ImagePicker.writablePath, "ww_uploadhead_crop.jpg").getAbsolutePath();
        // Under 1024 the size is kept.
        assertEquals(800, size(scaled)[0]);

        // Acts as the crop app's output: a 320 x 320 image at the external path; after the result,
        // the writable file holds this content and its path is reported.
        image(new File(ImagePicker.externalPath, "ww_uploadhead_crop.jpg"), 320, 320);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        String path = new JSONObject(last("onHead")).getString("path");
        assertEquals(scaled, path);
        assertEquals(320, size(path)[0]);
    }

    @Test
    public void screenCaptureIsAPngOfTheWindowsSize() throws Exception {
        // The capture is written as ww_screenshot.png in StorageUtil's writable folder, at the
        // decor view's width and height.
        call("captureScreen", "{\"eventName\":\"onShot\"}", "captureScreen");
        String path = new JSONObject(last("onShot")).getString("path");
        assertEquals(new File(StorageUtil.getWritablePath(), "ww_screenshot.png").getAbsolutePath(), path);
        View decor = activity.getWindow().getDecorView();
        assertTrue(decor.getWidth() > 0);
        assertArrayEquals(new int[]{decor.getWidth(), decor.getHeight()}, size(path));
        // Bytes 1 to 3 of a PNG signature read PNG, which checks the file's format and not just
        // its name.
        assertEquals("PNG", new String(Files.readAllBytes(new File(path).toPath()), 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void albumCaptureIsOneMediaStoreImage() throws Exception {
        // An empty argument is accepted, and the answer's path is the content URI of the new row.
        String uri = new JSONObject(call("captureScreenToPhotosAlbum", "", "captureScreenToPhotosAlbum")).getString("path");
        assertTrue(uri.startsWith("content://"));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        // Exactly one row is inserted, and it lies under the MediaStore images collection.
        assertTrue(inserts.get(0).getUri().toString().startsWith("content://" + MediaStore.AUTHORITY + "/"));
        assertTrue(inserts.get(0).getUri().getPath().contains("/images/"));
    }

    @Test
    public void uploadPostsTheFileAsMultipartAndAMissingFileFails() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/up", exchange -> {
            // ISO-8859-1 maps each byte to one char, so the PNG bytes can be searched in the body
            // as text.
            bodies.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] answer = "stored 7".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            File photo = image(new File(activity.getCacheDir(), "head.png"), 4, 4);
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/up";
            call("uploadFile", new JSONObject().put("url", url).put("path", photo.getPath()).put("eventName", "onUp").toString(), "uploadFile");
            // The upload answers from another thread, so await keeps running the main looper until
            // onUp arrives.
            JSONObject answer = new JSONObject(await("onUp"));
            // ret 1 marks success, and data carries the server's response body.
            assertEquals(1, answer.getInt("ret"));
            assertEquals("stored 7", answer.getString("data"));
            assertEquals(1, bodies.size());
            assertTrue(bodies.get(0).startsWith("multipart/form-data; boundary="));
            assertTrue(bodies.get(0).contains("Content-Disposition: form-data; name=\"file\"; filename=\"head.png\""));
            // The file's raw bytes appear unchanged inside the multipart body.
            assertTrue(bodies.get(0).contains(new String(Files.readAllBytes(photo.toPath()), StandardCharsets.ISO_8859_1)));

            call("uploadFile", new JSONObject().put("url", url).put("path", "/absent.png").put("eventName", "onMiss").toString(), "uploadFile");
            // A missing file answers with ret 2 and sends no request, as the server's count stays
            // at one.
            assertEquals(2, new JSONObject(await("onMiss")).getInt("ret"));
            assertEquals(1, bodies.size());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running.
            server.stop(0);
        }
    }
}
