/*
 * Binds a custom-message card to either the sender-side or receiver-side views of a
 * FileMessageView. Both sides share bindCard. It parses the attachment JSON into an
 * RqCustomMessage, sets the title and loads the image. When there is no parsed attachment, it
 * shows the message's plain content instead.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.im.RqCustomMessage;

/**
 * Shows a shared card from a custom message: its image and title.
 */
public final class ActivityItem extends BaseMessageHolder {
    public final FileMessageView views;

    public ActivityItem(FileMessageView views) {
        super(views);
        this.views = views;
    }

    public final void bindCard(IMMessage message, ImageView imageView, TextView titleView) {
        // Gson returns null for a null attachment string, which sends the message to the
        // plain-content fallback below.
        RqCustomMessage customMessage = new Gson().fromJson(message.getAttachStr(), RqCustomMessage.class);
        if (customMessage == null) {
            titleView.setText(message.getContent());
            return;
        }
        titleView.setText(customMessage.getTitle());
        // Image loading starts only when the attachment parsed; the fallback path does not touch
        // the image view.
        ImageLoader2.getInstance().loadImageInto(context, 0, imageView, customMessage.getImageUrl());
    }

    /**
     * clearMessage binds the from-side views and bindMessage binds the me-side views.
     */
    @Override
    public final void clearMessage(IMMessage message) {
        bindCard(message, views.fromImage, views.fromTitle);
    }

    @Override
    public final void bindMessage(IMMessage message) {
        bindCard(message, views.meImage, views.meTitle);
    }
}
