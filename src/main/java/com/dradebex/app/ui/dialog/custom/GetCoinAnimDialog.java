/*
 * Full-window celebration showing the claimed coin amount over a rotating shine image and a
 * firework animation. The dialog closes itself when the firework animation ends or when the close
 * icon is tapped, and dismiss stops the rotation.
 */
package com.dradebex.app.ui.dialog.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.dradebex.app.databinding.DialogGetCoinAnimBinding;

public class GetCoinAnimDialog extends BaseCustomDialog {
    DialogGetCoinAnimBinding binding;
    private ObjectAnimator animator;
    private final String coins;

    public GetCoinAnimDialog(@NonNull Context context, String coins) {
        super(context);
        this.coins = coins;
        init();
    }

    private void init() {
        binding = DialogGetCoinAnimBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        setFullWindow();

        // Rotates from 0 to 360 degrees over 6 seconds at constant speed, repeating forever.
        // REVERSE mode runs each repeat back the other way, so the shine swings back and forth and
        // does not keep turning in one direction.
        animator = ObjectAnimator.ofFloat(binding.ivGetCoinShining, "rotation", 0f, 360f);
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        binding.tvCoins.setText(coins);


        // Self-dismissal is tied to the end of the firework animation, so the dialog lasts as long
        // as that animation unless it is closed earlier.
        binding.getCoinFireworkAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(view -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The rotation repeats forever, so it has to be cancelled here or it keeps running after
        // the window is gone.
        if (animator != null) animator.cancel();
    }
}
