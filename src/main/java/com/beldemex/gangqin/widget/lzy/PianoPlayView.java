package com.beldemex.gangqin.widget.lzy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * The playable keyboard: the part of the 88 keys (A0 to C8) that the selected position and the
 * zoom level pick. Every finger that presses a key or lets it go is reported with the key's MIDI
 * note; a finger sliding onto another key lets go of the old one.
 */
public class PianoPlayView extends View {

    /** A key went down (on) or came up. */
    public interface OnNoteListener {
        void onKey(int note, boolean on);
    }

    /** The MIDI notes of the 52 white keys, left to right. */
    static final int[] WHITE_NOTES = new int[52];
    /** A black key's width as a share of a white key's, and its length as a share of the height. */
    private static final float BLACK_WIDTH = 0.6f;
    private static final float BLACK_LENGTH = 0.6f;
    private static final int HELD_COLOR = 0xFF64B5F6;

    static {
        int i = 0;
        for (int note = 21; note <= 108; note++) {
            if (!isBlack(note)) {
                WHITE_NOTES[i++] = note;
            }
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The note each finger holds, by pointer id. */
    private final SparseIntArray held = new SparseIntArray();
    private OnNoteListener listener;
    private int firstWhite = 0;
    private int whiteCount = WHITE_NOTES.length;

    public PianoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNoteListener(OnNoteListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the keys around position (0 is the left end of the whole keyboard, 1 the right end);
     * zoom 1 shows all 52 white keys, zoom z about 52 / z of them.
     */
    public void updateView(float position, float zoom) {
        whiteCount = whiteKeysShown(zoom);
        firstWhite = firstWhiteKey(position, whiteCount);
        invalidate();
    }

    static int whiteKeysShown(float zoom) {
        return Math.round(WHITE_NOTES.length / zoom);
    }

    /** The first of count white keys centred on position, kept inside the keyboard. */
    static int firstWhiteKey(float position, int count) {
        int first = Math.round(position * WHITE_NOTES.length - count / 2f);
        return Math.max(0, Math.min(WHITE_NOTES.length - count, first));
    }

    static boolean isBlack(int note) {
        int n = note % 12;
        return n == 1 || n == 3 || n == 6 || n == 8 || n == 10;
    }

    /** Draws count white keys from first across width x height, and the black keys between them. */
    static void drawKeys(Canvas canvas, Paint paint, int first, int count, float width, float height, SparseIntArray held) {
        float keyWidth = width / count;
        paint.setStrokeWidth(1);
        for (int i = 0; i < count; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isHeld(held, WHITE_NOTES[first + i]) ? HELD_COLOR : Color.WHITE);
            canvas.drawRect(i * keyWidth, 0, (i + 1) * keyWidth, height, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(i * keyWidth, 0, (i + 1) * keyWidth, height, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i + 1 < count; i++) {
            int note = WHITE_NOTES[first + i] + 1;
            if (isBlack(note)) {
                paint.setColor(isHeld(held, note) ? HELD_COLOR : Color.BLACK);
                float middle = (i + 1) * keyWidth;
                canvas.drawRect(middle - keyWidth * BLACK_WIDTH / 2, 0, middle + keyWidth * BLACK_WIDTH / 2,
                        height * BLACK_LENGTH, paint);
            }
        }
    }

    private static boolean isHeld(SparseIntArray held, int note) {
        return held != null && held.indexOfValue(note) >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawKeys(canvas, paint, firstWhite, whiteCount, getWidth(), getHeight(), held);
    }

    private int noteAt(float x, float y) {
        float keyWidth = (float) getWidth() / whiteCount;
        int i = Math.max(0, Math.min(whiteCount - 1, (int) (x / keyWidth)));
        int white = WHITE_NOTES[firstWhite + i];
        if (y < getHeight() * BLACK_LENGTH) {
            float offset = x - i * keyWidth;
            if (offset > keyWidth * (1 - BLACK_WIDTH / 2) && i + 1 < whiteCount && isBlack(white + 1)) {
                return white + 1;
            }
            if (offset < keyWidth * BLACK_WIDTH / 2 && i > 0 && isBlack(white - 1)) {
                return white - 1;
            }
        }
        return white;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                press(event.getPointerId(index), noteAt(event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointer = event.getPointerId(i);
                    int note = noteAt(event.getX(i), event.getY(i));
                    if (held.get(pointer, note) != note) {
                        release(pointer);
                        press(pointer, note);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                release(event.getPointerId(index));
                break;
            case MotionEvent.ACTION_CANCEL:
                while (held.size() > 0) {
                    release(held.keyAt(0));
                }
                break;
        }
        invalidate();
        return true;
    }

    private void press(int pointer, int note) {
        held.put(pointer, note);
        if (listener != null) {
            listener.onKey(note, true);
        }
    }

    private void release(int pointer) {
        int i = held.indexOfKey(pointer);
        if (i < 0) {
            return;
        }
        int note = held.valueAt(i);
        held.removeAt(i);
        if (listener != null) {
            listener.onKey(note, false);
        }
    }
}
