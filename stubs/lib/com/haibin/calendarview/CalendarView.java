/* Stand-in for CalendarView (com.haibin:calendarview, not served by the registry): only the members this project calls. */
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * A month grid with a weekday header. Swiping left or right shows the next or previous month
 * within the range set by setRange. Tapping a day selects it, unless it is outside the range or
 * the intercept listener blocks it. Once a range listener is set, taps pick a range instead: the
 * first tap starts it, a later tap on or after the start ends it. Days found in the scheme map
 * (keyed by Calendar.toString()) get a dot in their scheme colour.
 */
public class CalendarView extends View {

    private static final int SELECT_COLOR = 0xFF0781D1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGesture;
    private final float mDensity;
    private final int mCurYear, mCurMonth, mCurDay;
    private int mYear, mMonth;
    private int mMinKey = 19000101, mMaxKey = 20991231;
    private boolean mWeekStartMon;
    private boolean mFixMode;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected, mRangeStart, mRangeEnd;
    private OnCalendarInterceptListener mInterceptListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnCalendarRangeFirstSelectListener mRangeFirstListener;
    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;

    public interface OnCalendarInterceptListener {
        /**
         * true blocks the day: it is drawn greyed and cannot be selected.
         */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * Not called: this calendar sets no limit on the length of a range.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarRangeFirstSelectListener {
        /**
         * A tap started a new range at calendar; isClick is true for a tap.
         */
        void onCalendarRangeFirstSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No XML attributes are read here, unlike the library, which takes its colours, sizes, range
     * and modes from them.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * mDensity);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = mYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    onDayClick(day);
                }
                return true;
            }

            // Only a fling changes the month here, one month per fling and with no page animation,
            // where the library drags a month pager.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    int m = mMonth + (vx < 0 ? 1 : -1);
                    showMonth(m > 12 ? mYear + 1 : m < 1 ? mYear - 1 : mYear, m > 12 ? 1 : m < 1 ? 12 : m);
                }
                return true;
            }
        });
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setFixMode() {
        mFixMode = true;
        requestLayout();
    }

    public void setWeekStarWithMon() {
        mWeekStartMon = true;
        requestLayout();
        invalidate();
    }

    /**
     * Only days from the first date through the last one can be shown and selected.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = minYear * 10000 + minMonth * 100 + minDay;
        mMaxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        showMonth(mYear, mMonth);
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = new HashMap<>(schemes);
        invalidate();
    }

    public void scrollToCurrent() {
        scrollToCalendar(mCurYear, mCurMonth, mCurDay);
    }

    /**
     * Shows the month of that day and, when not picking ranges, selects the day if it can be
     * selected (reported with isClick false).
     */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        Calendar c = create(year, month, day);
        if (!isRangeMode() && isSelectable(c)) {
            mSelected = c;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(c, false);
            }
        }
    }

    /**
     * Lets the user pick one of the years in range; the calendar then shows the same month of it.
     */
    public void showYearSelectLayout(int year) {
        // Years come from the range set by setRange and are picked in a dialog that keeps the
        // shown month; the library opens its own year view inside the widget, where a month of
        // that year is picked.
        final int first = mMinKey / 10000, last = mMaxKey / 10000;
        String[] years = new String[last - first + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(first + i);
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(years, year >= first && year <= last ? year - first : -1, (dialog, which) -> {
                    dialog.dismiss();
                    showMonth(first + which, mMonth);
                })
                .show();
    }

    public void clearSelectRange() {
        mRangeStart = null;
        mRangeEnd = null;
        invalidate();
    }

    public void setSelectCalendarRange(int startYear, int startMonth, int startDay,
                                       int endYear, int endMonth, int endDay) {
        mRangeStart = create(startYear, startMonth, startDay);
        mRangeEnd = create(endYear, endMonth, endDay);
        invalidate();
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeListener = listener;
        invalidate();
    }

    public void setOnCalendarRangeFirstSelectListener(OnCalendarRangeFirstSelectListener listener) {
        mRangeFirstListener = listener;
        invalidate();
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /**
     * The library switches modes through setSelectRangeMode or the select_mode attribute; here
     * setting either range listener is enough.
     */
    private boolean isRangeMode() {
        return mRangeListener != null || mRangeFirstListener != null;
    }

    private static Calendar create(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int key(Calendar c) {
        return c == null ? 0 : c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
    }

    private boolean inRange(Calendar c) {
        return key(c) >= mMinKey && key(c) <= mMaxKey;
    }

    private boolean isSelectable(Calendar c) {
        return inRange(c) && (mInterceptListener == null || !mInterceptListener.onCalendarIntercept(c));
    }

    /**
     * Shows year/month, kept within the range, and reports a change of month and of year.
     */
    private void showMonth(int year, int month) {
        int k = year * 100 + month;
        k = Math.max(mMinKey / 100, Math.min(mMaxKey / 100, k));
        int oldYear = mYear, oldMonth = mMonth;
        mYear = k / 100;
        mMonth = k % 100;
        if (mYear == oldYear && mMonth == oldMonth) {
            return;
        }
        requestLayout();
        invalidate();
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(mYear, mMonth);
        }
        if (mYear != oldYear && mYearListener != null) {
            mYearListener.onYearChange(mYear);
        }
    }

    private void onDayClick(Calendar c) {
        if (!inRange(c)) {
            if (isRangeMode()) {
                if (mRangeListener != null) {
                    mRangeListener.onCalendarSelectOutOfRange(c);
                }
            } else if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(c)) {
            mInterceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (!isRangeMode()) {
            mSelected = c;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(c, true);
            }
        } else if (mRangeStart == null || mRangeEnd != null || key(c) < key(mRangeStart)) {
            mRangeStart = c;
            mRangeEnd = null;
            invalidate();
            if (mRangeFirstListener != null) {
                mRangeFirstListener.onCalendarRangeFirstSelect(c, true);
            }
            if (mRangeListener != null) {
                mRangeListener.onCalendarRangeSelect(c, false);
            }
        } else {
            mRangeEnd = c;
            invalidate();
            if (mRangeListener != null) {
                mRangeListener.onCalendarRangeSelect(c, true);
            }
        }
    }

    /**
     * Column (0-6) of the first day of the shown month.
     */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
        return mWeekStartMon ? (dow + 5) % 7 : dow - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return mFixMode ? 6 : (firstColumn() + daysInMonth() + 6) / 7;
    }

    private float headerHeight() {
        return 32 * mDensity;
    }

    private float cellHeight() {
        return 48 * mDensity;
    }

    private Calendar dayAt(float x, float y) {
        if (y < headerHeight() || getWidth() == 0) {
            return null;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - headerHeight()) / cellHeight());
        int day = row * 7 + Math.min(col, 6) - firstColumn() + 1;
        return day >= 1 && day <= daysInMonth() ? create(mYear, mMonth, day) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (320 * mDensity), widthMeasureSpec);
        int h = resolveSize((int) (headerHeight() + rows() * cellHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event);
    }

    /**
     * Drawing is fixed here: set colours and sizes, a dot for a scheme, and empty cells outside
     * the month; the library draws each day through a MonthView class named in the layout XML and
     * can fill the spare cells with days of the adjacent months.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, cellH = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        mPaint.setColor(0xFF999999);
        for (int col = 0; col < 7; col++) {
            int dow = mWeekStartMon ? (col + 1) % 7 + 1 : col + 1;
            canvas.drawText(names[dow], cellW * (col + 0.5f), headerHeight() / 2 + textOffset, mPaint);
        }
        int first = firstColumn();
        boolean range = isRangeMode();
        float radius = Math.min(cellW, cellH) / 2 - 2 * mDensity;
        for (int day = 1; day <= daysInMonth(); day++) {
            int idx = first + day - 1;
            float cx = cellW * (idx % 7 + 0.5f);
            float cy = headerHeight() + cellH * (idx / 7 + 0.5f);
            Calendar c = create(mYear, mMonth, day);
            int k = key(c);
            boolean selected = range
                    ? k == key(mRangeStart) || k == key(mRangeEnd)
                    : k == key(mSelected);
            if (range && mRangeStart != null && mRangeEnd != null && k > key(mRangeStart) && k < key(mRangeEnd)) {
                mPaint.setColor(0x330781D1);
                canvas.drawRect(cx - cellW / 2, cy - radius, cx + cellW / 2, cy + radius, mPaint);
            }
            if (selected) {
                mPaint.setColor(SELECT_COLOR);
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
            Calendar scheme = mSchemes.get(c.toString());
            if (scheme != null) {
                mPaint.setColor(selected ? 0xFFFFFFFF : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : SELECT_COLOR);
                canvas.drawCircle(cx, cy + radius - 5 * mDensity, 2 * mDensity, mPaint);
            }
            mPaint.setColor(selected ? 0xFFFFFFFF : isSelectable(c) ? 0xFF333333 : 0xFFCCCCCC);
            mPaint.setFakeBoldText(k == mCurYear * 10000 + mCurMonth * 100 + mCurDay);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
            mPaint.setFakeBoldText(false);
        }
    }
}
