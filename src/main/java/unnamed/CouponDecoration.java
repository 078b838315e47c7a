/*
 * Lays out and paints two section headers for a coupon list, plus a pinned banner at the top. Item
 * 0 starts the first section and the item whose position equals coupons.size() starts the second.
 * getItemOffsets reserves headerHeight above both, onDraw writes the title and count into that
 * space, and onDrawOver paints a banner naming the section of the first visible item. All drawing
 * shares textPaint, so each pass resets its color and size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

public final class CouponDecoration extends RecyclerView.ItemDecoration {
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public final int headerHeight;
    public final int textSize;
    public final int countTextSize;
    public final int textColor;
    public final int countColor;
    public final int backgroundColor;
    public final int gap;
    public final int textMarginLeft;
    public final int bannerHeight;
    /**
     * Its size marks where the second section begins; while it is null only position 0 gets a
     * header.
     */
    public List<CouponInfoV2> coupons;
    /**
     * Counts shown beside the titles; they are read at draw time, so set them before the list
     * redraws.
     */
    public int availableCount;
    public int unavailableCount;

    public CouponDecoration(Context context) {
        headerHeight = DensityUtil.dpToPx(context, 50.0f);
        textSize = DensityUtil.spToPx(context, 16.0f);
        countTextSize = DensityUtil.spToPx(context, 13.0f);
        textColor = DisplayUtils.getColor(context, R.color.text3);
        countColor = DisplayUtils.getColor(context, R.color.text9);
        backgroundColor = DisplayUtils.getColor(context, R.color.colorBg);
        gap = DensityUtil.dpToPx(context, 6.0f);
        textMarginLeft = DensityUtil.dpToPx(context, 15.0f);
        bannerHeight = DensityUtil.dpToPx(context, 20.0f);

        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position (-1) keep the offsets set by super.
        if (position == -1) {
            return;
        }

        // Header items get headerHeight above and gap below; every other item gets gap on both
        // sides, so neighbours sit 2 * gap apart.
        if (position == 0) {
            outRect.set(0, headerHeight, 0, gap);
        } else if (coupons != null && position == coupons.size()) {
            outRect.set(0, headerHeight, 0, gap);
        } else {
            outRect.set(0, gap, 0, gap);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == -1) {
                continue;
            }

            // Only header items draw here, into the space getItemOffsets reserved above them.
            if (position == 0) {
                drawHeader(c, child, position);
            } else if (coupons != null && position == coupons.size()) {
                drawHeader(c, child, position);
            }
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        // The banner follows the first visible item: positions below coupons.size() show the first
        // title and availableCount, later ones the second title and unavailableCount. Nothing is
        // drawn when no item is visible or its view holder is not laid out.
        int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (position == -1) {
            return;
        }

        if (parent.findViewHolderForLayoutPosition(position) == null) {
            return;
        }

        // The banner is twice bannerHeight tall and filled with the background color, so it covers
        // rows scrolling under it.
        float bottom = (float) bannerHeight * 2;
        textPaint.setColor(backgroundColor);
        c.drawRect(0, 0, parent.getRight(), bottom, textPaint);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        String title = position < coupons.size() ? "可叠加使用" : "不可叠加使用";
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        // Centers the text box vertically: with bottom 80 px and a text 30 px tall, the baseline
        // is 80 - (40 - 15) = 55.
        float baseline = bottom - (bottom / 2 - textBounds.height() / 2f);
        c.drawText(title, textMarginLeft, baseline, textPaint);
        int titleWidth = textBounds.width();

        textPaint.setColor(countColor);
        textPaint.setTextSize(countTextSize);
        String count = String.format("（%d张）", position < coupons.size() ? availableCount : unavailableCount);
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // The count starts right after the measured title width and shares the title's baseline.
        c.drawText(count, textMarginLeft + titleWidth, baseline, textPaint);
    }

    public final void drawHeader(Canvas c, View child, int position) {
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        String title = position == 0 ? "可叠加使用" : "不可叠加使用";
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        // Places the title baseline above the child's top by half the text height, one gap and gap
        // / 1.5; e.g. top 500, text 30, gap 12 gives 500 - 15 - 12 - 8 = 465.
        c.drawText(title, textMarginLeft, child.getTop() - textBounds.height() / 2f - gap - gap / 1.5f, textPaint);
        int titleWidth = textBounds.width();

        textPaint.setColor(countColor);
        textPaint.setTextSize(countTextSize);
        String count = String.format("（%d张）", position == 0 ? availableCount : unavailableCount);
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // The count's y uses its own smaller bounds height, so its baseline can sit slightly apart
        // from the title's.
        c.drawText(count, textMarginLeft + titleWidth, child.getTop() - textBounds.height() / 2f - gap - gap / 1.5f, textPaint);
    }
}
