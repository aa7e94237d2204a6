package com.dradebex.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradebex.app.R;
import com.dradebex.app.utils.event.MessageEvent;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import java.io.File;

/**
 * Hold-to-talk recording. startRecord records AAC from the microphone into the cache dir and shows a
 * hint over the screen; willCancelRecord / continueRecord switch the hint while the finger is dragged
 * up or back; stopRecord discards a cancelled or too short (under 1 s) recording and otherwise sends
 * it as an HQ voice message. The send states are posted as MessageEvent "sending" / "send_success" /
 * "send_failed" so the open conversation shows the message.
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";
    private static final int MIN_DURATION_MS = 1000;
    private static final int MAX_DURATION_MS = 60_000;

    private static AudioRecordManager instance;

    private MediaRecorder recorder;
    private File recordFile;
    private long startTime;
    private boolean cancel;
    private ConversationIdentifier conversationIdentifier;
    private PopupWindow hintPopup;
    private TextView hintView;
    private Context context;

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void startRecord(View rootView, ConversationIdentifier identifier) {
        if (recorder != null || rootView == null || identifier == null) {
            return;
        }
        context = rootView.getContext().getApplicationContext();
        conversationIdentifier = identifier;
        cancel = false;
        File dir = new File(context.getCacheDir(), "voice");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new MediaRecorder(context) : new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(32000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setMaxDuration(MAX_DURATION_MS);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && mr == recorder) {
                    MyLog.show(context.getString(R.string.rc_voice_too_long));
                    stopRecord();
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            MyLog.d(TAG, "cannot record: " + e);
            mediaRecorder.release();
            //noinspection ResultOfMethodCallIgnored
            recordFile.delete();
            recordFile = null;
            MyLog.show(context.getString(R.string.rc_voice_failure));
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
        showHint(rootView, context.getString(R.string.rc_voice_rec));
    }

    /** The finger moved up past the threshold: releasing now discards the recording. */
    public void willCancelRecord() {
        if (recorder == null) {
            return;
        }
        cancel = true;
        setHint(context.getString(R.string.rc_voice_cancel));
    }

    /** The finger moved back down: releasing now sends the recording. */
    public void continueRecord() {
        if (recorder == null) {
            return;
        }
        cancel = false;
        setHint(context.getString(R.string.rc_voice_rec));
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        long duration = System.currentTimeMillis() - startTime;
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured, e.g. released right away
            recorded = false;
        }
        mediaRecorder.release();
        dismissHint();
        File file = recordFile;
        recordFile = null;
        if (cancel || !recorded || duration < MIN_DURATION_MS || file == null || !file.exists()) {
            if (!cancel && (duration < MIN_DURATION_MS || !recorded)) {
                MyLog.show(context.getString(R.string.rc_voice_short));
            }
            if (file != null) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            return;
        }
        int seconds = (int) Math.min(MAX_DURATION_MS / 1000, Math.max(1, Math.round(duration / 1000f)));
        sendVoice(Uri.fromFile(file), seconds);
    }

    private void sendVoice(Uri uri, int seconds) {
        HQVoiceMessage content = HQVoiceMessage.obtain(uri, seconds);
        Message message = Message.obtain(conversationIdentifier.getTargetId(), conversationIdentifier.getType(), content);
        RongCoreClient.getInstance().sendMediaMessage(message, null, null, new IRongCoreCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
                CoreMisc.postEvent(new MessageEvent("send_failed", message));
            }

            @Override
            public void onAttached(Message message) {
                CoreMisc.postEvent(new MessageEvent("sending", message));
            }

            @Override
            public void onSuccess(Message message) {
                CoreMisc.postEvent(new MessageEvent("send_success", message));
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                MyLog.d(TAG, "voice send failed: " + coreErrorCode);
                CoreMisc.postEvent(new MessageEvent("send_failed", message));
            }
        });
    }

    private void showHint(View rootView, String text) {
        Context viewContext = rootView.getContext();
        float density = viewContext.getResources().getDisplayMetrics().density;
        hintView = new TextView(viewContext);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(14);
        hintView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        hintView.setPadding(padding, padding, padding, padding);
        hintView.setMinWidth((int) (150 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(8 * density);
        hintView.setBackground(background);
        hintView.setText(text);
        hintPopup = new PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintPopup.setTouchable(false);
        try {
            hintPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } catch (RuntimeException e) {
            // the window is gone; recording goes on without the hint
            hintPopup = null;
        }
    }

    private void setHint(String text) {
        if (hintView != null) {
            hintView.setText(text);
        }
    }

    private void dismissHint() {
        if (hintPopup != null) {
            try {
                hintPopup.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
        hintPopup = null;
        hintView = null;
    }
}
