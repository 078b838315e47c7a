/*
 * Chat row for messages of a type that cannot be displayed. The sent and received sides each get a
 * centered 14sp TextView with the same fixed notice, differing only in bubble background and text
 * color: white on the sent side, text6 on the received side. ChatBaseViewHolder supplies the
 * context and the two containers passed to initMeContainer and initFromContainer.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 无法识别的消息
 */
public final class UnsupportedMessageHolder extends ChatBaseViewHolder {
    /**
     * Set only once initMeContainer has run; it stays null until then.
     */
    public TextView meTextView;
    public TextView fromTextView;

    public UnsupportedMessageHolder(Context context, ViewGroup parent, int bizIndex) {
        super(context, parent);
    }

    @Override
    public final void initMeContainer(FrameLayout meContainer) {
        meTextView = new TextView(context);
        // A generated id gives the runtime-created view its own id, which it would otherwise lack.
        meTextView.setId(View.generateViewId());
        meTextView.setBackgroundResource(R.mipmap.chat_me_png);
        meTextView.setGravity(Gravity.CENTER);
        meTextView.setTextSize(14.0F);
        meTextView.setTextColor(DisplayUtils.getColor(context, R.color.colorWhite));
        meTextView.setText("[暂不支持该消息类型]");
        meContainer.addView(meTextView);
    }

    @Override
    public final void initFromContainer(FrameLayout fromContainer) {
        // Mirrors initMeContainer, except for the received-side bubble background and the text6
        // color.
        fromTextView = new TextView(context);
        fromTextView.setId(View.generateViewId());
        fromTextView.setBackgroundResource(R.mipmap.chat_from_png);
        fromTextView.setGravity(Gravity.CENTER);
        fromTextView.setTextSize(14.0F);
        fromTextView.setTextColor(DisplayUtils.getColor(context, R.color.text6));
        fromTextView.setText("[暂不支持该消息类型]");
        fromContainer.addView(fromTextView);
    }
}
