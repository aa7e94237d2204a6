/*
 * Plays a gift animation file full screen over a half-dimmed background and closes itself when
 * playback completes or fails. The file goes straight to the player view, whose listener controls
 * how long the dialog lives; the other callbacks only log.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradebex.app.databinding.DialogGiftAnimBinding;
import com.dradebex.app.utils.MyLog;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class GiftAnimDialog extends BaseCustomDialog {
    private static final int anim_time = 80;
    private DialogGiftAnimBinding binding;

    public GiftAnimDialog(@NonNull Context context, File file) {
        super(context);
        init(file);
    }

    private void init(File file) {
        MyLog.d("GiftAnimDialog init");
        setCancelable(true);
        binding = DialogGiftAnimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 0.5 dims the content behind the dialog to half strength.
        getWindow().setDimAmount(0.5f);

        setFullWindow();
        binding.animView.setAnimListener(new IAnimListener() {
            @Override
            public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
                MyLog.d("onVideoConfigReady--> ");
                return true;
            }

            @Override
            public void onVideoStart() {
                MyLog.d("onVideoStart--> ");
            }

            @Override
            public void onVideoRender(int frameIndex, @Nullable AnimConfig animConfig) {
            }

            @Override
            public void onVideoComplete() {
                MyLog.d("onVideoComplete--> ");
                dismiss();
            }

            @Override
            public void onVideoDestroy() {
                MyLog.d("onVideoDestroy--> ");
            }

            @Override
            public void onFailed(int errorType, @Nullable String errorMsg) {
                MyLog.d("onFailed--> " + errorType + " errorMsg-->" + errorMsg);
                binding.getRoot().post(() -> dismiss());
            }
        });
        // CENTER_CROP fills the whole window and crops the video's edges when the aspect ratios
        // differ.
        binding.animView.setScaleType(ScaleType.CENTER_CROP);
        // Playback starts during construction, before show is called.
        binding.animView.startPlay(file);
    }
}
