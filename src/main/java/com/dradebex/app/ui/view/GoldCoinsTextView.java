/*
 * Shows the coin balance beside a coin icon, opens a recharge dialog when tapped, and reports each
 * text it receives to DialogManager as the balance. Only the two-argument constructor reads the
 * styled attributes and sets the icon, the starting text from MyApp.balance and the click
 * listener. The other constructors set up none of these, though their text changes are still
 * reported.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dradebex.app.R;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.OnMultiClickListener;

public class GoldCoinsTextView extends AppCompatTextView {
    private int coinsWidth;
    private int coinsHeight;
    private String path = ""; //所在页面

    public GoldCoinsTextView(Context context) {
        super(context);
    }

    public GoldCoinsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.MyGoldCoins);
        // Both icon sides default to 34 dp when the attribute is missing.
        coinsWidth = array.getDimensionPixelSize(R.styleable.MyGoldCoins_coinsWidth, DensityUtils.dip2px(getContext(),34));
        coinsHeight = array.getDimensionPixelSize(R.styleable.MyGoldCoins_coinsHeight, DensityUtils.dip2px(getContext(), 34));
        // TypedArray.getString returns null when the attribute is absent, so path can be null here
        // despite its empty default.
        path = array.getString(R.styleable.MyGoldCoins_path);
        Drawable drawable = getResources().getDrawable(R.mipmap.gold_coins);
        drawable.setBounds(0, 0, coinsWidth, coinsHeight);
        setCompoundDrawables(drawable, null, null, null);
        setGravity(Gravity.CENTER_VERTICAL);
        // Goes through the override below, so the starting balance is reported too.
        setText(MyApp.balance);
        setTextSize(14);
        // The listener reads path at click time, so a later setPath takes effect on the next
        // click.
        setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                DialogManager.getInstance().showGoodRechargeDialog(context, GoldCoinsTextView.this.path);
            }
        });
    }

    public GoldCoinsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Every text set here is passed on, including the one the TextView constructor applies. A
        // CharSequence that is not a String, such as a Spannable, is passed on as its plain text.
        DialogManager.getInstance().setBalance(text == null ? null : text.toString());
    }
}
