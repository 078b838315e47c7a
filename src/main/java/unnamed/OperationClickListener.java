/*
 * Handles a click by casting host.selectable to ViewCallback, reading the pager's current item
 * without using it, then calling hideLoading.
 */
package unnamed;

import android.view.View;

public final class OperationClickListener implements View.OnClickListener {
    public final GalleryPresenter host;

    public OperationClickListener(GalleryPresenter host){
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GalleryPresenter host = this.host;
        ViewCallback callback = (ViewCallback) host.selectable;
        host.viewPager.getCurrentItem();
        callback.hideLoading();
    }
}
