/*
 * Fills the me container of a chat item with the item_chat_book_room_me layout, while the from
 * container is left untouched. The inflated root is attached, and the required child views are
 * looked up one after another. When all are present they are bundled into a ChatMeBinding held in
 * binding. The first child that is absent ends the search, and a NullPointerException is raised
 * that names that view's resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

public final class ChatMeViewHolder extends ChatBaseViewHolder {

    /**
     * Null until initMeContainer has found every required view.
     */
    public ChatMeBinding binding;

    public ChatMeViewHolder(Context context, ViewGroup parentView, int type) {
        super(context, parentView);
    }

    @Override
    public void initFromContainer(FrameLayout fromContainer) {
        // Do nothing.
    }

    @Override
    public void initMeContainer(FrameLayout meContainer) {
        // Inflating with the container as parent but without attaching applies the container's
        // layout params; the explicit addView then attaches it once.
        final View root = LayoutInflater.from(context)
                .inflate(R.layout.item_chat_book_room_me, meContainer, false);
        meContainer.addView(root);

        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.img_icon;
        // Before each lookup missingId is set to the id being checked, so when a lookup returns
        // null it already names that view; if tv_club_name is absent, the message reports
        // tv_club_name. img_icon must exist but is not kept in the binding.
        if (MoneyFormatter.findChildViewById(R.id.img_icon, root) != null) {
            missingId = R.id.tv_arrive_code;
            TextView arriveCodeText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_arrive_code, root);
            if (arriveCodeText != null) {
                missingId = R.id.tv_club_address;
                TextView clubAddressText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_club_address, root);
                if (clubAddressText != null) {
                    missingId = R.id.tv_club_name;
                    TextView clubNameText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_club_name, root);
                    if (clubNameText != null) {
                        missingId = R.id.tv_label_book_room;
                        TextView bookRoomLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_book_room, root);
                        if (bookRoomLabel != null) {
                            missingId = R.id.tv_label_tips;
                            TextView tipsLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, root);
                            if (tipsLabel != null) {
                                missingId = R.id.view_bg;
                                View background = MoneyFormatter.findChildViewById(R.id.view_bg, root);
                                if (background != null) {
                                    // The layout root is cast to ConstraintLayout, so the layout
                                    // must use one; returning here skips the throw below.
                                    binding = new ChatMeBinding((ConstraintLayout) root, arriveCodeText, clubAddressText,
                                            clubNameText, bookRoomLabel, tipsLabel, background);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
