/*
 * Builds a bottom sheet of draft-row actions with three buttons hidden. Publish, edit, delete and
 * cancel each go to a different dispatcher class, with its own code and this dialog as target.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garvono.shop.share.R;

/**
 * Action dialog of a draft row: publish, edit, delete. The dispatchers act through listener.
 */
public class ActionDialog2 extends Dialog {

    /**
     * What a draft row action works on.
     */
    public interface OnActionListener {
    }

    /**
     * Kept as Object and public so the dispatchers can read it back from the dialog.
     */
    public Object listener;

    public ActionDialog2(Context context, Object listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_activity_action);
        findViewById(R.id.tv_offline).setVisibility(View.GONE);
        findViewById(R.id.tv_commission).setVisibility(View.GONE);
        findViewById(R.id.tv_reward).setVisibility(View.GONE);
        findViewById(R.id.tv_online).setOnClickListener(new ClickHandler(18, this));
        findViewById(R.id.tv_edit).setOnClickListener(new ActionClickListener7(11, this));
        findViewById(R.id.tv_delete).setOnClickListener(new ClickHandler3(16, this));
        findViewById(R.id.tv_cancel).setOnClickListener(new SwitchClickListener(17, this));
    }

    @Override
    public void show() {
        super.show();
        // Applied after the base show on every show, pinning the window to the bottom at full
        // width. A missing window leaves the default layout.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
