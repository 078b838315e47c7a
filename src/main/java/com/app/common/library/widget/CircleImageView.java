/*
 * Clips the normal ImageView drawing to a circle centred in the padded content area, then strokes
 * a ring on top. The setters only store a value and invalidate, so every size is worked out again
 * in onDraw.
 */
package com.app.common.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside a circle, with an optional ring. With borderOverlay the ring is drawn
 * over the image; without it the image shrinks to sit inside the ring.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderColor = 0xFF000000;
    private int borderWidth;
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        this.borderOverlay = borderOverlay;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding counts against the circle. In a 100x80 view with 10 px padding all round, the
        // centre is (50, 40) and outer is min(80, 60)/2 = 30.
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (outer <= 0) {
            return;
        }
        // With a 4 px border and no overlay, the image circle in that example shrinks to 26.
        // Math.max stops a border wider than the radius from giving a negative circle.
        float imageRadius = borderOverlay ? outer : outer - borderWidth;
        clipPath.reset();
        clipPath.addCircle(cx, cy, Math.max(imageRadius, 0), Path.Direction.CW);
        // save and restoreToCount confine the clip to the image, so the ring drawn afterwards is
        // not cut away.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so radius outer - width/2 puts the ring's outer
            // edge exactly at outer: 30 - 2 = 28, and the ring spans 26 to 30.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
        }
    }
}
