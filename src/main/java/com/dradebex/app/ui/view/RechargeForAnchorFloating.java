/*
 * A floating frame with a recharge icon at the bottom start, a description bubble at the bottom
 * end and a close button at the top end. Taps on the bubble or the icon go to the listener set by
 * setClickListener. The icon tap also shows the bubble and close button again, and the close
 * button hides both. setText fills the bubble with a localized title and content built as HTML.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradebex.app.R;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class RechargeForAnchorFloating extends FrameLayout {
    private MyTextView tv_desc;
    private ImageView iv_recharge,iv_close;
    private Context context;
    /**
     * May be null; both handlers that forward taps check it before calling it.
     */
    private OnMultiClickListener clickListener;

    public void setClickListener(OnMultiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RechargeForAnchorFloating(@NonNull Context context) {
        super(context);
        init();
    }

    public RechargeForAnchorFloating(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RechargeForAnchorFloating(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        context = getContext();
        tv_desc = new MyTextView(context);
        // 11 sp, since setTextSize without a unit uses sp.
        tv_desc.setTextSize(11);
        tv_desc.setTextColor(Color.WHITE);
        tv_desc.setEllipsize(TextUtils.TruncateAt.END);
        tv_desc.setTypeface(Typeface.DEFAULT_BOLD);
        tv_desc.setTextColor(context.getColor(R.color.white));
        tv_desc.setGravity(Gravity.CENTER);
        tv_desc.setBackgroundResource(R.drawable.rectangle_recharge_for_anchor);
        LayoutParams layoutParams = new LayoutParams(
                DensityUtils.dip2px(context, 148),
                DensityUtils.dip2px(context, 50)
        );
        // The bubble is 148 by 50 dp and sits in the bottom-end corner.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        tv_desc.setLayoutParams(layoutParams);
        tv_desc.setOnClickListener(v -> {
            if(clickListener != null) clickListener.onMultiClick(v);
        });


        iv_recharge = new ImageView(context);
        LayoutParams layoutParams2 = new LayoutParams(
                DensityUtils.dip2px(context, 50),
                DensityUtils.dip2px(context, 50)
        );
        layoutParams2.gravity = Gravity.BOTTOM | Gravity.START;
        iv_recharge.setImageResource(R.mipmap.icon_new_recharge);
        iv_recharge.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_recharge.setLayoutParams(layoutParams2);
        iv_recharge.setOnClickListener(v -> {
            if(clickListener != null) clickListener.onMultiClick(v);
            // iv_close is created after this listener is set. Clicks only arrive after init
            // returns, so both views exist by then.
            if(tv_desc != null) tv_desc.setVisibility(View.VISIBLE);
            if(iv_close != null) iv_close.setVisibility(View.VISIBLE);
        });

        iv_close = new ImageView(context);
        LayoutParams layoutParams3 = new LayoutParams(
                DensityUtils.dip2px(context, 28),
                DensityUtils.dip2px(context, 28)
        );
        layoutParams3.gravity = Gravity.TOP | Gravity.END;
        iv_close.setImageResource(R.mipmap.icon_dialog_free_match_close);
        iv_close.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_close.setLayoutParams(layoutParams3);
        iv_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                iv_close.setVisibility(View.GONE);
                tv_desc.setVisibility(View.GONE);
            }
        });

        // Children draw in the order they are added, so where they overlap the close button is on
        // top, then the icon, then the bubble.
        addView(tv_desc);
        addView(iv_recharge);
        addView(iv_close);
    }

    public void setText(String count){
        String title = LanguageManager.getText(LangKey.recharge_for_anchor_title, R.string.recharge_for_anchor_title);

        String content = LanguageManager.getText(LangKey.recharge_for_anchor_content, R.string.recharge_for_anchor_content);
        // String.replace swaps every X in content, not just the first. Example: content "Top up X
        // coins" with count 100 becomes "Top up <font color='#FFF958' size='14'>100</font> coins".
        content = content.replace("X","<font color='#FFF958' size='14'>" + count + "</font>");

        // The <br> becomes a line break in the rendered text, so the title forms the first line.
        String html = title +"<br>"+ content;

        // The tags are parsed into spans, and the result is copied into a SpannableString so that
        // one more span can be added.
        Spanned text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        SpannableString styledText = new SpannableString(text);
        // The span uses indices in the rendered text. It only covers the title exactly when title
        // holds no HTML tags or entities. The true flag makes 15 mean dip.
        styledText.setSpan(new AbsoluteSizeSpan(15, true), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_desc.setText(styledText);
    }
}
