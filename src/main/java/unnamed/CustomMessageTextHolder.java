/*
 * Shows the text of instant-message entries in a chat list. Custom messages that pass a
 * feedback-type check become a title followed by content rows, one per line; all others fall back
 * to the message's plain content. extractText feeds both text binders: clearMessage writes to the
 * title part and bindMessage to the content part, and each keeps the shown text in lastText. The
 * three-argument bindMessage sets up status indicators before handing off to the base holder.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.im.RqCustomMessage;

public final class CustomMessageTextHolder extends BaseMessageHolder {

    public final TextMessageView views;

    public String lastText;

    public CustomMessageTextHolder(TextMessageView views) {
        super(views);
        this.views = views;
    }

    @Override
    public boolean supportsCopy() {
        return true;
    }

    @Override
    public void clearMessage(IMMessage message) {
        String text = extractText(message);
        if (TextUtils.isEmpty(text)) {
            text = message.getContent();
        }
        ((TextView) views.titlePart.bodyView).setText(text);
        lastText = text;
    }

    // Joins the title and content rows of a custom message, one per line
    public String extractText(IMMessage message) {
        // Non-custom messages, a null parse result and custom messages that fail the Logger3 check
        // all return an empty string, which the callers replace with getContent().
        if (message.getMsgType().equals(MsgTypeEnum.custom)) {
            String attachStr = message.getAttachStr();
            // Gson returns null for null or empty attachment text, which leads to the empty
            // result.
            RqCustomMessage customMessage = new Gson().fromJson(attachStr, RqCustomMessage.class);
            if (customMessage != null) {
                if (Logger3.matches(2, AppUtils2.toFeedbackType(customMessage.getSubType()))) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(customMessage.getTitle())) {
                        sb.append(customMessage.getTitle()).append("\n");
                    }
                    if (customMessage.getContent() != null) {
                        for (RqCustomMessage.Content content : customMessage.getContent()) {
                            sb.append(content.getRow()).append("\n");
                        }
                    }
                    if (sb.length() > 0) {
                        // Drops the trailing newline: title "A" with rows "x" and "y" gives
                        // "A\nx\ny". With no title and no rows the builder stays empty and an
                        // empty string is returned.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            } else {
                return "";
            }
        }
        return "";
    }


    @Override
    public void bindMessage(IMMessage message) {
        String text = extractText(message);
        if (TextUtils.isEmpty(text)) {
            text = message.getContent();
        }
        lastText = text;
        ((TextView) views.contentPart.bodyView).setText(text);
    }

    @Override
    public void bindMessage(IMMessage message, View view, boolean isSameSender) {
        prepareView(view);
        boolean isOut = message.getDirect().equals(MsgDirectionEnum.Out);
        StatusBinding statusViews = this.statusHolder.binding;
        if (statusViews != null) {
            // The outgoing indicator is visible only for messages sent from this side.
            statusViews.outgoingIndicator.setVisibility(!isOut ? View.GONE : View.VISIBLE);
        }
        StatusBinding clickViews = this.statusHolder.binding;
        if (clickViews != null) {
            clickViews.secondaryIndicator.setOnClickListener(new ClickHandler4(29, this));
        }
        // Base binding runs last, after the indicators and the click listener are set.
        super.bindMessage(message, view, isSameSender);
    }
}
