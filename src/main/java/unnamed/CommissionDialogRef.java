/*
 * Bottom action dialog for an offline activity row. It uses the activity action layout, hides the
 * online, offline, reward and delete entries, and leaves edit, commission and cancel, whose
 * handlers reach the row through callback.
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
 * Action dialog of an offline row: edit, sale commission. The dispatchers act through callback.
 */
public final class CommissionDialogRef extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_VALUE = 0;

    public final CommissionHolder callback;

    public CommissionDialogRef(Context context, CommissionHolder callback) {
        super(context, R.style.customDialog);
        this.callback = callback;
        setContentView(R.layout.dialog_activity_action);
        // Only edit, commission and cancel stay visible for this kind of row.
        findViewById(R.id.tv_online).setVisibility(View.GONE);
        findViewById(R.id.tv_offline).setVisibility(View.GONE);
        findViewById(R.id.tv_reward).setVisibility(View.GONE);
        findViewById(R.id.tv_delete).setVisibility(View.GONE);
        findViewById(R.id.tv_edit).setOnClickListener(new ContextMenuClickListener(this, 13));
        findViewById(R.id.tv_commission).setOnClickListener(new SwitchClickListener(19, this));
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickHandler(19, this));
    }

    @Override
    public void show() {
        // The window is set up after super.show(), once it exists in its shown state.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Spans the full width at the bottom edge, as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
