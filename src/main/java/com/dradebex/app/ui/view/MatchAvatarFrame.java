/*
 * Builds a small frame holding a name label at the start and a 20 dp round avatar at the end, and
 * animates a given view along an arc of seven key positions. The first instance fills the static
 * tranX and tranY lists from the screen centre, and scale and alpha give the matching size and
 * opacity at each position. setAllAnimSet builds one infinite AnimatorSet per offset, so several
 * views can travel the same path a step apart. Attaching restarts those sets and detaching cancels
 * them.
 */
package com.dradebex.app.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradebex.app.R;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MatchAvatarFrame extends FrameLayout {



    private TextView tv_name;
    private ImageView iv_avatar;
    /**
     * This is static, so each new instance overwrites it. getPx and setNameAndAvatar use this
     * view's own context instead.
     */
    private static Context context;
    /**
     * Screen centre in px, with the navigation bar height left out of centerY. It is only used to
     * fill the static position lists.
     */
    private int centerX, centerY;

    public MatchAvatarFrame(@NonNull Context context) {
        super(context);
        init();
    }

    public MatchAvatarFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchAvatarFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        context = getContext();
        tv_name = new TextView(context);
        // Default text, shown until setNameAndAvatar is called.
        tv_name.setText("Amma");
        tv_name.setTextSize(8);
        // At 8 sp, the width is capped at three ems, and a longer name is cut to one line ending
        // in an ellipsis.
        tv_name.setMaxEms(3);
        tv_name.setEllipsize(TextUtils.TruncateAt.END);
        tv_name.setSingleLine();
        tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        tv_name.setTextColor(context.getColor(R.color.white));
        tv_name.setGravity(Gravity.CENTER);
        tv_name.setBackgroundResource(R.drawable.rectangle_match_name_bg);
        LayoutParams layoutParams1 = new LayoutParams(
                DensityUtils.dip2px(context, 42),
                DensityUtils.dip2px(context, 15)
        );
        layoutParams1.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        tv_name.setLayoutParams(layoutParams1);

        iv_avatar = new ImageView(context);
        LayoutParams layoutParams2 = new LayoutParams(
                DensityUtils.dip2px(context, 20),
                DensityUtils.dip2px(context, 20)
        );
        layoutParams2.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        iv_avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_avatar.setLayoutParams(layoutParams2);

        addView(tv_name);
        addView(iv_avatar);

        initData();
    }

    private void initData() {
        centerX = CoreMisc.getScreenWidth(context) / 2;
        centerY = (CoreMisc.getScreenHeight(context) - CoreMisc.getNavigationBarHeight(context)) / 2;

        // The lists are filled only while empty, so every later instance reuses the positions
        // computed from the first instance's screen size.
        if (tranY.isEmpty()) {
            // The y positions run from 220 dp above the centre down to 220 dp below it, with index
            // 3 at the centre.
            tranY.add(centerY - getPx(220));
            tranY.add(centerY - getPx(157));
            tranY.add(centerY - getPx(95));
            tranY.add(centerY);
            tranY.add(centerY + getPx(95));
            tranY.add(centerY + getPx(157));
            tranY.add(centerY + getPx(220));
        }

        if (tranX.isEmpty()) {
            // The x positions move left to the furthest point, 130 dp left of centre, at index 3
            // and then back, so the path bulges to the left.
            tranX.add(centerX +getPx(41));
            tranX.add(centerX - getPx(43));
            tranX.add(centerX - getPx(90));
            tranX.add(centerX - getPx(130));
            tranX.add(centerX - getPx(90));
            tranX.add(centerX - getPx(43));
            tranX.add(centerX +getPx(41));
        }

    }

    public int getPx(int dp) {
        return DensityUtils.dip2px(getContext(), dp);
    }

    public static final long ANIM_DURATION = 2000;

    /**
     * Indexed like tranX and tranY. Index 3 is the largest at 2.5, and both ends are 0, so a view
     * shrinks to nothing and is fully transparent at each end of the arc.
     */
    public static List<Float> scale = Arrays.asList(0f, 1f, 1.75f, 2.5f, 1.75f, 1f, 0f);
    public static List<Float> alpha = Arrays.asList(0f, 1f, 1f,   1f,   1f,    1f, 0f);
    public static List<Integer> tranX = new ArrayList<>();
    public static List<Integer> tranY = new ArrayList<>();


    /**
     * Holds one running set per offset. A later call with the same offset replaces and cancels the
     * earlier set.
     */
    HashMap<Integer,AnimatorSet> animSetByOffset = new HashMap<>();

    /**
     * If the reference has been cleared, this logs and returns without building anything. offset
     * must be 0 or more: a negative value makes (i+offset)%7 negative, and List.get throws. Each
     * property gets eight keyframes starting at index offset%7. The eighth equals the first
     * because (7+offset)%7 equals offset%7, so every repeat starts where the last one ended.
     * Example, offset 2: scale runs 1.75, 2.5, 1.75, 1, 0, 0, 1, 1.75.
     */
    public void setAllAnimSet(WeakReference<View> viewWeakReference, int offset) {
        View view = viewWeakReference.get();
        if(view ==null) {
            MyLog.d("内存不足");
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        // 缩放、位移和透明度动画，按偏移量错开起点。
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(
                view, "scaleX",
                scale.get((0+offset)%7), scale.get((1+offset)%7), scale.get((2+offset)%7),
                scale.get((3+offset)%7), scale.get((4+offset)%7), scale.get((5+offset)%7),
                scale.get((6+offset)%7),scale.get((7+offset)%7)
        );

        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(
                view, "scaleY",
                scale.get((0+offset)%7), scale.get((1+offset)%7), scale.get((2+offset)%7),
                scale.get((3+offset)%7), scale.get((4+offset)%7), scale.get((5+offset)%7),
                scale.get((6+offset)%7),scale.get((7+offset)%7)
        );

        ObjectAnimator animTranslationX = ObjectAnimator.ofFloat(
                view, "TranslationX",
                tranX.get((0+offset)%7), tranX.get((1+offset)%7),
                tranX.get((2+offset)%7), tranX.get((3+offset)%7),
                tranX.get((4+offset)%7), tranX.get((5+offset)%7),
                tranX.get((6+offset)%7),tranX.get((7+offset)%7)
        );

        ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(
                view, "TranslationY",
                tranY.get((0+offset)%7), tranY.get((1+offset)%7),
                tranY.get((2+offset)%7), tranY.get((3+offset)%7),
                tranY.get((4+offset)%7), tranY.get((5+offset)%7),
                tranY.get((6+offset)%7),tranY.get((7+offset)%7)
        );

        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(
                view, "alpha",
                alpha.get((0+offset)%7), alpha.get((1+offset)%7),
                alpha.get((2+offset)%7), alpha.get((3+offset)%7),
                alpha.get((4+offset)%7), alpha.get((5+offset)%7),
                alpha.get((6+offset)%7),alpha.get((7+offset)%7)
        );

        //设置无限循环动画。
        animScaleX.setRepeatMode(ValueAnimator.RESTART);
        animScaleX.setRepeatCount(ValueAnimator.INFINITE);

        animScaleY.setRepeatMode(ValueAnimator.RESTART);
        animScaleY.setRepeatCount(ValueAnimator.INFINITE);

        animTranslationX.setRepeatMode(ValueAnimator.RESTART);
        animTranslationX.setRepeatCount(ValueAnimator.INFINITE);

        animTranslationY.setRepeatMode(ValueAnimator.RESTART);
        animTranslationY.setRepeatCount(ValueAnimator.INFINITE);

        animAlpha.setRepeatMode(ValueAnimator.RESTART);
        animAlpha.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.playTogether(animScaleX, animScaleY,animTranslationX,animTranslationY,animAlpha);
        // AnimatorSet.setDuration applies to every child, so all five take 14000 ms. With eight
        // evenly spaced keyframes, that is seven segments of 2000 ms each, kept even by the linear
        // interpolator.
        animatorSet.setDuration(ANIM_DURATION * 7);
        animatorSet.setInterpolator(new LinearInterpolator());
        // put returns the set previously stored for this offset. Cancelling it means only the
        // newest set for an offset keeps running.
        AnimatorSet old = animSetByOffset.put(offset, animatorSet);
        if (old != null) {
            old.cancel();
        }
        animatorSet.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (AnimatorSet set : animSetByOffset.values()) {
            // A set cancelled on detach reports not started, so it starts again from its first
            // keyframe.
            if (!set.isStarted()) {
                set.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (AnimatorSet set : animSetByOffset.values()) {
            set.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setNameAndAvatar(String name, String avatar) {
        tv_name.setText(name);
        // Glide loads the avatar at its original size, circle-cropped and cached on disk. The same
        // error image is shown while loading, for a null source and on failure.
        Glide.with(getContext()).load(avatar)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop())
                .override(Target.SIZE_ORIGINAL).placeholder(R.mipmap.avatar_error_bg)
                .fallback(R.mipmap.avatar_error_bg).error(R.mipmap.avatar_error_bg).into(iv_avatar);
    }

}
