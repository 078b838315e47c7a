/*
 * Binds the toolbar, message text and two camera buttons of a picker screen to the activity's
 * layout and styles them from a Widget. The constructor looks up the views and registers itself as
 * their click listener, so the layout must contain all four ids. applyWidget recolors the status
 * bar, navigation icon and buttons. onClick routes the two buttons to the progress calls of the
 * inherited selectable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.api.widget.Widget;

public final class CouponMediaPickerView extends AlbumPresenterBase implements View.OnClickListener{
    public final Activity activity;
    public final AppCompatButton cameraImageButton;
    public final AppCompatButton cameraVideoButton;
    public final TextView messageView;
    public final Toolbar toolbar;

    public CouponMediaPickerView(final Activity activity, final ProgressView progressView) {
        super(activity, progressView);
        this.activity = activity;
        // findViewById runs in the constructor, so the activity's content view must already be set
        // before this object is built.
        this.toolbar = (Toolbar)activity.findViewById(R.id.toolbar);
        this.messageView = (TextView)activity.findViewById(R.id.tv_message);
        this.cameraImageButton = (AppCompatButton)activity.findViewById(R.id.btn_camera_image);
        this.cameraVideoButton = (AppCompatButton)activity.findViewById(R.id.btn_camera_video);
        this.cameraImageButton.setOnClickListener((View.OnClickListener)this);
        this.cameraVideoButton.setOnClickListener((View.OnClickListener)this);
    }

    public void hideCameraImageButton() {
        this.cameraImageButton.setVisibility(View.GONE);
    }

    public void hideCameraVideoButton() {
        this.cameraVideoButton.setVisibility(View.GONE);
    }

    public void setMessage(final int text) {
        this.messageView.setText(text);
    }

    @SuppressLint("RestrictedApi")
    public void applyWidget(final Widget widget) {
        this.toolbar.setBackgroundColor(widget.d_3);
        final com.yanzhenjie.album.mvp.f presenter = this.presenter;
        final Drawable drawable = ColorResources.Loader.getDrawable(((com.yanzhenjie.album.mvp.c)presenter).a, R.drawable.album_ic_back_white);
        // Both branches set the status bar color and the navigation icon; only the branch where
        // widget.b is 1 also makes the status bar transparent and tints the back icon dark.
        if (widget.b == 1) {
            StatusBarUtils.makeStatusBarTransparent(this.activity);
            StatusBarUtils.setStatusBarColor(this.activity, widget.c);
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource.
            drawable.mutate().setTint(this.resolveColor(R.color.albumIconDark));
            final Toolbar navigationToolbar = ((com.yanzhenjie.album.mvp.c)presenter).c;
            // The presenter's toolbar may be null, in which case no navigation icon is set.
            if (navigationToolbar != null) {
                navigationToolbar.setNavigationIcon(drawable);
            }
        }
        else {
            StatusBarUtils.setStatusBarColor(this.activity, widget.c);
            final Toolbar navigationToolbar = ((com.yanzhenjie.album.mvp.c)presenter).c;
            if (navigationToolbar != null) {
                navigationToolbar.setNavigationIcon(drawable);
            }
        }
        StatusBarUtils.setStatusBarDarkMode(this.activity, widget.e);
        final Widget.ButtonStyle button = widget.j;
        final ColorStateList tintList = button.b;
        this.cameraImageButton.setSupportBackgroundTintList(tintList);
        this.cameraVideoButton.setSupportBackgroundTintList(tintList);
        // The icon and text recoloring happens only when button.a is 1; otherwise the buttons keep
        // just the shared tint list.
        if (button.a == 1) {
            final Drawable imageIcon = this.cameraImageButton.getCompoundDrawables()[0];
            imageIcon.mutate().setTint(this.resolveColor(R.color.albumIconDark));
            // Index 0 is the left compound drawable; reusing the returned instance keeps its
            // existing bounds, which setCompoundDrawables relies on.
            this.cameraImageButton.setCompoundDrawables(imageIcon, (Drawable)null, (Drawable)null, (Drawable)null);
            final Drawable videoIcon = this.cameraVideoButton.getCompoundDrawables()[0];
            videoIcon.mutate().setTint(this.resolveColor(R.color.albumIconDark));
            this.cameraVideoButton.setCompoundDrawables(videoIcon, (Drawable)null, (Drawable)null, (Drawable)null);
            this.cameraImageButton.setTextColor(this.resolveColor(R.color.albumFontDark));
            this.cameraVideoButton.setTextColor(this.resolveColor(R.color.albumFontDark));
        }
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        final Selectable selectable = this.selectable;
        // The image button calls showProgress and the video button calls hideProgress on the
        // inherited selectable, which must therefore be a ProgressView or the cast throws.
        if (id == R.id.btn_camera_image) {
            ((ProgressView)selectable).showProgress();
        }
        else if (id == R.id.btn_camera_video) {
            ((ProgressView)selectable).hideProgress();
        }
    }
}
