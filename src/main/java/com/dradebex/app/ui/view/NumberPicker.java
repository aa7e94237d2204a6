package com.dradebex.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.dradebex.app.R;

/**
 * The app's wheel picker (country list in the birth/country bottom sheet). It is the platform
 * NumberPicker, so the value changes by dragging, flinging or tapping the rows above and below,
 * and getValue() returns the row in the middle. Callers fill it with setDisplayedValues, then
 * setMaxValue/setMinValue and setValue.
 * <p>
 * Styled from the NumberPicker attributes np_textColor, np_textSize (both applied from Android 10,
 * where the platform picker has setters for them), np_dividerThickness (also Android 10+) and
 * np_wrapSelectorWheel. The range and value are always set by the callers, not from XML: a range
 * larger than the displayed values would index past them.
 */
public class NumberPicker extends android.widget.NumberPicker {
    /**
     * np_wrapSelectorWheel from XML, or null when not given. The platform picker recomputes the
     * wrapping whenever the range changes, so it is applied again after each range change.
     */
    private Boolean wrapSelectorWheel;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.NumberPicker_np_wrapSelectorWheel)) {
                wrapSelectorWheel = a.getBoolean(R.styleable.NumberPicker_np_wrapSelectorWheel, true);
                setWrapSelectorWheel(wrapSelectorWheel);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (a.hasValue(R.styleable.NumberPicker_np_textColor)) {
                    setTextColor(a.getColor(R.styleable.NumberPicker_np_textColor, 0));
                }
                if (a.hasValue(R.styleable.NumberPicker_np_textSize)) {
                    setTextSize(a.getDimension(R.styleable.NumberPicker_np_textSize, 0f));
                }
                if (a.hasValue(R.styleable.NumberPicker_np_dividerThickness)) {
                    setSelectionDividerHeight(a.getDimensionPixelSize(R.styleable.NumberPicker_np_dividerThickness, 0));
                }
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setMinValue(int minValue) {
        super.setMinValue(minValue);
        if (wrapSelectorWheel != null) setWrapSelectorWheel(wrapSelectorWheel);
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
        if (wrapSelectorWheel != null) setWrapSelectorWheel(wrapSelectorWheel);
    }
}
