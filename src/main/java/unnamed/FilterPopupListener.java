/*
 * Keeps the address book fragment so a popup's dismissal can reach its maskView; nothing else of
 * the fragment is touched.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class FilterPopupListener implements PopupWindow.OnDismissListener {
    public final AddressBookFragment fragment;

    public FilterPopupListener(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        // Hides the address book's mask however the tag filter popup closes.
        fragment.maskView.setVisibility(View.GONE);
    }
}
