/*
 * Builds one card per side, a vertical layout with a picture on top and a title below, and keeps
 * those views in fields for later binding. Both sides use createCard and differ only in the bubble
 * background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * A shared card (image and title) on each side.
 */
public final class FileMessageView extends ChatBaseViewHolder {
    public ImageView fromImage;
    public TextView fromTitle;
    public ImageView meImage;
    public TextView meTitle;

    public FileMessageView(Context context, ViewGroup parent, int viewType) {
        super(context, parent);
    }

    @Override
    public final void initFromContainer(FrameLayout fromContainer) {
        LinearLayout card = createCard(R.mipmap.chat_from_png);
        // Children are taken by position, which relies on createCard adding the image first and
        // the title second.
        fromImage = (ImageView) card.getChildAt(0);
        fromTitle = (TextView) card.getChildAt(1);
        fromContainer.addView(card);
    }

    @Override
    public final void initMeContainer(FrameLayout meContainer) {
        LinearLayout card = createCard(R.mipmap.chat_me_png);
        meImage = (ImageView) card.getChildAt(0);
        meTitle = (TextView) card.getChildAt(1);
        meContainer.addView(card);
    }

    /**
     * context and screenWidth come from the ChatBaseViewHolder base.
     */
    public final LinearLayout createCard(int background) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(background);
        // 10dp on every side, converted to pixels for this screen.
        int padding = DensityUtil.dpToPx(context, 10.0F);
        card.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is half the screen wide and a quarter high: on a 1080px screen, 540 by
        // 270px.
        card.addView(image, new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 4));
        TextView title = new TextView(context);
        // A generated id gives the title a unique id without a layout resource.
        title.setId(View.generateViewId());
        title.setTextSize(14.0F);
        title.setTextColor(DisplayUtils.getColor(context, R.color.text3));
        card.addView(title);
        return card;
    }
}
