// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.AnimView (the real player decodes alpha-packed MP4s
// with MediaCodec and OpenGL). This view plays a file on its own player thread: it reads the video's length,
// size and frame count with MediaMetadataRetriever (when that cannot read the file, it plays for
// FALLBACK_DURATION_MS), reports onVideoConfigReady and onVideoStart, then onVideoRender per frame at the
// file's frame rate, and onVideoComplete and onVideoDestroy once the duration has passed. While playing it
// draws the current frame (MediaMetadataRetriever.getFrameAtTime, refreshed a few times a second) scaled by
// the ScaleType. Timing uses the player thread's Handler clock (SystemClock.uptimeMillis).
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends View {
    /** onFailed type: the file is missing or unreadable. */
    private static final int FAILED_FILE_NOT_READABLE = 1;
    private static final long FALLBACK_DURATION_MS = 1000;
    private static final int DEFAULT_FPS = 20;
    /** How often the drawn frame is fetched again while playing. */
    private static final long FRAME_REFRESH_MS = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF dst = new RectF();

    private IAnimListener listener;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private HandlerThread playerThread;
    private Handler playerHandler;
    private Playback current;
    private Bitmap frame;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType == null ? ScaleType.FIT_CENTER : scaleType;
        invalidate();
    }

    /** Plays {@code file}, ending any playback still running. */
    public void startPlay(File file) {
        stopPlayback();
        if (playerThread == null) {
            playerThread = new HandlerThread("anim-player");
            playerThread.start();
            playerHandler = new Handler(playerThread.getLooper());
        }
        Playback playback = new Playback(file, listener, playerHandler);
        current = playback;
        playerHandler.post(playback::begin);
    }

    private void stopPlayback() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayback();
        if (playerThread != null) {
            // Lets an ended playback release its file before the thread ends.
            playerThread.quitSafely();
            playerThread = null;
            playerHandler = null;
        }
        frame = null;
    }

    private void showFrame(Playback from, Bitmap bitmap) {
        mainHandler.post(() -> {
            if (current != null && from != current) return;
            frame = bitmap;
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = frame;
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || bitmap.isRecycled() || vw <= 0 || vh <= 0) return;
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float w;
        float h;
        switch (scaleType) {
            case FIT_XY:
                w = vw;
                h = vh;
                break;
            case CENTER_CROP: {
                float scale = Math.max(vw / bw, vh / bh);
                w = bw * scale;
                h = bh * scale;
                break;
            }
            case FIT_CENTER:
            default: {
                float scale = Math.min(vw / bw, vh / bh);
                w = bw * scale;
                h = bh * scale;
                break;
            }
        }
        float left = getPaddingLeft() + (vw - w) / 2f;
        float top = getPaddingTop() + (vh - h) / 2f;
        dst.set(left, top, left + w, top + h);
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + vw, getPaddingTop() + vh);
        canvas.drawBitmap(bitmap, null, dst, paint);
        canvas.restore();
    }

    /** One play of one file; all its work runs on the player thread. */
    private final class Playback {
        private final File file;
        private final IAnimListener listener;
        private final Handler handler;
        private final AnimConfig config = new AnimConfig();
        private MediaMetadataRetriever retriever;
        private long duration;
        private long startedAt;
        private long lastFrameAt = -FRAME_REFRESH_MS;
        private volatile boolean cancelled;
        private boolean ended;

        Playback(File file, IAnimListener listener, Handler handler) {
            this.file = file;
            this.listener = listener;
            this.handler = handler;
        }

        void begin() {
            if (cancelled) return;
            if (file == null || !file.isFile() || !file.canRead()) {
                if (listener != null) listener.onFailed(FAILED_FILE_NOT_READABLE, "cannot read " + file);
                end();
                return;
            }
            int frameCount = 0;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file.getAbsolutePath());
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                config.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                config.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                frameCount = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            } catch (Throwable e) {
                releaseRetriever();
            }
            if (duration <= 0) {
                duration = FALLBACK_DURATION_MS;
                frameCount = 0;
            }
            if (frameCount > 0) {
                config.fps = Math.max(1, Math.round(frameCount * 1000f / duration));
                config.totalFrames = frameCount;
            } else {
                config.fps = DEFAULT_FPS;
                config.totalFrames = (int) Math.max(1, duration * DEFAULT_FPS / 1000);
            }
            if (listener != null && !listener.onVideoConfigReady(config)) {
                end();
                return;
            }
            if (cancelled) return;
            startedAt = SystemClock.uptimeMillis();
            if (listener != null) listener.onVideoStart();
            render(0);
        }

        private void render(int index) {
            if (cancelled) return;
            long position = index * 1000L / config.fps;
            long now = SystemClock.uptimeMillis();
            if (retriever != null && now - lastFrameAt >= FRAME_REFRESH_MS) {
                lastFrameAt = now;
                try {
                    Bitmap bitmap = retriever.getFrameAtTime(position * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap != null) showFrame(this, bitmap);
                } catch (RuntimeException ignored) {
                    // No picture for this position; the last one stays on screen.
                }
            }
            if (listener != null) listener.onVideoRender(index, config);
            int next = index + 1;
            if (next >= config.totalFrames) {
                handler.postAtTime(this::complete, this, startedAt + duration);
            } else {
                handler.postAtTime(() -> render(next), this, startedAt + next * 1000L / config.fps);
            }
        }

        private void complete() {
            if (cancelled) return;
            if (listener != null) listener.onVideoComplete();
            end();
        }

        /** Releases the file and reports onVideoDestroy, once. */
        private void end() {
            if (ended) return;
            ended = true;
            handler.removeCallbacksAndMessages(this);
            releaseRetriever();
            showFrame(this, null);
            if (listener != null) listener.onVideoDestroy();
        }

        /** Stops a playback from the main thread; its release runs on the player thread. */
        void cancel() {
            cancelled = true;
            handler.removeCallbacksAndMessages(this);
            handler.post(this::end);
        }

        private void releaseRetriever() {
            if (retriever == null) return;
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Already released.
            }
            retriever = null;
        }

        private long parse(String value) {
            if (value == null) return 0;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
