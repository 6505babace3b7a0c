/*
 * Chooses where the app keeps files. init uses the app-specific external files directory when
 * external storage is mounted, and the internal files directory otherwise. It records the internal
 * path as writablePath and creates the chosen directory if it is missing. The getters return these
 * static fields, so they stay null until init has run.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    public static String writablePath;
    public static File externalFiles = null;

    public static void init(Context context) {
        // getExternalFilesDir can return null. The absolute-path call below would then throw,
        // which the catch logs.
        if(isExternalStorageWritable()) externalFiles = context.getExternalFilesDir(null);
        else externalFiles = context.getFilesDir();

        // Always the internal files directory, whichever branch was taken above.
        writablePath = context.getFilesDir().getAbsolutePath();

        LogUtil.i("StorageUtils:init" + " externalFiles=" + externalFiles);
        try{
            File folder = new File(externalFiles.getAbsolutePath());
            if(!folder.exists()){
                folder.mkdirs();
            }
        }catch( Exception e ){
            LogUtil.e("StorageUtils:mkdirs error= " + e);
        }
    }

    public static File getExternalFiles() {
        return externalFiles;
    }

    public static String getExternalFilePath() {
        return externalFiles.getAbsolutePath();
    }

    public static String getWritablePath() {
        return writablePath;
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts; a read-only mount gives false.
        boolean mounted = Environment.MEDIA_MOUNTED.equalsIgnoreCase(state);
        LogUtil.i("StorageUtils:isExternalStorageWritable" + " mounted=" + mounted + "," +
                "storageState=" + state
        );
        return mounted;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount also counts as readable.
        boolean mounted = Environment.MEDIA_MOUNTED.equalsIgnoreCase(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equalsIgnoreCase(state);
        return mounted;
    }
}
