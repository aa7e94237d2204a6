package com.dradebex.app.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice message at a time with MediaPlayer. Starting another clip stops the current one
 * (its listener gets onStop); a clip that plays to its end reports onComplete.
 */
public class AudioPlayManager {

    private static final String TAG = "AudioPlayManager";
    private static AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private Uri playingUri;
    private IAudioPlayListener playListener;

    private AudioPlayManager() {
    }

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    /**
     * True from startPlay until the clip ends, fails or is stopped (including while it is still
     * being prepared).
     */
    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    public Uri getPlayingUri() {
        return playingUri;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        if (context == null || uri == null) {
            return;
        }
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playingUri = uri;
        playListener = listener;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnPreparedListener(mp -> {
            if (mediaPlayer != mp) {
                return;
            }
            mp.start();
            if (playListener != null) {
                playListener.onStart(playingUri);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mediaPlayer != mp) {
                return;
            }
            IAudioPlayListener currentListener = playListener;
            Uri played = playingUri;
            release();
            if (currentListener != null) {
                currentListener.onComplete(played);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            MyLog.d(TAG, "play error what=" + what + " extra=" + extra);
            if (mediaPlayer == mp) {
                stopPlay();
            }
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            MyLog.d(TAG, "cannot play " + uri + ": " + e);
            stopPlay();
        }
    }

    /**
     * Stops the current clip, if any, and tells its listener onStop.
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        IAudioPlayListener currentListener = playListener;
        Uri played = playingUri;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
            // not started yet
        }
        release();
        if (currentListener != null) {
            currentListener.onStop(played);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        playingUri = null;
        playListener = null;
    }
}
