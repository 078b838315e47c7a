/*
 * An invisible drawable whose only effect is its size: width and height both equal the constructor
 * value, so a layout that uses it as a divider gets fixed square gaps.
 */
package com.garvono.shop.share.customer.tag;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

class SpaceDivider extends Drawable {
    private final int size;

    SpaceDivider(int size) {
        this.size = size;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reporting TRANSPARENT matches the empty draw, since nothing is ever painted.
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }
}
