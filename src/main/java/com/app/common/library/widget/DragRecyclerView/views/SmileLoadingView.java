/*
 * Hosts a single LoadingDrawable and paints it in the largest centred square that fits. The view
 * is the drawable's callback, so the drawable's invalidations redraw this view.
 */
package com.app.common.library.widget.DragRecyclerView.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.LoadingDrawable;

/**
 * Shows a LoadingDrawable centred in the view.
 */
public class SmileLoadingView extends View {
    public LoadingDrawable loadingDrawable;

    public SmileLoadingView(Context context) {
        this(context, null);
    }

    public SmileLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingDrawable = new LoadingDrawable();
        loadingDrawable.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Needed together with setCallback: View only schedules and invalidates for drawables that
        // this method accepts.
        return who == loadingDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        // Bounds are recomputed every frame, e.g. a 300x168 view gives a 168 px square from x 66
        // to 234. Visibility is checked afterwards, so a hidden drawable still has current bounds.
        loadingDrawable.setBounds(left, top, left + size, top + size);
        if (loadingDrawable.isVisible()) {
            loadingDrawable.draw(canvas);
        }
    }
}
