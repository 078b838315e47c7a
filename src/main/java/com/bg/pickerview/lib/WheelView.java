/*
 * Draws the rows around a centre band, starting from initPosition plus totalScrollY. The row
 * within half an item of the centre is drawn with the darker paint. Touches change totalScrollY
 * directly. A release without a fling, or message 2000, schedules a WheelFlingTask every 10 ms on
 * the single executor, with future holding that task. Only one scroll task is kept at a time: a
 * new touch, setCurrentItem or settle cancels the previous one. The executor is shut down on
 * detach and replaced on reattach.
 */
package com.bg.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ItemSource;
import unnamed.ValueChangeListener;
import unnamed.WheelFlingListener;
import unnamed.WheelFlingTask;

/**
 * A vertical wheel of items that is dragged or flung and then settles on one item. totalScrollY
 * is the scroll offset in pixels from item initPosition, itemHeight the height of one item, isLoop
 * makes the wheel wrap around. The scroll tasks run on executor and post to handler: 1000 redraws,
 * 2000 settles on the nearest item, 3000 reports the settled item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    /**
     * Bound to the main looper, so messages posted from executor threads are handled on the UI
     * thread.
     */
    public final Handler handler;
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    public float totalScrollY;
    public boolean isLoop;
    /**
     * Twice the 18 sp text size, e.g. 108 px at scaled density 3. onMeasure and all the scroll
     * maths use it.
     */
    public float itemHeight;
    public int initPosition;

    private final GestureDetector gestureDetector;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private ItemSource adapter;
    private ValueChangeListener listener;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, density));
        itemHeight = textSize * 2f;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1000) {
                    invalidate();
                } else if (msg.what == 2000) {
                    settle();
                } else if (msg.what == 3000) {
                    invalidate();
                    if (listener != null) {
                        listener.onValueChanged(getCurrentItem());
                    }
                }
            }
        };
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) may interrupt a running task; future is cleared so the next scroll
            // starts from nothing.
            future.cancel(true);
            future = null;
        }
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setAdapter(ItemSource adapter) {
        // Read before the swap so the wheel keeps the same index: the scroll offset is folded into
        // initPosition and reset to 0.
        int current = getCurrentItem();
        this.adapter = adapter;
        initPosition = current;
        totalScrollY = 0;
        invalidate();
    }

    public final ItemSource getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public final void setCurrentItem(int index) {
        cancelFuture();
        // Any running scroll is stopped first so it cannot move the wheel away from the new origin
        // afterwards.
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item nearest the centre line: wrapped when isLoop is set, else kept within the items.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        // Example: with itemHeight 108, initPosition 2 and totalScrollY 170, round(1.57) = 2 gives
        // index 4. With 3 items and isLoop it wraps to 1; without isLoop it clamps to 2.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (count == 0) {
            // With no items only negative values are clamped, so the raw index still follows the
            // scroll.
            return Math.max(index, 0);
        }
        if (isLoop) {
            // The double modulo keeps negatives in range: -1 with 3 items gives 2.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    // Scrolls to the nearest item boundary, then reports the item (message 3000).
    private void settle() {
        cancelFuture();
        // A fling task may still post 2000 after the wheel was detached and executor shut down.
        if (executor.isShutdown()) {
            return;
        }
        // The offset past the last row boundary stays positive even for a negative scroll: -50
        // with 108 px rows gives 58.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half a row the wheel moves forward to the next boundary, otherwise back to the last
        // one: an offset of 58 > 54 gives +50, while an offset of 30 gives -30.
        int distance = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        // Starts at once and repeats every 10 ms until the task is cancelled.
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, distance), 0L, 10L, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor cannot be restarted, so a reattached wheel needs a new one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // Drops pending redraw, settle and report messages so that none runs on a detached view.
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall, e.g. 756 px for 108 px rows, unless the parent's spec limits it.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count == 0) {
            return;
        }
        // steps counts whole rows scrolled and rest is the partial row in [0, itemHeight). A
        // totalScrollY of -50 gives steps -1 and rest 58, so every row is drawn 58 px above its
        // slot.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float rest = totalScrollY - steps * itemHeight;
        // One extra row is drawn beyond the three visible on each side, so rows sliding in at the
        // edges are already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + steps + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - rest;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            Object item = adapter.getItem(index);
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y; String.valueOf prints a null item as "null".
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. A true result means a fling, and then the release
        // skips settle.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Keeps parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the measurement independent of the view's own position.
                // Moving the finger up gives a positive dy and a larger offset.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // Without looping, a drag may overshoot the first or last item by a quarter
                    // row: with initPosition 2, 5 items and 108 px rows, totalScrollY stays
                    // between -243 and 243.
                    float top = -initPosition * itemHeight - itemHeight / 4;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + itemHeight / 4;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    settle();
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so the whole gesture stays with the wheel.
        return true;
    }
}
