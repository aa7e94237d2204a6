/*
 * Uploads a file with HTTP PUT on a new background thread and reports the result through an
 * onUpdateCall; it also sorts a Uri into image, video or unknown. The upload streams the file in 1
 * KB chunks, picks Content-Type from the end of the file name, and counts only status 200 as
 * success. Callbacks run on the worker thread, so a caller that updates the UI from them must post
 * the work to the main thread. The media type check tries the MIME type first and falls back to
 * the file extension in the path.
 */
package com.dradebex.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class UpLoadImgUtils {

    /**
     * objectKey is not sent with the request; it is only passed back to onSuccess so the caller
     * can tell which upload finished.
     */
    public static void uploadImage(File imageFile, final String url, String objectKey, onUpdateCall call) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL uploadUrl = new URL(url);
                    connection = (HttpURLConnection) uploadUrl.openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    // Suffix checks are case-sensitive, so photo.PNG or a .gif file matches no
                    // branch and no Content-Type header is set here.
                    if (imageFile.getName().endsWith(".png")) {
                        connection.setRequestProperty("Content-Type", "image/png");
                    } else if (imageFile.getName().endsWith(".mp4")) {
                        connection.setRequestProperty("Content-Type", "video/mp4");
                    } else if (imageFile.getName().endsWith(".log")) {
                        connection.setRequestProperty("Content-Type", "text/plain");
                    } else if (imageFile.getName().endsWith(".jpg")) {
                        // .jpg is sent as image/jpg, while .jpeg gets image/jpeg.
                        connection.setRequestProperty("Content-Type", "image/jpg");
                    } else if (imageFile.getName().endsWith(".jpeg")) {
                        connection.setRequestProperty("Content-Type", "image/jpeg");
                    }
                    // Try-with-resources closes both streams, which finishes the request body,
                    // before getResponseCode reads the reply.
                    try (OutputStream outputStream = connection.getOutputStream();
                         FileInputStream inputStream = new FileInputStream(imageFile)) {
                        byte[] buffer = new byte[1024];
                        int bytesRead = -1;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                    int responseCode = connection.getResponseCode();
                    String message = connection.getResponseMessage();
                    // Only exactly 200 counts; 201 or 204, for example, goes to onFailed with the
                    // status message.
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        //成功
                        call.onSuccess(objectKey);
                    } else {
                        call.onFailed(message);
                    }
                    // addLog false keeps these lines in logcat only, out of the log file.
                    MyLog.d(UpLoadImgUtils.class,responseCode+"--",false);
                    MyLog.d(UpLoadImgUtils.class,message,false);
                } catch (Exception e) {
                    e.printStackTrace();
                    call.onFailed(e.getMessage());
                } finally {
                    // connection is still null if the URL or openConnection failed, so it is
                    // checked before disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }


    /**
     * Both methods are called from the upload thread.
     */
    public interface onUpdateCall{

        void onSuccess(String objectKey);

        void onFailed(String msg);

    }


    public static String getMediaTypeSafely(Context context, Uri fileUri) {
        String mediaType = getMediaType(context, fileUri);
        // Falls back to the extension only when the MIME route gives unknown, for example a
        // content Uri with no type whose path ends in .mkv.
        if (mediaType.equals("unknown")) {
            return getMediaTypeByExtension(fileUri);
        }
        return mediaType;
    }

    public static String getMediaType(Context context, Uri fileUri) {
        String mimeType = getMimeType(context, fileUri);
        if (mimeType == null) {
            return "unknown";
        }
        // Only the top-level type counts: image/webp gives image, but audio/mpeg gives unknown.
        if (mimeType.startsWith("image/")) {
            return "image";
        } else if (mimeType.startsWith("video/")) {
            return "video";
        } else {
            return "unknown";
        }
    }

    private static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        // Content Uris ask their provider for the type; any other scheme takes the extension from
        // the Uri string and looks it up in MimeTypeMap.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            mimeType = context.getContentResolver().getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static String getMediaTypeByExtension(Uri fileUri) {
        String path = fileUri.getPath();
        if (path == null) {
            return "unknown";
        }

        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole path
        // is used: /media/123 matches no case and gives unknown.
        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
                return "image";
            case "mp4":
            case "avi":
            case "mov":
            case "mkv":
            case "3gp":
                return "video";
            default:
                return "unknown";
        }
    }
}
