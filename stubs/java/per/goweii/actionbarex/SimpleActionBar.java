// Stand-in for goweii ActionBarEx's per.goweii.actionbarex.SimpleActionBar: a title bar with a left image
// (a back arrow unless the layout gives another), a centred title and an optional right image, each reachable
// through its getter, with no-argument click listeners for the two images. It reads only framework attributes,
// so the app declares none: android:text (title), android:textColor and android:textSize (title, and the
// default arrow's colour), android:drawableStart (left image) and android:drawableEnd (right image; without
// it the right image is hidden). Its height is at least 56dp.
package per.goweii.actionbarex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class SimpleActionBar extends FrameLayout {
    private static final int BAR_HEIGHT_DP = 56;
    private static final int ICON_PADDING_DP = 16;
    private static final float TITLE_SIZE_SP = 18f;
    private static final int TITLE_COLOR = 0xFF222222;

    /** Click on one of the bar's images. */
    public interface OnActionClickListener {
        void onClick();
    }

    private final ImageView leftImageView;
    private final TextView titleTextView;
    private final ImageView rightImageView;
    private OnActionClickListener onLeftImageClickListener;
    private OnActionClickListener onRightImageClickListener;

    public SimpleActionBar(Context context) {
        this(context, null);
    }

    public SimpleActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int barHeight = dp(BAR_HEIGHT_DP);
        setMinimumHeight(barHeight);

        int[] wanted = {android.R.attr.text, android.R.attr.textColor, android.R.attr.textSize,
                android.R.attr.drawableStart, android.R.attr.drawableEnd};
        int[] sorted = wanted.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        CharSequence title = a.getText(Arrays.binarySearch(sorted, android.R.attr.text));
        ColorStateList titleColor = a.getColorStateList(Arrays.binarySearch(sorted, android.R.attr.textColor));
        float titleSize = a.getDimension(Arrays.binarySearch(sorted, android.R.attr.textSize),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE_SP, getResources().getDisplayMetrics()));
        Drawable leftImage = a.getDrawable(Arrays.binarySearch(sorted, android.R.attr.drawableStart));
        Drawable rightImage = a.getDrawable(Arrays.binarySearch(sorted, android.R.attr.drawableEnd));
        a.recycle();
        if (titleColor == null) titleColor = ColorStateList.valueOf(TITLE_COLOR);

        titleTextView = new TextView(context);
        titleTextView.setText(title);
        titleTextView.setTextColor(titleColor);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleTextView, titleParams);

        leftImageView = newImageView(context);
        leftImageView.setImageDrawable(leftImage != null ? leftImage
                : new BackArrowDrawable(titleColor.getDefaultColor(), dp(24), dp(2)));
        leftImageView.setOnClickListener(v -> {
            if (onLeftImageClickListener != null) onLeftImageClickListener.onClick();
        });
        addView(leftImageView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        rightImageView = newImageView(context);
        rightImageView.setImageDrawable(rightImage);
        rightImageView.setVisibility(rightImage != null ? VISIBLE : GONE);
        rightImageView.setOnClickListener(v -> {
            if (onRightImageClickListener != null) onRightImageClickListener.onClick();
        });
        addView(rightImageView, new LayoutParams(barHeight, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private ImageView newImageView(Context context) {
        ImageView view = new ImageView(context);
        int padding = dp(ICON_PADDING_DP);
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setOnLeftImageClickListener(OnActionClickListener listener) {
        this.onLeftImageClickListener = listener;
    }

    public void setOnRightImageClickListener(OnActionClickListener listener) {
        this.onRightImageClickListener = listener;
    }

    /** The default left image: a "<" chevron. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int color, int size, int stroke) {
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            path.reset();
            path.moveTo(left + w * 0.62f, top + h * 0.2f);
            path.lineTo(left + w * 0.32f, top + h * 0.5f);
            path.lineTo(left + w * 0.62f, top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
