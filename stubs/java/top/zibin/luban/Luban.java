// Stand-in for Luban (top.zibin.luban.Luban), the image compressor: Luban.with(context).load(path or file)
// .ignoreBy(kb).filter(predicate).setCompressListener(listener).launch(). Each source is compressed on a
// background thread with Android's Bitmap API: decoded with a power-of-two inSampleSize so that the longer
// side is at most MAX_SIDE pixels, turned upright by its EXIF orientation and written as a JPEG into
// <cache dir>/luban_disk_cache. Sources no larger than ignoreBy KB, and sources the filter rejects, are handed
// back unchanged. The listener hears onStart, then onSuccess(file) or onError(e), on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {
    private static final String CACHE_DIR = "luban_disk_cache";
    /** Longest side, in pixels, of a compressed image. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban-compress");
        t.setDaemon(true);
        return t;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            sources.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        /** Sources of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Starts compressing every loaded source; results arrive through the listener. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (File source : sources) {
                if (listener != null) main.post(listener::onStart);
                EXECUTOR.execute(() -> {
                    File result;
                    try {
                        result = compress(source);
                    } catch (Throwable e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                        return;
                    }
                    if (listener != null) main.post(() -> listener.onSuccess(result));
                });
            }
        }

        private File compress(File source) throws IOException {
            if (source == null || !source.isFile() || !source.canRead()) {
                throw new FileNotFoundException("cannot read " + source);
            }
            String path = source.getAbsolutePath();
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (source.length() <= (long) ignoreByKb * 1024) {
                return source;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            bitmap = rotateUpright(bitmap, path);

            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private static Bitmap rotateUpright(Bitmap bitmap, String path) {
            int degrees;
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        degrees = 0;
                }
            } catch (IOException | RuntimeException e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        }
    }
}
