// Stand-in for WheelView (com.github.gzuliyujiang.wheelview; not served by any registry): only the members this app calls.
// A list picker: five rows show, the middle one is selected; drag or tap a row to choose it.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ROWS = 5;

    private final float rowHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private List<?> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragged;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // Attributes reach only View: the library's wheel attributes are not read here, so rows
        // are always 40 dp high with 18 dp text and five rows show.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setData(List<?> data) {
        this.data = data;
        selected = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** Selects the first item whose text is the value's text (so 4 finds "4"); none found: no change. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i)).equals(String.valueOf(value))) {
                selected = i;
                invalidate();
                return;
            }
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int w = (int) (widest + rowHeight) + getPaddingLeft() + getPaddingRight();
        int h = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = centerY();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, cy - rowHeight / 2, getWidth(), cy - rowHeight / 2, linePaint);
        canvas.drawLine(0, cy + rowHeight / 2, getWidth(), cy + rowHeight / 2, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            float y = cy + (i - selected) * rowHeight + offset;
            if (Math.abs(y - cy) > rowHeight * (VISIBLE_ROWS / 2 + 1)) {
                continue;
            }
            textPaint.setColor(Math.abs(y - cy) < rowHeight / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), cx, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                dragged = false;
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > touchSlop;
                // The first item may not go below the middle row, nor the last above it.
                offset = Math.max(-(data.size() - 1 - selected) * rowHeight,
                        Math.min(selected * rowHeight, offset + event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                if (listener != null) {
                    listener.onWheelScrolled(this, (int) offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                int target = dragged ? selected - Math.round(offset / rowHeight)
                        : selected + Math.round((event.getY() - centerY()) / rowHeight);
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    target = selected;
                }
                settle(Math.max(0, Math.min(data.size() - 1, target)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int target) {
        // The wheel jumps to the target at once, with no fling or settling animation, unlike the
        // library, which scrolls there.
        offset = 0;
        invalidate();
        boolean changed = target != selected;
        selected = target;
        if (listener != null) {
            listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
            if (changed) {
                listener.onWheelSelected(this, target);
            }
        }
    }
}
