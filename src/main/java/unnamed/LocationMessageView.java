/*
 * A chat row holding two address text views, one built for the from container and one for the me
 * container. Both come from createAddress and differ only in bubble background and text color.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * A location (its address) on each side.
 */
public final class LocationMessageView extends ChatBaseViewHolder {
    public TextView fromAddressText;
    public TextView meAddressText;

    public LocationMessageView(Context context, ViewGroup parent, int viewType) {
        super(context, parent);
    }

    @Override
    public final void initFromContainer(FrameLayout fromContainer) {
        fromAddressText = createAddress(R.mipmap.chat_from_png, R.color.text3);
        fromContainer.addView(fromAddressText);
    }

    @Override
    public final void initMeContainer(FrameLayout meContainer) {
        meAddressText = createAddress(R.mipmap.chat_me_png, R.color.colorWhite);
        meContainer.addView(meAddressText);
    }

    /**
     * Each view gets a freshly generated id, 14sp text and 10dp padding on all sides, converted to
     * pixels for the current context.
     */
    public final TextView createAddress(int background, int textColor) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setBackgroundResource(background);
        textView.setTextSize(14.0F);
        textView.setTextColor(DisplayUtils.getColor(context, textColor));
        int padding = DensityUtil.dpToPx(context, 10.0F);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
