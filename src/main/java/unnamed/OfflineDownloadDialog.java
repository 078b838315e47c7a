/*
 * Sets up a full-width download dialog anchored to the bottom of an offline map screen. The
 * constructor drops the title bar and inflates the content. It then looks up a title, two buttons
 * and a status text, labels the first button "pause download", and sends clicks on those views and
 * on the root view to handlers. It treats itself as an OfflineMapItemDialog and fills that class's
 * view fields, so it works only for instances of that subclass.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.garvono.shop.share.R;

/**
 * 用于离线地图的一个 {@link Dialog} 扩展类。
 *
 */
public abstract class OfflineDownloadDialog extends Dialog {
    public OfflineDownloadDialog(OfflineMapActivity context) {
        super(context);


        Window window = getWindow();
        // Without a window, nothing is set up and the view fields stay unassigned.
        if (window != null) {
            // requestFeature has to run before setContentView below, because Android refuses
            // feature requests once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            OfflineMapItemDialog dialog = (OfflineMapItemDialog) this;
            dialog.setContentView(dialog.container = OfflineResourceLoader.inflateView(dialog.getContext(), R.attr.actionBarItemBackground));
            dialog.container.setOnClickListener(new DialogRootClickListener(dialog));
            dialog.titleView = (TextView) dialog.container.findViewById(R.drawable.abc_ab_share_pack_mtrl_alpha);
            (dialog.primaryButton = (TextView) dialog.container.findViewById(R.drawable.abc_action_bar_item_background_material))
                    .setText("暂停下载");
            dialog.secondaryButton = (TextView) dialog.container.findViewById(R.drawable.abc_btn_borderless_material);
            dialog.statusView = (TextView) dialog.container.findViewById(R.drawable.abc_btn_check_material);
            // The three text views share the dialog itself as their click listener, while the root
            // view uses its own DialogRootClickListener.
            dialog.primaryButton.setOnClickListener(dialog);
            dialog.secondaryButton.setOnClickListener(dialog);
            dialog.statusView.setOnClickListener(dialog);
            // Zero decor padding with MATCH_PARENT width lets the content span the screen edge to
            // edge. It is pinned to the bottom, and its height wraps the content.
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;

            }
            window.setAttributes(layoutParams);

            // A transparent window background means only the inflated layout's own background
            // shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }
}
