package com.dradebex.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradebex.app.R;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

/**
 * One row of the Mine tab's settings list: an optional left icon, the left text, an optional
 * right text and a right arrow, with an optional line underneath. The clickable part is the row
 * returned by {@link #getmRootLayout()}. Built in code from the LSettingView attributes:
 * leftIcon, leftIconSize, leftText, leftTextMarginLeft, LtextColor, LtextSize, isShowRightText,
 * rightText, rightTextColor, rightTextSize, rightIcon, isShowUnderLine.
 */
public class LSettingItem extends LinearLayout {
    private LinearLayout mRootLayout;
    private TextView mLeftText;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.LSettingViewStyle);
    }

    public LSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LSettingView, defStyleAttr, 0);
        Drawable leftIcon = a.getDrawable(R.styleable.LSettingView_leftIcon);
        int leftIconSize = a.getDimensionPixelSize(R.styleable.LSettingView_leftIconSize, DensityUtils.dip2px(context, 24));
        String leftText = a.getString(R.styleable.LSettingView_leftText);
        int leftTextMargin = a.getDimensionPixelSize(R.styleable.LSettingView_leftTextMarginLeft, DensityUtils.dip2px(context, 12));
        boolean hasTextColor = a.hasValue(R.styleable.LSettingView_LtextColor);
        int textColor = a.getColor(R.styleable.LSettingView_LtextColor, Color.BLACK);
        int textSize = a.getDimensionPixelSize(R.styleable.LSettingView_LtextSize, 0);
        boolean showRightText = a.getBoolean(R.styleable.LSettingView_isShowRightText, false);
        String rightText = a.getString(R.styleable.LSettingView_rightText);
        boolean hasRightTextColor = a.hasValue(R.styleable.LSettingView_rightTextColor);
        int rightTextColor = a.getColor(R.styleable.LSettingView_rightTextColor, Color.GRAY);
        int rightTextSize = a.getDimensionPixelSize(R.styleable.LSettingView_rightTextSize, 0);
        Drawable rightIcon = a.getDrawable(R.styleable.LSettingView_rightIcon);
        boolean showUnderLine = a.getBoolean(R.styleable.LSettingView_isShowUnderLine, false);
        a.recycle();

        int padH = DensityUtils.dip2px(context, 16);
        int padV = DensityUtils.dip2px(context, 14);

        mRootLayout = new LinearLayout(context);
        mRootLayout.setId(R.id.rootLayout);
        mRootLayout.setOrientation(HORIZONTAL);
        mRootLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRootLayout.setPadding(padH, padV, padH, padV);
        mRootLayout.setClickable(true);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true) && ripple.resourceId != 0) {
            mRootLayout.setBackgroundResource(ripple.resourceId);
        }
        addView(mRootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView leftIconView = new ImageView(context);
        leftIconView.setId(R.id.iv_lefticon);
        leftIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (leftIcon != null) {
            leftIconView.setImageDrawable(leftIcon);
        } else {
            leftIconView.setVisibility(GONE);
        }
        mRootLayout.addView(leftIconView, new LayoutParams(leftIconSize, leftIconSize));

        mLeftText = new TextView(context);
        mLeftText.setId(R.id.tv_lefttext);
        mLeftText.setSingleLine(true);
        if (leftText != null) mLeftText.setText(leftText);
        if (hasTextColor) mLeftText.setTextColor(textColor);
        if (textSize > 0) mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LayoutParams leftTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        leftTextParams.leftMargin = leftIcon != null ? leftTextMargin : 0;
        mRootLayout.addView(mLeftText, leftTextParams);

        TextView rightTextView = new TextView(context);
        rightTextView.setId(R.id.tv_righttext);
        rightTextView.setSingleLine(true);
        if (rightText != null) rightTextView.setText(rightText);
        if (hasRightTextColor) rightTextView.setTextColor(rightTextColor);
        if (rightTextSize > 0) rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setVisibility(showRightText ? VISIBLE : GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextParams.rightMargin = DensityUtils.dip2px(context, 8);
        mRootLayout.addView(rightTextView, rightTextParams);

        ImageView rightIconView = new ImageView(context);
        rightIconView.setId(R.id.iv_righticon);
        if (rightIcon != null) {
            rightIconView.setImageDrawable(rightIcon);
        } else {
            rightIconView.setImageResource(R.mipmap.arrow_grey);
        }
        mRootLayout.addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View underline = new View(context);
        underline.setId(R.id.underline);
        underline.setBackgroundColor(0x1F808080);
        underline.setVisibility(showUnderLine ? VISIBLE : GONE);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, DensityUtils.dip2px(context, 0.5f)));
        lineParams.leftMargin = padH;
        lineParams.rightMargin = padH;
        addView(underline, lineParams);
    }

    /**
     * The clickable row (icon, texts and arrow); callers set its click listener.
     */
    public View getmRootLayout() {
        return mRootLayout;
    }

    /**
     * Shows the text of the key in the chosen app language, or defaultText when it has none.
     */
    public void setLeftText(LangKey key, String defaultText) {
        LanguageManager.setText(mLeftText, defaultText, key);
    }
}
