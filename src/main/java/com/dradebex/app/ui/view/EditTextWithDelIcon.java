/*
 * Shows a clear icon at the right end of a text field while it has focus and holds text, and
 * empties the field when a touch is released over that icon. init picks the icon and registers the
 * view as its own focus listener and text watcher. Those two callbacks switch the icon on and off,
 * and onTouchEvent tests whether the touch ended on it.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dradebex.app.R;

public class EditTextWithDelIcon extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;//清除图标
    /**
     * Last focus state from onFocusChange; onTextChanged reads it so that text set while unfocused
     * shows no icon.
     */
    private boolean hasFocus;

    public EditTextWithDelIcon(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDelIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Index 2 is the right compound drawable; one set in the layout is kept, otherwise the
        // default icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.edit_delete_icon);
        }
        // Bounds are set by hand because setCompoundDrawables draws with the bounds as given.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // A focus listener set later by a caller replaces this one, and the icon then no longer
        // follows focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                // Horizontally the hit area runs from where the right compound region begins to
                // the inner edge of the plain right padding. While the icon is hidden, both edges
                // are equal, so the range is empty and no touch clears the text. Vertically the
                // hit area is the icon's height centred in the view.
                boolean isInnerWidth = x > getWidth() - getTotalPaddingRight() && x < (getWidth() - getPaddingRight());
                int height = mClearDrawable.getBounds().height();
                int y = (int) event.getY();
                int distance = (getHeight() - height) / 2;
                boolean isInnerHeight = y > distance && y < (distance + height);

                if (isInnerWidth && isInnerHeight) {
                    // setText fires onTextChanged, which hides the icon while focused; the event
                    // still goes on to super for normal cursor handling.
                    EditTextWithDelIcon.this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Keeps the other three compound drawables and swaps only the right one.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {//失去焦点
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }



}
