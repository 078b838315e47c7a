/*
 * Splits a booking list into two sections by adapter position: position 0 starts the current
 * room's bookings and position bookRooms.size() starts the other bookings. getItemOffsets reserves
 * headerOffset above each section start, and onDraw writes the section title and its count into
 * that space. onDrawOver paints a pinned band at the top naming the section of the first visible
 * item. Callers set bookRooms and both counts. onDrawOver needs bookRooms to be non-null once any
 * item is visible under a LinearLayoutManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;

import java.util.List;

/**
 * 分组标题：当前房间订房与其他订房，并在顶部绘制固定标题。
 */
public final class RoomSectionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Top inset, 50 dp rounded up, left above each section's first item for its title.
     */
    public final int headerOffset;
    /**
     * Shared by all drawing methods, which set color and text size before each draw.
     */
    public final Paint paint;
    public final Rect textBounds;
    public final int titleSize;
    public final int countTextSize;
    public final int titleColor;
    public final int countColor;
    public final int backgroundColor;
    /**
     * 6 dp gap above and below items; titles are also lifted by twice this value.
     */
    public final int sectionGap;
    public final int titleMargin;
    /**
     * Half the pinned band's height: 20 dp gives a 40 dp band.
     */
    public final int stickyHeight;
    /**
     * Only its size is read, as the adapter position where the other-bookings section starts.
     */
    public List<BookRoomInfo> bookRooms;
    public int currentRoomCount;
    public int otherRoomCount;

    public RoomSectionDecoration(Context context) {
        paint = new Paint();
        textBounds = new Rect();
        headerOffset = DensityUtil.dp2pxCeil(context, 50.0F);
        titleSize = DensityUtil.dp2px(context, 16.0F);
        countTextSize = titleSize;
        titleColor = DisplayUtils.getColor(context, R.color.text3);
        countColor = titleColor;
        backgroundColor = DisplayUtils.getColor(context, R.color.colorBg);

        sectionGap = DensityUtil.dp2pxCeil(context, 6.0F);
        titleMargin = DensityUtil.dp2pxCeil(context, 15.0F);
        stickyHeight = DensityUtil.dp2pxCeil(context, 20.0F);

        paint.setTextSize(countTextSize);
        paint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: with 3 current bookings, positions 0 and 3 get headerOffset on top and the rest
        // get sectionGap, matching where onDraw writes titles. A null list leaves only position 0
        // as a section start.
        if (position == 0) {
            outRect.set(0, headerOffset, 0, sectionGap);
        } else if (bookRooms != null && position == bookRooms.size()) {
            outRect.set(0, headerOffset, 0, sectionGap);
        } else {
            outRect.set(0, sectionGap, 0, sectionGap);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position == 0) {
                drawSectionHeader(c, view, position);
            } else if (bookRooms != null && position == bookRooms.size()) {
                drawSectionHeader(c, view, position);
            }
        }
    }

    /**
     * Draws the title and then, right after its measured width, the count in parentheses. Both
     * baselines sit above the view's top by half the text height plus two section gaps, inside the
     * headerOffset inset.
     */
    public final void drawSectionHeader(Canvas c, View view, int position) {
        Paint paint = this.paint;
        paint.setColor(titleColor);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(titleSize);
        String title = position == 0 ? "当前房间订房" : "其他订房";
        paint.getTextBounds(title, 0, title.length(), textBounds);
        float offsetX = titleMargin;
        // E.g. a view top of 300 px, a text height of 40 px and an 18 px gap give a title baseline
        // of 300 - 20 - 36 = 244 px.
        float offsetY = view.getTop() - (float) textBounds.height() / 2;
        c.drawText(title, offsetX, offsetY - sectionGap * 2, paint);
        float x = offsetX + textBounds.width();
        paint.setColor(countColor);
        paint.setTextSize(countTextSize);
        String count = String.format("(%d)", position == 0 ? currentRoomCount : otherRoomCount);
        paint.getTextBounds(count, 0, count.length(), textBounds);
        c.drawText(count, x, view.getTop() - (float) textBounds.height() / 2 - sectionGap * 2, paint);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // 获得当前可见的第一个 Item 的位置
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so other managers get
        // no pinned band.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();

        // 如果一个可见的 Item 都没有，则不需要绘制标题
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // 找不到对应的 ViewHolder 时不绘制标题
        RecyclerView.ViewHolder childViewHolder = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition);
        if (childViewHolder == null) {
            return;
        }
        // 在顶部绘制固定的分组标题
        float top = stickyHeight * 2;
        Paint paint = this.paint;
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(backgroundColor);
        c.drawRect(0, 0, parent.getRight(), top, paint);

        paint.setColor(titleColor);
        paint.setTextSize(titleSize);
        // Positions below bookRooms.size() belong to the current room. With size 3, first visible
        // item 3 switches the band to other bookings.
        String title = firstVisibleItemPosition < bookRooms.size() ? "当前房间订房" : "其他订房";
        paint.getTextBounds(title, 0, title.length(), textBounds);
        float offsetX = titleMargin;
        // top - top / 2 is the band's middle, and adding half the text height places the baseline
        // so the text sits roughly centered: a 120 px band and 40 px text give 60 + 20 = 80 px.
        float offsetY = top - top / 2 + (float) textBounds.height() / 2;

        c.drawText(title, offsetX, offsetY, paint);
        float x = offsetX + textBounds.width();
        paint.setColor(countColor);
        paint.setTextSize(countTextSize);
        String count = String.format("(%d)", firstVisibleItemPosition < bookRooms.size() ? currentRoomCount : otherRoomCount);
        paint.getTextBounds(count, 0, count.length(), textBounds);
        c.drawText(count, x, offsetY, paint);
    }
}
