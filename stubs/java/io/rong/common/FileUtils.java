// Stand-in for RongCloud's io.rong.common.FileUtils: tells whether a file:// or content:// Uri
// points at something that can be read.
package io.rong.common;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
