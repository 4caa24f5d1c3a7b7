/*
 * Draws its own rounded background and an animated, clipped ripple circle in onDraw, then lets the
 * button draw its text on top. The XML attributes fix the colours, radius, repeat count and speed
 * once, in the constructor. startRipple drives a field called progress from 0 to 1, and onDraw
 * turns it into the circle's radius. The two handle methods pick the edge first, and setup wires
 * taps to the current edge.
 */
package com.beldemex.gangqin.widget.lzy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.beldemex.gangqin.R;

/**
 * A button with rounded corners whose ripple spreads from its top (location 0) or bottom edge
 * (location 1), rippleRepeat times a tap, each over rippleSpeed milliseconds.
 */
public class LZYRippleButton extends AppCompatButton {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ripple = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private final float cornerRadius;
    private final int rippleRepeat;
    private final int rippleSpeed;
    private int rippleLocation;
    /**
     * -1 means no ripple is drawn. While the animator runs, the value stays within 0 to 1.
     */
    private float progress = -1f;
    private ValueAnimator animator;

    public LZYRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LZYRippleButton);
        background.setColor(a.getColor(R.styleable.LZYRippleButton_cornerBackgroundColor, Color.parseColor("#34C1D6")));
        cornerRadius = a.getDimension(R.styleable.LZYRippleButton_cornerRadius, 0f);
        ripple.setColor(a.getColor(R.styleable.LZYRippleButton_rippleColor, Color.argb(90, 255, 255, 255)));
        rippleLocation = a.getInt(R.styleable.LZYRippleButton_rippleLocation, 0);
        rippleRepeat = a.getInt(R.styleable.LZYRippleButton_rippleRepeat, 1);
        rippleSpeed = a.getInt(R.styleable.LZYRippleButton_rippleSpeed, 600);
        a.recycle();
        // Clearing the background leaves the rounded path in onDraw as the only background that is
        // drawn.
        setBackground(null);
    }

    /** A tap on the button ripples from its current edge. */
    public void setup() {
        // Taps do not ripple until setup has been called.
        setOnClickListener(v -> startRipple());
    }

    public void handleTopClick() {
        rippleLocation = 0;
        startRipple();
    }

    public void handleBottomClick() {
        rippleLocation = 1;
        startRipple();
    }

    private void startRipple() {
        if (animator != null) {
            // Cancelling an animator also runs its onAnimationEnd, which resets progress before
            // the new run starts.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(rippleSpeed);
        // The repeat count excludes the first run. For example, rippleRepeat 3 gives 2 repeats, so
        // 3 runs. A value of 0 or less still gives one run.
        animator.setRepeatCount(Math.max(0, rippleRepeat - 1));
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = -1f;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outline.reset();
        outline.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(outline, background);
        if (progress >= 0) {
            canvas.save();
            canvas.clipPath(outline);
            // At progress 1 the radius equals the diagonal, so a circle centred on an edge's
            // midpoint covers the whole button. For example, a 300×100 button gives a radius of
            // about 316.
            float radius = progress * (float) Math.hypot(getWidth(), getHeight());
            // Any location other than 0 centres the circle on the bottom edge.
            canvas.drawCircle(getWidth() / 2f, rippleLocation == 0 ? 0 : getHeight(), radius, ripple);
            canvas.restore();
        }
        // super.onDraw runs last, so the button's text is drawn above the background and the
        // ripple.
        super.onDraw(canvas);
    }
}
