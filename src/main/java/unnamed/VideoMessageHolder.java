/*
 * Renders a custom IM message by parsing its attachment JSON with Gson into `RqCustomMessage`. The
 * title and each content row become the body text, the `msg` field becomes the tip, and a 接待
 * button is wired to `ActionClickListener` 3 with the parsed message. All the rendering happens in
 * `clearMessage`; `bindMessage` is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.im.RqCustomMessage;

/**
 * A customer's reception request (incoming only): its text and a button to receive the customer.
 */
public final class VideoMessageHolder extends BaseMessageHolder {
    public final CustomMessageViewHolder views;

    public VideoMessageHolder(CustomMessageViewHolder views) {
        super(views);
        this.views = views;
    }

    @Override
    public final void clearMessage(IMMessage message) {
        ItemChatCustomBinding binding = views.binding3;
        RqCustomMessage customMessage = new Gson().fromJson(message.getAttachStr(), RqCustomMessage.class);
        // Gson returns null for a null or empty attachment string, so such a message shows its
        // plain content and the button is hidden.
        if (customMessage == null) {
            binding.contentText.setText(message.getContent());
            binding.receiveText.setVisibility(View.GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(customMessage.getTitle())) {
            text.append(customMessage.getTitle());
        }
        if (customMessage.getContent() != null) {
            for (RqCustomMessage.Content content : customMessage.getContent()) {
                // Each row is preceded by a newline; for example, title "A" with rows "b" and "c"
                // gives "A\nb\nc". With no title, the leading newline is removed by the `trim`
                // call.
                text.append("\n").append(content.getRow());
            }
        }
        binding.contentText.setText(text.toString().trim());
        binding.receiveTipText.setText(customMessage.getMsg());
        binding.receiveText.setVisibility(View.VISIBLE);
        binding.receiveText.setText("接待");
        binding.receiveText.setOnClickListener(new ActionClickListener(3, this, customMessage));
    }

    @Override
    public final void bindMessage(IMMessage message) {
    }
}
