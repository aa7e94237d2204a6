/*
 * Runs a looping carousel of seven avatar images that slide across the view, growing toward the
 * middle and fading out at both ends. setImageRes fills the shared translation table, creates one
 * ImageView per slot and hands each one to startAnim. startAnim builds an endlessly repeating
 * AnimatorSet from the static slot tables. The sets are kept in animSetList so that detaching from
 * the window cancels them and a later attach starts them again.
 */
package com.dradebex.app.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradebex.app.R;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.image.ImageLoadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnchorAvatarBanner extends RelativeLayout {
    /**
     * Time in milliseconds to move from one slot to the next; a full loop through all seven slots
     * takes seven of these.
     */
    public static final long ANIM_DURATION = 2000;

    /**
     * Per-slot tables indexed 0 to 6: slot 3 is the centre with the largest scale, and slots 0 and
     * 6 are fully transparent. All three tables need the same length, since startAnim wraps each
     * by its own size and setImageRes builds one view per scale entry.
     */
    public static List<Float> scale =Arrays.asList(1f, 1f, 1.25f, 1.5f, 1.25f, 1f, 0f);
    public static List<Float> alpha = Arrays.asList(0f, 0.75f, 1f, 1f, 1f, 0.75f, 0f);
    /**
     * Left-edge translation in pixels per slot. It is static, so the first setImageRes call fills
     * it and every instance reuses it. startAnim takes its size as a modulus, so calling startAnim
     * while it is empty throws ArithmeticException.
     */
    public static List<Integer> tranX = new ArrayList<>();

    private List<ImageView> imageViewList = new ArrayList<>();

    /**
     * Holds every set started by startAnim, so the attach and detach callbacks can reach them.
     */
    private List<AnimatorSet> animSetList = new ArrayList<>();

    private Context context;


    public AnchorAvatarBanner(Context context) {
        super(context);
        this.context = context;
    }

    public AnchorAvatarBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AnchorAvatarBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * startSlot is the view's starting slot. The eight keyframes from startSlot to startSlot+7 wrap modulo 7, so the
     * last equals the first and the infinite restart shows no jump. Each view starts one slot
     * later, which keeps all seven slots filled at any moment.
     */
    public void startAnim(View imageView,int startSlot){

        AnimatorSet animSet=new AnimatorSet();

        // For startSlot 5 the scale keyframes come from slots 5, 6, 0, 1, 2, 3, 4, 5, giving 1, 0,
        // 1, 1, 1.25, 1.5, 1.25, 1; the same slots give alpha 0.75, 0, 0, 0.75, 1, 1, 1, 0.75.
        ObjectAnimator animator_ScaleX = ObjectAnimator.ofFloat(
                imageView, "scaleX",
                scale.get(startSlot % scale.size()),
                scale.get((startSlot + 1) % scale.size()),
                scale.get((startSlot + 2) % scale.size()),
                scale.get((startSlot + 3) % scale.size()),
                scale.get((startSlot + 4) % scale.size()),
                scale.get((startSlot + 5) % scale.size()),
                scale.get((startSlot + 6) % scale.size()),
                scale.get((startSlot + 7) % scale.size()));

        ObjectAnimator animator_ScaleY = ObjectAnimator.ofFloat(
                imageView, "scaleY",
                scale.get(startSlot % scale.size()),
                scale.get((startSlot + 1) % scale.size()),
                scale.get((startSlot + 2) % scale.size()),
                scale.get((startSlot + 3) % scale.size()),
                scale.get((startSlot + 4) % scale.size()),
                scale.get((startSlot + 5) % scale.size()),
                scale.get((startSlot + 6) % scale.size()),
                scale.get((startSlot + 7) % scale.size()));

        // ObjectAnimator capitalizes the first letter to find setTranslationX, so this name works.
        // Going from slot 6 back to slot 0, the view crosses from the far right to the far left
        // while alpha is 0 at both ends, so the return is never seen.
        ObjectAnimator animator_TransX =ObjectAnimator.ofFloat(
                imageView,"TranslationX",
                tranX.get(startSlot % tranX.size()),
                tranX.get((startSlot + 1) % tranX.size()),
                tranX.get((startSlot + 2) % tranX.size()),
                tranX.get((startSlot + 3) % tranX.size()),
                tranX.get((startSlot + 4) % tranX.size()),
                tranX.get((startSlot + 5) % tranX.size()),
                tranX.get((startSlot + 6) % tranX.size()),
                tranX.get((startSlot + 7) % tranX.size()));

        ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(
                imageView, "alpha",
                alpha.get(startSlot % alpha.size()),
                alpha.get((startSlot + 1) % alpha.size()),
                alpha.get((startSlot + 2) % alpha.size()),
                alpha.get((startSlot + 3) % alpha.size()),
                alpha.get((startSlot + 4) % alpha.size()),
                alpha.get((startSlot + 5) % alpha.size()),
                alpha.get((startSlot + 6) % alpha.size()),
                alpha.get((startSlot + 7) % alpha.size()));


        // With INFINITE repeats on every child the set never finishes on its own; only the cancel
        // in onDetachedFromWindow stops it.
        animator_ScaleX.setRepeatMode(ObjectAnimator.RESTART);
        animator_ScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        animator_ScaleY.setRepeatMode(ObjectAnimator.RESTART);
        animator_ScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animator_TransX.setRepeatMode(ObjectAnimator.RESTART);
        animator_TransX.setRepeatCount(ObjectAnimator.INFINITE);
        animator_alpha.setRepeatMode(ObjectAnimator.RESTART);
        animator_alpha.setRepeatCount(ObjectAnimator.INFINITE);


        animSet.playTogether(animator_ScaleX,animator_ScaleY,animator_TransX,animator_alpha);
        // The set passes this duration to each child: 14000 ms spread evenly over eight keyframes
        // gives seven 2000 ms steps, one per slot, at constant speed.
        animSet.setDuration(ANIM_DURATION*7);
        animSet.setInterpolator(new LinearInterpolator());
        // Starts at once, whether or not the view is attached yet.
        animSet.start();
        animSetList.add(animSet);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (AnimatorSet animSet : animSetList) {
            // Sets already started by startAnim are skipped; only those cancelled by an earlier
            // detach restart, and they begin again at their first keyframe.
            if (!animSet.isStarted()) {
                animSet.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (AnimatorSet animSet : animSetList) {
            // Without this the infinite animators would keep running after the view leaves the
            // window.
            animSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setImageRes(List<String> anchorHeadIcons){

        if(tranX.isEmpty()){
            //添加各图片左边缘的Translation
            int windowWidth = DensityUtils.dip2px(context,315)/2;
            MyLog.d("windowWidth = " + windowWidth);
            //环绕的宽度设计为180（单张图宽度的3倍）
            int fix = (DensityUtils.dip2px(context,180) - windowWidth)/2;
            MyLog.d("margin = " + fix);
            // With one pixel per dp, windowWidth is 157 and fix is 11, so the slots sit at -30,
            // 29, 86, 157, 228, 285 and 344. These are symmetric about slot 3, and slots 0 and 6
            // lie 30 px outside the 0 to 314 range.
            tranX.add(0,-DensityUtils.dip2px(context,30));
            tranX.add(1,windowWidth + 2*fix - DensityUtils.dip2px(context,150));
            tranX.add(2,windowWidth + fix -  DensityUtils.dip2px(context,82));
            tranX.add(3,windowWidth);
            tranX.add(4,windowWidth - fix + DensityUtils.dip2px(context,82));
            tranX.add(5,windowWidth - 2*fix + DensityUtils.dip2px(context,150));
            tranX.add(6,windowWidth * 2 + DensityUtils.dip2px(context,30));
        }

        // The views are built only once, so later calls with another list change nothing.
        // A list shorter than the seven slots repeats from its start.
        if(imageViewList.isEmpty()){
            for(int i = 0;i < scale.size();i++){
                ImageView imageView = new ImageView(context);
                LayoutParams layoutParams = new LayoutParams(DensityUtils.dip2px(context,60),DensityUtils.dip2px(context,60));
                // All views share the same base position, so they differ only by their animated
                // translation, scale and alpha.
                layoutParams.addRule(ALIGN_START);
                layoutParams.addRule(CENTER_VERTICAL);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(DensityUtils.dip2px(context,1),DensityUtils.dip2px(context,1),DensityUtils.dip2px(context,1),DensityUtils.dip2px(context,1));
                imageView.setBackground(context.getDrawable(R.drawable.rectangle_anchor_avatar_foreground));
                // An empty anchorHeadIcons makes this modulo throw ArithmeticException.
                ImageLoadUtil.loadImage(context,imageView,anchorHeadIcons.get(i % anchorHeadIcons.size()),true ,true);
                imageViewList.add(imageView);
                addView(imageView);

                // Called only after tranX is filled above, which startAnim needs.
                startAnim(imageView,i);
            }
        }

    }
}
