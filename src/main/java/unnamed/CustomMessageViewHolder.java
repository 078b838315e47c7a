/*
 * Inflates the custom chat message layout into the holder's container and builds an
 * ItemChatCustomBinding from its root and three text views. Each required view is looked up in
 * turn, and the first one missing stops the build with a NullPointerException that names its
 * resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

public final class CustomMessageViewHolder extends ChatBaseViewHolder {
    public ItemChatCustomBinding binding3;

    public CustomMessageViewHolder(Context context, ViewGroup root, int layoutRes) {
        super(context, root);
    }

    @Override
    public final void initFromContainer(FrameLayout container) {
        // attachToRoot is false so the view can be added explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_custom, container, false);
        container.addView(view);
        // id of the view being looked up, reported if it is missing
        int id = R.id.ly_container_message;
        // The message container is only checked for presence; it is not stored in the binding.
        if ((LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_message, view) != null) {
            id = R.id.tv_custom_content;
            TextView contentText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_custom_content, view);
            if (contentText != null) {
                id = R.id.tv_receive;
                TextView receiveText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_receive, view);
                if (receiveText != null) {
                    id = R.id.tv_receive_tip;
                    TextView receiveTipText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_receive_tip, view);
                    if (receiveTipText != null) {
                        // binding3 is assigned only when all four lookups succeed.
                        binding3 = new ItemChatCustomBinding((ConstraintLayout) view, contentText, receiveText, receiveTipText);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Example: if tv_receive is missing, id still holds R.id.tv_receive, so its full resource
        // name is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initMeContainer(FrameLayout container) {

    }



}
