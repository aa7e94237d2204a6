// Stand-in for loper7's DateTimePicker (com.loper7.date_time_picker.DateTimePicker): a row of
// android.widget.NumberPicker columns (year, month, day, hour, minute, second; display types 0..5) for one
// point in time between a minimum and a maximum. setDisplayType chooses the columns shown, showLabel the unit
// label after each column, getPicker(type) gives a column's NumberPicker. Every column's range follows the
// others (month lengths, leap years, the min/max bounds), and getMillisecond() returns the picked time.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker extends LinearLayout {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MIN = 4;
    private static final int SECOND = 5;
    private static final int COLUMNS = 6;
    private static final String[] LABELS = {"Y", "M", "D", "h", "m", "s"};

    private final NumberPicker[] pickers = new NumberPicker[COLUMNS];
    private final TextView[] labels = new TextView[COLUMNS];
    private final boolean[] displayed = new boolean[COLUMNS];
    private boolean showLabel = true;

    private long minMillis;
    private long maxMillis;
    /** The picked time. */
    private final Calendar selected = Calendar.getInstance();

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        minMillis = c.getTimeInMillis();
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        maxMillis = c.getTimeInMillis();
        selected.set(Calendar.MILLISECOND, 0);
        for (int type = 0; type < COLUMNS; type++) {
            NumberPicker picker = new Column(context);
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            if (type != YEAR) {
                picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
            }
            final int column = type;
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onColumnChanged(column, newValue));
            LayoutParams pickerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            pickerParams.gravity = Gravity.CENTER_VERTICAL;
            addView(picker, pickerParams);
            pickers[type] = picker;

            TextView label = new TextView(context);
            label.setText(LABELS[type]);
            LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.gravity = Gravity.CENTER_VERTICAL;
            addView(label, labelParams);
            labels[type] = label;
            displayed[type] = true;
        }
        clampSelected();
        refresh();
    }

    /** Shows only the given columns (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second); empty shows all. */
    public void setDisplayType(int[] types) {
        boolean all = types == null || types.length == 0;
        for (int type = 0; type < COLUMNS; type++) {
            displayed[type] = all;
        }
        if (!all) {
            for (int type : types) {
                if (type >= 0 && type < COLUMNS) displayed[type] = true;
            }
        }
        updateVisibility();
    }

    /** Shows or hides the unit label after each column. */
    public void showLabel(boolean show) {
        this.showLabel = show;
        updateVisibility();
    }

    /** The NumberPicker of a column (0 year ... 5 second), or null for another value. */
    public NumberPicker getPicker(int type) {
        return type >= 0 && type < COLUMNS ? pickers[type] : null;
    }

    public void setMinMillisecond(long millisecond) {
        minMillis = millisecond;
        if (maxMillis < minMillis) maxMillis = minMillis;
        clampSelected();
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillis = millisecond;
        if (minMillis > maxMillis) minMillis = maxMillis;
        clampSelected();
        refresh();
    }

    /** The time shown when the picker opens, kept inside the min/max range. */
    public void setDefaultMillisecond(long millisecond) {
        selected.setTimeInMillis(millisecond);
        selected.set(Calendar.MILLISECOND, 0);
        clampSelected();
        refresh();
    }

    /** The picked time in epoch milliseconds. */
    public long getMillisecond() {
        return selected.getTimeInMillis();
    }

    private void updateVisibility() {
        for (int type = 0; type < COLUMNS; type++) {
            pickers[type].setVisibility(displayed[type] ? VISIBLE : GONE);
            labels[type].setVisibility(displayed[type] && showLabel ? VISIBLE : GONE);
        }
    }

    private void onColumnChanged(int column, int value) {
        switch (column) {
            case YEAR:
            case MONTH: {
                // Keeps the day inside the new month (31 March -> 30 April).
                int year = column == YEAR ? value : selected.get(Calendar.YEAR);
                int month = column == MONTH ? value - 1 : selected.get(Calendar.MONTH);
                Calendar probe = (Calendar) selected.clone();
                probe.set(Calendar.DAY_OF_MONTH, 1);
                probe.set(Calendar.YEAR, year);
                probe.set(Calendar.MONTH, month);
                int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
                probe.set(Calendar.DAY_OF_MONTH, day);
                selected.setTimeInMillis(probe.getTimeInMillis());
                break;
            }
            case DAY:
                selected.set(Calendar.DAY_OF_MONTH, value);
                break;
            case HOUR:
                selected.set(Calendar.HOUR_OF_DAY, value);
                break;
            case MIN:
                selected.set(Calendar.MINUTE, value);
                break;
            case SECOND:
                selected.set(Calendar.SECOND, value);
                break;
            default:
                return;
        }
        clampSelected();
        refresh();
    }

    private void clampSelected() {
        long t = selected.getTimeInMillis();
        if (t < minMillis) selected.setTimeInMillis(minMillis);
        else if (t > maxMillis) selected.setTimeInMillis(maxMillis);
    }

    /** Sets every column's range from the bounds and the columns before it, then its value. */
    private void refresh() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillis);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        boolean atMin = true;
        boolean atMax = true;
        for (int type = 0; type < COLUMNS; type++) {
            int field = fields[type];
            int offset = type == MONTH ? 1 : 0;
            int value = selected.get(field) + offset;
            int low;
            int high;
            if (type == YEAR) {
                low = min.get(Calendar.YEAR);
                high = max.get(Calendar.YEAR);
            } else {
                low = selected.getActualMinimum(field) + offset;
                high = selected.getActualMaximum(field) + offset;
                if (atMin) low = Math.max(low, min.get(field) + offset);
                if (atMax) high = Math.min(high, max.get(field) + offset);
            }
            setRange(pickers[type], low, high, value);
            atMin = atMin && value == min.get(field) + offset;
            atMax = atMax && value == max.get(field) + offset;
        }
    }

    /**
     * A column whose padding is space around it: a NumberPicker measures its value inside the padding but draws its
     * wheel across its whole width, so a wide padding would leave the picked value no room.
     */
    private static final class Column extends NumberPicker {
        Column(Context context) {
            super(context);
        }

        @Override
        public void setPadding(int left, int top, int right, int bottom) {
            if (getLayoutParams() instanceof MarginLayoutParams) {
                ((MarginLayoutParams) getLayoutParams()).setMargins(left, top, right, bottom);
                requestLayout();
            } else {
                super.setPadding(left, top, right, bottom);
            }
        }
    }

    private static void setRange(NumberPicker picker, int low, int high, int value) {
        if (high < low) high = low;
        // Widens first so that min never passes max while the range moves.
        picker.setMinValue(Math.min(low, picker.getMinValue()));
        picker.setMaxValue(Math.max(high, picker.getMaxValue()));
        picker.setMinValue(low);
        picker.setMaxValue(high);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(low, Math.min(high, value)));
    }
}
