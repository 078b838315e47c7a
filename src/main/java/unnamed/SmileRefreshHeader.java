/*
 * Refresh header view that inflates a layout containing a loading view and drives that view's
 * loading drawable from callback events. Open shows the drawable and starts its animation, failure
 * shows it with the animating flag off, and close hides it. Frame and ping events are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.common.library.widget.DragRecyclerView.views.SmileLoadingView;
import com.garvono.shop.share.R;

public final class SmileRefreshHeader extends FrameLayout implements WebSocketCallback {
    public SmileLoadingView loadingView;

    @Override
    public void onFrame(LoadMore gri, boolean z, byte b, FrameType frameType) {
    }

    @Override
    public void onPing(LoadMore gri) {
    }

    @Override
    public void onFailure(LoadMore gri) {
        LoadingDrawable drawable = this.loadingView.loadingDrawable;
        drawable.setVisible(true, true);
        drawable.animating = false;
    }

    @Override
    public void onClosed(LoadMore gri) {
        this.loadingView.loadingDrawable.setVisible(false, false);
    }

    @Override
    public void onOpen(LoadMore gri) {
        LoadingDrawable drawable = this.loadingView.loadingDrawable;
        drawable.setVisible(true, true);
        drawable.animating = true;
        drawable.animationHolder.animator.start();
    }

    public SmileRefreshHeader(Context context) {
        // The view is built only from code with a null attribute set; inflating into this attaches
        // the header layout as a child.
        super(context, null);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.drag_refresh_header, this);
        this.loadingView = (SmileLoadingView) inflate.findViewById(R.id.loading);

    }

    public void setLoadingColor(int i) {
        SmileLoadingView smileLoadingView = this.loadingView;
        // Colors the loading view's background, and does nothing when loadingView is null.
        if (smileLoadingView != null) {
            smileLoadingView.setBackgroundColor(i);
        }
    }
}
