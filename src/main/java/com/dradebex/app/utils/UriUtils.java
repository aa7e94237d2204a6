package com.dradebex.app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Turns the Uri returned by the gallery picker into a readable file path, for the avatar upload
 * (GuestLoginActivity, ReviseInfoActivity). The callers try the four methods in turn and keep the
 * first non-null path; each returns null when its way does not give a file that can be read, and
 * the last one copies the picked content into the cache directory, which always works when the
 * content can be opened.
 */
public class UriUtils {

    private UriUtils() {
    }

    /**
     * file:// Uris, and the documents of the system providers (external storage, downloads, media)
     * mapped to their path; other content Uris through their _data column.
     */
    public static String getPathForUri(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return readable(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String authority = uri.getAuthority();
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // "primary:DCIM/a.jpg"
                    String[] split = docId.split(":", 2);
                    if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                        return readable(Environment.getExternalStorageDirectory() + "/" + split[1]);
                    }
                    return null;
                }
                if ("com.android.providers.downloads.documents".equals(authority)) {
                    if (docId.startsWith("raw:")) {
                        return readable(docId.substring(4));
                    }
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return readable(queryData(context.getContentResolver(), contentUri, null, null));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if ("com.android.providers.media.documents".equals(authority)) {
                    // "image:123"
                    String[] split = docId.split(":", 2);
                    if (split.length != 2) return null;
                    Uri contentUri;
                    switch (split[0]) {
                        case "image":
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                        default:
                            return null;
                    }
                    return readable(queryData(context.getContentResolver(), contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]}));
                }
                return null;
            }
            return readable(queryData(context.getContentResolver(), uri, null, null));
        } catch (Exception e) {
            MyLog.d("UriUtils", "getPathForUri failed: " + e);
            return null;
        }
    }

    /**
     * The _data column of the content Uri itself.
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        if (uri == null || contentResolver == null) return null;
        try {
            return readable(queryData(contentResolver, uri, null, null));
        } catch (Exception e) {
            MyLog.d("UriUtils", "getFilePathFromContentUri failed: " + e);
            return null;
        }
    }

    /**
     * Looks the picked image up in MediaStore by its numeric id, the last path segment of the Uri
     * (e.g. content://media/external/images/media/42 or a photo-picker Uri ending in the id).
     */
    public static String getImagePathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        String last = uri.getLastPathSegment();
        if (last == null) return null;
        if (last.contains(":")) {
            last = last.substring(last.lastIndexOf(':') + 1);
        }
        if (!TextUtils.isDigitsOnly(last) || last.isEmpty()) return null;
        try {
            return readable(queryData(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{last}));
        } catch (Exception e) {
            MyLog.d("UriUtils", "getImagePathFromUri failed: " + e);
            return null;
        }
    }

    /**
     * Copies the content behind the Uri (given as its string form) into the cache directory and
     * returns the copy's path. The copy is named after the content type, e.g. "pick_<time>.jpg",
     * because the upload takes the extension from the path.
     */
    public static String getImageStreamFromExternal(Context context, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) return null;
        Uri uri = Uri.parse(uriString);
        ContentResolver resolver = context.getContentResolver();
        String ext = null;
        String type = null;
        try {
            type = resolver.getType(uri);
        } catch (Exception ignored) {
        }
        if (type != null) {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        if (TextUtils.isEmpty(ext)) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uriString);
        }
        if (TextUtils.isEmpty(ext)) {
            ext = "jpg";
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File out = new File(dir, "pick_" + System.currentTimeMillis() + "." + ext.toLowerCase(Locale.ROOT));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            MyLog.d("UriUtils", "copy of picked content failed: " + e);
            out.delete();
            return null;
        }
        if (out.length() == 0) {
            out.delete();
            return null;
        }
        return out.getAbsolutePath();
    }

    private static String queryData(ContentResolver resolver, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = resolver.query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        return null;
    }

    /**
     * The path when it names a file the app can read, else null (e.g. a _data path that scoped
     * storage does not let the app open).
     */
    private static String readable(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        return file.isFile() && file.canRead() ? path : null;
    }
}
