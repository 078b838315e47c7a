/*
 * The constructor builds the popup once from popup_message_menu and wraps its views in a
 * StatusBinding. That one PopupWindow is then shown or dismissed on demand. Callers set the
 * visibility of the revoke and copy views before calling show, since show reads them to decide
 * whether to appear.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garvono.shop.share.R;

/**
 * The long-press menu of one chat message, shown over the view that was pressed.
 */
public final class StatusViewHolder {
    public final View anchor;
    public final StatusBinding binding;
    public final PopupWindow popup;

    public StatusViewHolder(Context context, View anchor) {
        this.anchor = anchor;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_message_menu, null);
        binding = new StatusBinding(view, view.findViewById(R.id.tv_revoke), view.findViewById(R.id.tv_copy));
        // Focusable (the last argument is true) and outside-touchable, so a touch outside the
        // popup closes it.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
    }

    /**
     * Shows the menu above the pressed view, unless it has no option to offer.
     */
    public final void show() {
        if (binding.outgoingIndicator.getVisibility() != View.VISIBLE
                && binding.secondaryIndicator.getVisibility() != View.VISIBLE) {
            return;
        }
        // The content has WRAP_CONTENT size and has not been laid out yet, so it is measured here
        // to learn its height before placing it.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup below the anchor; the y offset lifts it by the anchor's
        // height plus its own. Example: an 80 px anchor and a 120 px menu give -200, so the menu's
        // bottom sits at the anchor's top.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() - binding.root.getMeasuredHeight());
    }

    public final void dismiss() {
        popup.dismiss();
    }
}
