/*
 * Click listener that holds the gallery presenter it was built with. On a click, it casts the
 * presenter's selectable to ViewCallback and calls showError.
 */
package unnamed;

import android.view.View;

/**
 * Long click on a gallery page. The host's presenter must be a ViewCallback, or the cast throws.
 */
public final class OnItemClickListener implements View.OnClickListener {
    public final GalleryPresenter host;

    public OnItemClickListener(GalleryPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ((ViewCallback) host.selectable).showError();
    }
}
