/*
 * A dialog showing a rotating loading image above a message. The layout, views and rotation
 * animation are all fixed at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * The loading dialog of a screen: a turning image and a message.
 */
public final class LoadingDialog extends Dialog {
    public final ImageView loadingImage;
    public final TextView messageText;
    public final Animation loadingAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_loading);
        loadingImage = findViewById(R.id.img_loading);
        messageText = findViewById(R.id.tv_message);
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate);
    }

    /**
     * Shows the dialog with this message.
     */
    public final void setMessage(String message) {
        messageText.setText(message);
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void dismiss() {
        // The image's animation is cleared before the dialog goes away, so a later show starts
        // with no rotation left attached.
        loadingImage.clearAnimation();
        super.dismiss();
    }
}
