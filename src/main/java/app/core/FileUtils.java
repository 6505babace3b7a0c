/*
 * Resolves each name against either the Downloads directory or the external storage root, then
 * passes it to one UTF-8 read helper or one UTF-8 write helper.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Plain text files in the public Downloads folder and under external storage. A missing file
 * reads as null; a failed write is only logged.
 */
public final class FileUtils {
    public static String readFileFromDownloads(Context context, String name) throws IOException {
        return read(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name));
    }

    public static String readFileFromExternal(String path) throws IOException {
        return read(new File(Environment.getExternalStorageDirectory(), path));
    }

    public static void writeFileToDownloads(Context context, String name, String text) {
        write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name), text);
    }

    public static void writeFileToExternal(String path, String text) {
        write(new File(Environment.getExternalStorageDirectory(), path), text);
    }

    private static String read(File file) throws IOException {
        // The whole file is loaded into memory at once. A file that exists but cannot be read
        // throws IOException rather than returning null.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private static void write(File file, String text) {
        try {
            // Missing parent directories are created first. The mkdirs result is not checked, so a
            // failure shows up as the write's IOException.
            file.getParentFile().mkdirs();
            // With no options, Files.write creates or truncates the file, so any earlier text is
            // replaced.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.e("FileUtils write " + file + " err " + e);
        }
    }
}
