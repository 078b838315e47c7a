/*
 * Arranges children in wrapping rows. setAdapter links the adapter back to this layout and calls
 * rebuild, which throws away every child and inflates fresh ones from the adapter. onMeasure and
 * onLayout then walk the children with the same wrap rule, so the measured size matches where the
 * children are placed.
 */
package com.garvono.shop.share.marketing.activities.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.FlowAdapterBase;

/**
 * Lays its items out left to right and starts a new line when one does not fit. The items come
 * from an adapter and are rebuilt whenever the adapter reports a change.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Told when an item of the layout is tapped.
     */
    public interface ItemCallback {
    }

    public FlowAdapterBase adapter;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapterBase adapter) {
        this.adapter = adapter;
        // The adapter receives a reference to this layout before the first rebuild runs.
        adapter.layout = this;
        rebuild();
    }

    /**
     * Replaces the item views with fresh ones from the adapter.
     */
    public void rebuild() {
        // Old children are always removed, so a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getView(getContext(), i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the content width left after padding. Under an UNSPECIFIED spec that size
        // carries no limit, so bounded turns wrapping off and every child stays on one line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A line breaks only when it already holds a child, so a child wider than maxWidth
            // gets a line of its own rather than leaving an empty line. Example with maxWidth 100
            // and widths 40, 50, 30: 40 + 50 = 90 fits, then 90 + 30 wraps, giving lines of 90 and
            // 30.
            if (bounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line never enters the wrap branch, so it is added here, together with the
        // padding.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize reconciles the wanted size with the parent's spec, for example capping it
        // under AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // l and r are in the parent's coordinates, so the content's right edge is worked out
        // relative to this view.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same rule onMeasure uses: a new line starts only once x has moved past
            // the left padding and the child would run over the right edge.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
