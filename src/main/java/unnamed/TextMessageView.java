/*
 * Builds the two text bubbles of a chat row, one styled for the incoming side and one for the
 * outgoing side. Each is a TextView wrapped in a Part and added to the container frame handed in.
 * Both init methods go through createBubble and differ only in background drawable and text
 * colour. Each Part field stays null until its matching init method has run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * A text bubble on each side: titlePart is the incoming one, contentPart the outgoing one.
 */
public final class TextMessageView extends ChatBaseViewHolder {
    public Part titlePart;
    public Part contentPart;

    public TextMessageView(Context context, ViewGroup parent, int viewType) {
        super(context, parent);
    }

    @Override
    public final void initFromContainer(FrameLayout fromContainer) {
        titlePart = new Part(createBubble(R.mipmap.chat_from_png, R.color.text3));
        fromContainer.addView(titlePart.bodyView);
    }

    @Override
    public final void initMeContainer(FrameLayout meContainer) {
        contentPart = new Part(createBubble(R.mipmap.chat_me_png, R.color.colorWhite));
        meContainer.addView(contentPart.bodyView);
    }

    /**
     * textColor is a colour resource id that DisplayUtils resolves. The same 10dp padding goes on
     * all four sides, and the generated id keeps each bubble's id distinct within the row.
     */
    public final TextView createBubble(int background, int textColor) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setBackgroundResource(background);
        textView.setTextSize(15.0F);
        textView.setTextColor(DisplayUtils.getColor(context, textColor));
        int padding = DensityUtil.dpToPx(context, 10.0F);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /** One side's bubble. */
    public static final class Part {
        public final View bodyView;

        public Part(View bodyView) {
            this.bodyView = bodyView;
        }
    }
}
