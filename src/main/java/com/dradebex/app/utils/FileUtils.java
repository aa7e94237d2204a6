package com.dradebex.app.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradebex.app.bean.UploadUrlBean;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

/**
 * The app's own log file (files/log.log, appended by MyLog) and its upload, plus the file-name
 * checks used when compressing an avatar.
 */
public class FileUtils {
    /**
     * Name of the log file in the app's files directory.
     */
    public static final String LOG_FILE_NAME = "log.log";

    /**
     * True while the log file is being uploaded. MyLog drops lines meanwhile, so the file that is
     * sent is not written to at the same time.
     */
    public static volatile boolean isUploading = false;

    private static final Object LOCK = new Object();

    private FileUtils() {
    }

    /**
     * Appends the text to files/log.log. Does nothing before the application context exists.
     */
    public static void writeToFile(Context context, String text) {
        if (context == null || text == null) return;
        synchronized (LOCK) {
            File file = new File(context.getFilesDir(), LOG_FILE_NAME);
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                android.util.Log.e("FileUtils", "write log failed: " + e);
            }
        }
    }

    /**
     * Uploads the log file: POST /api/v1/user/log/upload {ext:".log"} gives an upload URL and
     * object key, then the file is PUT to that URL (UpLoadImgUtils). After a successful PUT the
     * file is emptied, so the next upload only carries newer lines. Skipped when the file is
     * missing or empty, when no user is logged in, or while another upload runs.
     */
    public static void upload(File file) {
        if (file == null || !file.exists() || file.length() == 0) {
            MyLog.d("FileUtils", "no log to upload");
            return;
        }
        if (MyApp.accessToken == null || MyApp.accessToken.isEmpty()) {
            MyLog.d("FileUtils", "log upload skipped: not logged in");
            return;
        }
        synchronized (LOCK) {
            if (isUploading) return;
            isUploading = true;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("ext", ".log");
        NetworkUtils.userLogUploadResult(MyApp.accessToken, NetworkUtils.getUserMap(),
                        NetworkUtils.createRequestBody(new Gson().toJson(body)))
                .safeSubscribe(new MyObserver<UploadUrlBean>() {
                    @Override
                    public void onNext(@NonNull UploadUrlBean uploadUrlBean) {
                        if (isNull(uploadUrlBean) || uploadUrlBean.getData().getUploadURL() == null
                                || uploadUrlBean.getData().getUploadURL().isEmpty()) {
                            isUploading = false;
                            MyLog.d("FileUtils", "log upload: no upload url");
                            return;
                        }
                        UpLoadImgUtils.uploadImage(file, uploadUrlBean.getData().getUploadURL(),
                                uploadUrlBean.getData().getObjectKey(), new UpLoadImgUtils.onUpdateCall() {
                                    @Override
                                    public void onSuccess(String objectKey) {
                                        synchronized (LOCK) {
                                            // Truncates the file that was sent.
                                            try (FileOutputStream ignored = new FileOutputStream(file, false)) {
                                                // nothing to write
                                            } catch (IOException e) {
                                                android.util.Log.e("FileUtils", "clear log failed: " + e);
                                            }
                                            isUploading = false;
                                        }
                                        MyLog.d("FileUtils", "log uploaded as " + objectKey);
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        isUploading = false;
                                        MyLog.d("FileUtils", "log upload failed: " + msg);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No super.onError: a 401 here must not log out again from inside logout.
                        isUploading = false;
                        MyLog.d("FileUtils", "log upload request failed: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * True for a path that names an image file by its extension (jpg, jpeg, png, gif, webp, bmp,
     * heic, heif), ignoring case and any URL query.
     */
    public static boolean isImage(String path) {
        switch (extension(path)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "bmp":
            case "heic":
            case "heif":
                return true;
            default:
                return false;
        }
    }

    /**
     * True for an http or https URL (a remote file, not a local path).
     */
    public static boolean isHttp(String path) {
        if (path == null) return false;
        String lower = path.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * True for a path ending in .gif, ignoring case and any URL query.
     */
    public static boolean isGif(String path) {
        return "gif".equals(extension(path));
    }

    private static String extension(String path) {
        if (path == null) return "";
        String p = path;
        int query = p.indexOf('?');
        if (query >= 0) p = p.substring(0, query);
        int slash = p.lastIndexOf('/');
        int dot = p.lastIndexOf('.');
        if (dot < 0 || dot < slash) return "";
        return p.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
