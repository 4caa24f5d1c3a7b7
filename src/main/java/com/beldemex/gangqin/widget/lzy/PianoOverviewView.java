/*
 * Reuses PianoPlayView's key drawing and frame arithmetic. This keeps the framed part in step with
 * the keys the play view shows for the same zoom and position. A touch maps x to a position,
 * stores it, redraws and reports it to the listener. The owner passes the zoom in through
 * setZoomLevel.
 */
package com.beldemex.gangqin.widget.lzy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The whole keyboard, small, with the part the play view shows framed. Touching or dragging picks
 * the centre of that part: a position from 0 (left end) to 1 (right end).
 */
public class PianoOverviewView extends View {

    public interface OnPositionSelectedListener {
        void onPositionSelected(float position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPositionSelectedListener listener;
    /**
     * Zoom 1 frames all 52 white keys.
     */
    private float zoomLevel = 1f;
    private float selectedPosition = 0f;

    public PianoOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    /** The play view's zoom, which sets the width of the frame. */
    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        invalidate();
    }

    public void setSelectedPosition(float selectedPosition) {
        this.selectedPosition = selectedPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = PianoPlayView.WHITE_NOTES.length;
        PianoPlayView.drawKeys(canvas, paint, 0, count, getWidth(), getHeight(), null);
        // For example, zoom 2 gives round(52 / 2) = 26 framed keys.
        int shown = PianoPlayView.whiteKeysShown(zoomLevel);
        float keyWidth = (float) getWidth() / count;
        // firstWhiteKey clamps the frame inside the keyboard. For example, position 0.1 with 26
        // keys gives round(5.2 − 13) = −8, which is clamped to 0.
        float left = PianoPlayView.firstWhiteKey(selectedPosition, shown) * keyWidth;
        paint.setStyle(Paint.Style.FILL);
        // The frame is drawn twice: a translucent fill first, then an opaque 4-pixel outline over
        // it.
        paint.setColor(0x40FF9800);
        canvas.drawRect(left, 0, left + shown * keyWidth, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFFFF9800);
        canvas.drawRect(left, 0, left + shown * keyWidth, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The clamp turns a drag past either end into exactly 0 or 1.
            setSelectedPosition(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
            if (listener != null) {
                listener.onPositionSelected(selectedPosition);
            }
        }
        // Returning true for every event keeps the view receiving the moves of a gesture that
        // began with a down event here.
        return true;
    }
}
