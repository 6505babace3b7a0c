/*
 * Picks an avatar image from the album, optionally crops it, and hands on the saved path.
 * pickImage parses a JSON config into the static photoPickConfig and runs a PickerLaunchTask on
 * the UI thread. onActivityResult then receives the album result, scales the bitmap down and saves
 * it under writablePath. It either starts a system crop activity or posts a LifecycleRunnable with
 * the file. A crop result comes back as REQUEST_CROP, is re-saved under writablePath and reported
 * to script by notifyImageSelected, which clears photoPickConfig. All state is static, so a new
 * pickImage replaces the config of any pick still in progress.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.sdk.PermissionRequestCode;
import app.task.LifecycleRunnable;

import com.cocos.lib.JsbBridgeWrapper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class ImagePicker {
    public static final String tag = ImagePicker.class.getSimpleName() + "...";
    /**
     * Request codes this class owns; onActivityResult acts only on these two and returns true only
     * for them.
     */
    public static final HashSet handledRequests;
    public static Handler handler;

    /**
     * The album image and the final crop go under writablePath, while the crop activity writes its
     * output under externalPath; both paths are read once when the class loads.
     */
    public static final String writablePath = StorageUtil.getWritablePath();
    public static final String externalPath = StorageUtil.getExternalFilePath();
    /**
     * Config of the current pick, set by pickImage and cleared by notifyImageSelected; while null,
     * the album step does not crop and notifyImageSelected sends nothing.
     */
    public static ImageOptions photoPickConfig;

    static {
        handledRequests = new HashSet<PermissionRequestCode>();
        handledRequests.add(PermissionRequestCode.REQUEST_ALBUM);
        handledRequests.add(PermissionRequestCode.REQUEST_CROP);
    }

    public static void log(String str) {
        LogUtil.i(tag + str);
    }


    /**
     * Created on first use and bound to the main looper, so runnables posted here run on the UI
     * thread.
     */
    public static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean onActivityResult(final Activity activity, int code, int resultCode, final Intent data) {
        log("onActivityResult code=" + code + ",resultCode=" + resultCode);
        // Finds the enum constant by linear search over its values; an unknown code stays DEFAULT,
        // which is not in handledRequests, so nothing is done and false is returned.
        PermissionRequestCode permissionRequestCode = PermissionRequestCode.DEFAULT;
        for (PermissionRequestCode prc : PermissionRequestCode.values()) {
            if (prc.code == code) {
                permissionRequestCode = prc;
                break;
            }
        }

        boolean handled = handledRequests.contains(permissionRequestCode);
        if (handled) {
            if (resultCode == Activity.RESULT_OK) {
                switch (permissionRequestCode) {
                    case REQUEST_ALBUM: {
                        boolean crop = false;
                        if (photoPickConfig != null) {
                            crop = photoPickConfig.isCrop();
                        }
                        log("handleImageFromAlbum crop=" + crop + ",SDK_INT=" + Build.VERSION.SDK_INT);
                        if (data != null && data.getData() != null) {
                            String destFileName = "ww_uploadhead.png";
                            ParcelFileDescriptor parcelFileDescriptor = null;
                            Bitmap bitmap = null;
                            // With cropping, the scaled image is saved under the same name the
                            // crop result later uses, so REQUEST_CROP replaces it in writablePath.
                            if (crop) {
                                destFileName = "ww_uploadhead_crop.jpg";
                            }
                            log("handleImageFromAlbum开始从相册获取图片, destFileName=" + destFileName);
                            try {
                                // The whole image is decoded at full size from the content URI; an
                                // IOException breaks out of the switch before anything is saved.
                                parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(data.getData(), "r");
                                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                                parcelFileDescriptor.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                log("handleImageFromAlbum 读取图片失败: " + e.getMessage());
                                break;
                            }
                            log("handleImageFromAlbum bitmap=" + bitmap);
                            if (bitmap != null) {
                                float srcWidth = bitmap.getWidth();
                                float srcHeight = bitmap.getHeight();
                                // 以 1024 为单位计算整数缩小倍数，至少为 1
                                int compressScale = (int) Math.max(srcWidth, srcHeight) / 1024;
                                compressScale = compressScale <= 0 ? 1 : compressScale;
                                // For a 4000x3000 photo the scale is 4000/1024 = 3, which gives
                                // 1333x1000; any image under 2048 px on its longer side gets scale
                                // 1 and keeps its size, because only whole-number factors are
                                // used.
                                int realWidth = (int) (srcWidth / compressScale);
                                int realHeight = (int) (srcHeight / compressScale);
                                File destFile = new File(writablePath, destFileName);
                                deleteFile(destFile);
                                log("compress realWidth=" + realWidth + ",desHeight=" + realHeight);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, realWidth, realHeight, true);
                                FileOutputStream fos = null;
                                try {
                                    // Creates writablePath if it is missing, so that
                                    // FileOutputStream can open the file.
                                    if (!destFile.getParentFile().exists()) {
                                        destFile.getParentFile().mkdirs();
                                    }
                                    deleteFile(destFile);
                                    fos = new FileOutputStream(destFile);
                                    // Written as JPEG at quality 100.
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    log("compress 保存成功: " + destFile.getAbsolutePath() + ", size=" + destFile.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failed write leaves the REQUEST_ALBUM case, as a failed
                                    // read does, so no broken file is cropped or sent.
                                    break;
                                } finally {
                                    try {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Names the same file that destFile just wrote.
                                File file = new File(writablePath, destFileName);
                                if (crop) {
                                    // The crop output goes to externalPath, and any earlier output
                                    // there is removed so that REQUEST_CROP cannot take an old
                                    // crop for a new one.
                                    File fileCrop = new File(externalPath, "ww_uploadhead_crop.jpg");
                                    deleteFile(fileCrop);
                                    Uri imageUri = FileUris.getUriForFile(activity, file);
                                    Uri cropImageUri = FileUris.getUriForFile(activity, fileCrop);
                                    log("cropPhoto 开始准备裁剪");
                                    log("cropPhoto fromUri=" + imageUri);
                                    log("cropPhoto fromFile=" + file.getAbsolutePath());
                                    log("cropPhoto 写入路径：" + fileCrop.getAbsolutePath());
                                    log("cropPhoto cropUri：" + cropImageUri);
                                    // Asks any activity that handles the CROP action for a square
                                    // 320x320 crop, written to cropImageUri and also returned as a
                                    // bitmap in the result's data extra, which REQUEST_CROP uses
                                    // as a fallback.
                                    Intent intent = new Intent("com.android.camera.action.CROP");
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    intent.setDataAndType(imageUri, "image/*");
                                    intent.putExtra("crop", "true");
                                    intent.putExtra("aspectX", 1);
                                    intent.putExtra("aspectY", 1);
                                    intent.putExtra("outputX", 320);
                                    intent.putExtra("outputY", 320);
                                    intent.putExtra("return-data", true);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
                                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                                    // The intent's grant flags cover its data URI, but the output
                                    // URI travels as an extra, so write access to it is granted to
                                    // every package that resolves the intent.
                                    for (ResolveInfo resolveInfo : resInfoList) {
                                        String packageName = resolveInfo.activityInfo.packageName;
                                        activity.grantUriPermission(packageName, cropImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    }

                                    // The result returns here with the REQUEST_CROP code; nothing
                                    // is sent to script before then.
                                    activity.startActivityForResult(intent, PermissionRequestCode.REQUEST_CROP.code);
                                    log("cropPhoto调裁剪结束");
                                } else {
                                    // Without cropping, the saved file goes to a LifecycleRunnable
                                    // with code 23, run on the main thread after 1.5 seconds;
                                    // notifyImageSelected is not called on this path.
                                    getHandler().postDelayed(new LifecycleRunnable(23, file), 1500);
                                }
                            }
                        } else {
                            log("handleImageFromAlbum: data 或 data.getData() 为空");
                        }
                    }
                    break;
                    case REQUEST_CROP: {
                        log("onImageFromCrop开始处理裁剪后的图片");
                        // The crop activity was asked to write externalCropFile, but the path sent
                        // to script in both branches is writableCropFile.
                        File externalCropFile = new File(externalPath, "ww_uploadhead_crop.jpg");
                        File writableCropFile = new File(writablePath, "ww_uploadhead_crop.jpg");
                        log("外部存储路径：" + externalCropFile.getAbsolutePath() + ", exists=" + externalCropFile.exists());
                        log("可写路径：" + writableCropFile.getAbsolutePath());
                        // A missing or empty external file means the crop app did not write its
                        // output, so the bitmap in the result's data extra is tried instead.
                        boolean canAccessFile = externalCropFile.exists() && externalCropFile.length() > 0;
                        if (canAccessFile) {
                            log("外部存储裁剪文件存在且有效，文件大小: " + externalCropFile.length());
                            try {
                                // Decoding and re-encoding copies the crop into writablePath as
                                // JPEG; if the file does not decode, nothing is written and
                                // nothing is sent.
                                Bitmap bitmap = BitmapFactory.decodeFile(externalCropFile.getAbsolutePath());
                                if (bitmap != null) {
                                    deleteFile(writableCropFile);
                                    FileOutputStream fos = new FileOutputStream(writableCropFile);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                    log("复制成功: " + writableCropFile.getAbsolutePath() + ", size=" + writableCropFile.length());
                                    // Script is notified only when a non-empty file now exists.
                                    if (writableCropFile.exists() && writableCropFile.length() > 0) {
                                        String imagePath = writableCropFile.getAbsolutePath();
                                        notifyImageSelected(imagePath);
                                    }
                                }
                            } catch (Exception e) {
                                log("复制文件失败: " + e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            log("外部存储裁剪文件不存在，尝试从Intent获取裁剪数据");
                            if (data != null && data.getExtras() != null && data.getExtras().containsKey("data")) {
                                // This is the small bitmap requested through return-data.
                                Bitmap bitmap = data.getExtras().getParcelable("data");
                                if (bitmap != null) {
                                    log("从Intent获取到Bitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                                    try {
                                        deleteFile(writableCropFile);
                                        FileOutputStream fos = new FileOutputStream(writableCropFile);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.flush();
                                        fos.close();
                                        log("直接保存到可写路径成功: " + writableCropFile.getAbsolutePath() + ", size=" + writableCropFile.length());
                                        if (writableCropFile.exists() && writableCropFile.length() > 0) {
                                            String imagePath = writableCropFile.getAbsolutePath();
                                            notifyImageSelected(imagePath);
                                        }
                                    } catch (Exception e) {
                                        log("保存Bitmap失败: " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Neither branch reports failure to script; this only logs it. If neither
                        // branch rewrote the file, it can still hold the uncropped copy from the
                        // album step, and then nothing is logged.
                        if (!writableCropFile.exists() || writableCropFile.length() == 0) {
                            log("最终检查：可写路径的文件不存在，所有方案都失败了");
                        }
                    }
                    break;
                }
            } else if (PermissionRequestCode.REQUEST_CROP == permissionRequestCode) {
                log("用户取消了裁剪");
            }
        }
        // Tells only whether the code belongs to this class, whatever resultCode was and whether
        // saving worked.
        return handledRequests.contains(permissionRequestCode);
    }

    /**
     * Logs the path after calling delete, without checking the result of delete.
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
            log("删除旧文件: " + file.getAbsolutePath());
        }
    }

    /**
     * Sends a JSON object with one "path" field holding imagePath to script, under the event name
     * from photoPickConfig.
     */
    public static void notifyImageSelected(String imagePath) {
        log("notifyImageSelected avatarPath=" + imagePath + ",config=" + photoPickConfig);
        if (photoPickConfig != null) {
            try {
                JSONObject info = new JSONObject();
                info.put("path", imagePath);
                String strInfo = info.toString();
                LogUtil.i(tag + "notifyImageSelected param=" + strInfo);
                String eventName = photoPickConfig.eventName;
                // A config without eventName falls back to the fixed upload-image event.
                if (eventName == null) {
                    eventName = "WWSDK_EVENT_UPLOAD_IMAGE";
                }
                LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + strInfo);
                JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, strInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log("警告: photoPickConfig 为 null");
        }
        // Cleared on every call, even when dispatch fails or there is no config, so each pickImage
        // leads to at most one notification.
        photoPickConfig = null;
    }

    public static boolean pickImage(String config) {
        // This local config hides the static field until it is stored below.
        ImageOptions photoPickConfig = new ImageOptions();
        try {
            JSONObject json = new JSONObject(config);
            // A missing "crop" key gives cropMode 1; invalid JSON also sets cropMode 1 and leaves
            // eventName unset.
            photoPickConfig.cropMode = json.optInt("crop", 1);
            photoPickConfig.eventName = json.optString("eventName", null);
        } catch (Throwable e) {
            e.printStackTrace();
            photoPickConfig.cropMode = 1;
        }
        // The config is stored before the activity check, so it stays set even when false is
        // returned.
        ImagePicker.photoPickConfig = photoPickConfig;
        log("pickImage config=" + photoPickConfig);
        Activity activity = ActivityNavigator.getActivity();
        if (activity == null) {
            log("pickImage: activity is null");
            return false;
        }
        PickerLaunchTask pickerLaunchTask = new PickerLaunchTask(activity);
        // Returns true as soon as the launch task is queued on the UI thread, before any image is
        // picked.
        activity.runOnUiThread(pickerLaunchTask);
        return true;
    }
}
