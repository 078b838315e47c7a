/*
 * Binds image chat messages into an ImageMessageView, using the left bubble's image in
 * clearMessage and rightImage in bindMessage. Each bind first tries extractImageUrl, which reads
 * an image URL from a custom message's JSON. If one is found it is shown with a fixed 500×500
 * source size; otherwise loadAttachment takes the thumbnail, URL, local path and size from an
 * ImageAttachment. Either way loadImageWithActions loads the image and attaches click handlers,
 * reading the thumbUrl and imageUrl fields, so each bind sets them before loading.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.im.RqCustomMessage;

public final class ImageMessageHolder extends BaseMessageHolder {

    public static final int INIT_FLAG = 0;
    /**
     * Holds the value from the last bind; UrlList reads it.
     */
    public String imageUrl;
    public final ImageMessageView messageView;
    public String thumbUrl;

    public ImageMessageHolder(ImageMessageView imageMessageView) {
        super(imageMessageView);
        this.messageView = imageMessageView;
    }

    /**
     * A non-image attachment resets nothing, so imageUrl, thumbUrl and the view size from the
     * previous bind stay in place.
     */
    public final void loadAttachment(final ImageView imageView, final IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof ImageAttachment) {
            ImageAttachment imageAttachment = (ImageAttachment) attachment;
            this.thumbUrl = imageAttachment.getThumbUrl();
            this.imageUrl = imageAttachment.getUrl();
            String path = imageAttachment.getPath();
            // A non-empty local path takes precedence over the remote URL.
            if (!TextUtils.isEmpty(path)) {
                this.imageUrl = path;
            } else if (message.getStatus().equals(MsgStatusEnum.sending)) {
                this.imageUrl = path;
            }
            resizeImageView(imageAttachment.getWidth(), imageAttachment.getHeight(), imageView);
        }
    }

    /**
     * Returns "" for non-custom messages, for JSON that parses to null, or when the subtype check
     * fails. Otherwise it returns the message's image URL, which may itself be null or empty;
     * callers test it with TextUtils.isEmpty.
     */
    public final String extractImageUrl(IMMessage message) {
        if (message.getMsgType().equals(MsgTypeEnum.custom)) {
            RqCustomMessage customMessage = new Gson().fromJson(message.getAttachStr(), RqCustomMessage.class);
            if (customMessage == null) {
                return "";
            }
            if (Logger3.isSame(3, AppUtils2.toFeedbackType(customMessage.getSubType()))) {
                return customMessage.getImageUrl();
            }
        }
        return "";
    }

    public final void loadImageWithActions(ImageView imageView, IMMessage message) {
        // The thumbnail is preferred; setting thumbUrl to null on the custom-message path forces
        // the full imageUrl.
        String url = !TextUtils.isEmpty(this.thumbUrl) ? this.thumbUrl : this.imageUrl;
        ImageLoader2.getInstance().loadImageInto(this.context, 0, imageView, url);
        imageView.setOnClickListener(new ClickDispatcher5(2, this, imageView));
        imageView.setOnLongClickListener(new MessageMenuListener(this, message, 1));
    }

    /**
     * Width lies between one sixth and two sixths of screenWidth, and height keeps the source
     * aspect ratio. With screenWidth 1080 the bounds are 180 and 360: 100×50 becomes 180×90,
     * 250×500 stays 250×500, and 1000×500 becomes 360×180.
     */
    public final void resizeImageView(int originalWidth, int originalHeight, ImageView imageView) {
        // The cast requires the view to carry ConstraintLayout params; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        int maxWidth = (this.screenWidth * 2) / 6;
        int width = this.screenWidth / 6;
        // narrow images keep the minimum width, wider ones are capped
        if (originalWidth > width) {
            width = Math.min(originalWidth, maxWidth);
        }
        int height = (int) ((double) width / originalWidth * originalHeight);
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public final void clearMessage(IMMessage message) {
        ImageView imageView = this.messageView.leftBubble.image;
        String extractImageUrl = extractImageUrl(message);
        if (!TextUtils.isEmpty(extractImageUrl)) {
            this.imageUrl = extractImageUrl;
            this.thumbUrl = null;
            // With the fixed 500×500 source, a 1080-pixel screen gives a 360×360 view.
            resizeImageView(500, 500, imageView);
            loadImageWithActions(imageView, message);
            return;
        }
        loadAttachment(imageView, message);
        loadImageWithActions(imageView, message);
    }

    @Override
    public final void bindMessage(IMMessage message) {
        // Same flow as clearMessage, but it targets rightImage instead of the left bubble's image.
        ImageView imageView = this.messageView.rightImage;
        String extractImageUrl = extractImageUrl(message);
        if (!TextUtils.isEmpty(extractImageUrl)) {
            this.imageUrl = extractImageUrl;
            this.thumbUrl = null;
            resizeImageView(500, 500, imageView);
            loadImageWithActions(imageView, message);
            return;
        }
        loadAttachment(imageView, message);
        loadImageWithActions(imageView, message);
    }

    @Override
    public final void bindMessage(IMMessage message, View view, boolean flag) {
        MsgDirectionEnum direct = message.getDirect();
        // Incoming messages return before prepareView and super.bindMessage, so this overload
        // leaves their view unchanged.
        if (direct.equals(MsgDirectionEnum.In)) {
            return;
        }
        prepareView(view);
        StatusViewHolder statusHolder = this.statusHolder;
        boolean isOut = direct.equals(MsgDirectionEnum.Out);
        StatusBinding binding = statusHolder.binding;
        if (binding != null) {
            binding.outgoingIndicator.setVisibility(isOut ? View.VISIBLE : View.GONE);
        }
        StatusBinding statusBinding = this.statusHolder.binding;
        if (statusBinding != null) {
            // secondaryIndicator is hidden for every message that reaches this point, while
            // outgoingIndicator follows the direction.
            statusBinding.secondaryIndicator.setVisibility(View.GONE);
        }
        super.bindMessage(message, view, flag);
    }
}
