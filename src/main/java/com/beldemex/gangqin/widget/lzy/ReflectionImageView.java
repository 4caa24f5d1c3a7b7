package com.beldemex.gangqin.widget.lzy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws the target view with a flipped, fading copy of its lower half beneath it.
 */
public class ReflectionImageView extends AppCompatImageView {

    private View targetView;

    public ReflectionImageView(Context context) {
        super(context);
    }

    public ReflectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReflectionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Nothing to mirror until setTargetView has been called.
        if (this.targetView == null)
            return;

        // The View that we want to create a reflection of
        // Create a bitmap of the desired View.
        Bitmap originalImage = Bitmap.createBitmap(this.targetView.getWidth(), this.targetView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mapCanvas = new Canvas(originalImage);
        this.targetView.draw(mapCanvas);

        final int width = originalImage.getWidth();
        final int height = originalImage.getHeight();

        Bitmap DestinationBitmap;
        {
            // This will not scale but will flip on the Y axis
            Matrix matrix = new Matrix();
            matrix.preScale(1, -1);

            // Create a Bitmap with the flip matrix applied to it.
            // We only want the bottom half of the image.
            DestinationBitmap = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);
        }

        // Create a new bitmap with same width but taller to fit reflection
        Bitmap ReflectionImage = Bitmap.createBitmap(width, (height + height / 2 + 4), Bitmap.Config.ARGB_8888);

        // Create a new Canvas with the bitmap that's big enough for
        // the image plus gap plus reflection
        Canvas bitmapWithReflection = new Canvas(ReflectionImage);
        // Draw in the original image
        bitmapWithReflection.drawBitmap(originalImage, 0, 0, null);
        // Draw in the reflection
        bitmapWithReflection.drawBitmap(DestinationBitmap, 0, height + 4, null);

        // Create a shader that is a linear gradient that covers the reflection
        Paint paint = new Paint();
        // The gradient starts at height, not height + 4, so it also covers the gap. With DST_IN it
        // scales existing alpha, fading the reflection from 0x70 down to 0.
        LinearGradient shader = new LinearGradient(0, height, 0, ReflectionImage.getHeight(), 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
        // Set the paint to use this shader (linear gradient)
        paint.setShader(shader);
        // Set the Transfer mode to be porter duff and destination in
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Draw a rectangle using the paint with our linear gradient
        bitmapWithReflection.drawRect(0, height, width, ReflectionImage.getHeight(), paint);

        Paint permanent = new Paint();
        // The whole composite, the original included, is drawn at about half opacity.
        permanent.setAlpha(0x7f);
        canvas.drawBitmap(ReflectionImage, 0, 0, permanent);

        //clean
        originalImage.recycle();
        DestinationBitmap.recycle();
        ReflectionImage.recycle();
    }

    // Notify the view where to find the View for which we
    // want to create the reflection effect.
    public void setTargetView(View targetView)
    {
        this.targetView = targetView;
        // Forces a redraw so the new target is captured right away.
        this.invalidate();
    }
}
