// Stand-in for RangeSeekBar (com.jaygoo.widget; not served by any registry): only the members this app calls.
// One thumb on a track; the range comes from android:min and android:max (default 0 to 100).
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's bar can also run in range mode with two thumbs that report separate ends, while
 * this stub always draws one thumb.
 */
public class RangeSeekBar extends View {
    private static final int[] RANGE_ATTRS = {android.R.attr.max, android.R.attr.min};

    private final boolean vertical;
    private final float thumbRadius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max;
    private float value;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    RangeSeekBar(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        this.vertical = vertical;
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        // The range comes from the platform android:max and android:min attributes, while the
        // library takes it from its own rsb_min and rsb_max attributes, which this stub does not
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, RANGE_ATTRS);
        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        a.recycle();
        value = min;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to value (kept within the range) and tells the listener, not from the user. */
    public void setValue(float value) {
        change(value, false);
    }

    private void change(float newValue, boolean fromUser) {
        value = Math.max(min, Math.min(max, newValue));
        invalidate();
        if (listener != null) {
            // One thumb: both ends of the chosen range are its value.
            listener.onRangeChanged(this, value, value, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thick = (int) (2 * thumbRadius);
        int w = resolveSize(thick + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(thick + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    // Track ends along the bar's axis, in pixels: the thumb's centre travels between them.
    private float trackStart() {
        return vertical ? getHeight() - getPaddingBottom() - thumbRadius : getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return vertical ? getPaddingTop() + thumbRadius : getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = trackStart();
        float end = trackEnd();
        float fraction = max > min ? (value - min) / (max - min) : 0;
        float at = start + (end - start) * fraction;
        if (vertical) {
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            canvas.drawLine(x, start, x, end, trackPaint);
            canvas.drawCircle(x, at, thumbRadius, thumbPaint);
        } else {
            float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            canvas.drawLine(start, y, end, y, trackPaint);
            canvas.drawCircle(at, y, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(MotionEvent event) {
        float start = trackStart();
        float end = trackEnd();
        if (end == start) {
            return;
        }
        float fraction = ((vertical ? event.getY() : event.getX()) - start) / (end - start);
        change(min + (max - min) * Math.max(0, Math.min(1, fraction)), true);
    }
}
