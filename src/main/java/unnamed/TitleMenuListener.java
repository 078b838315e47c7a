/*
 * Opens QuickReplyActivity, the quick-reply phrase list, with an animated start from the clicked
 * view's context.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.im.quick.QuickReplyActivity;

/**
 * Title menu of the 点点 message list: opens the quick-reply phrases.
 */
public final class TitleMenuListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AppUtils.startActivityClassAnimated(view.getContext(), QuickReplyActivity.class);
    }
}
