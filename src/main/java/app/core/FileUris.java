/*
 * Turns a file into a plain file-scheme Uri built from its path.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUris {
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
