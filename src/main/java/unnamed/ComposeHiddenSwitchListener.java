/*
 * Guards each section row's show switch. A change the user pressed opens a ConfirmDialog whose
 * texts match the new state. The confirm listener gets the switch, the section, the adapter and
 * the new value, and the cancel listener gets the adapter.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvono.shop.share.bean.activity.ComposeBean;
import com.garvono.shop.share.marketing.officialwebsite.edit.ComposeTypeAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.HiddenToggleClickListener;

/**
 * A section's show switch asks before the change is sent; cancelling redraws the rows so the
 * switch goes back.
 */
public final class ComposeHiddenSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ComposeTypeAdapter adapter;
    public final ComposeBean compose;

    public ComposeHiddenSwitchListener(ComposeTypeAdapter adapter, ComposeBean compose) {
        this.adapter = adapter;
        this.compose = compose;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change the user made asks; binding a row sets the switch without pressing it.
        if (!buttonView.isPressed()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(buttonView.getContext());
        // isChecked is the value the switch has already moved to, so true asks whether to show the
        // section and false asks whether to hide it.
        dialog.titleText.setText(isChecked ? "显示板块" : "隐藏板块");
        dialog.contentText.setText(isChecked ? "是否在微官网显示该板块?" : "是否在微官网隐藏该板块?");
        // Nothing is sent from here; the request is left to HiddenToggleClickListener and happens
        // only after the user confirms.
        dialog.confirmListener = new HiddenToggleClickListener(buttonView, compose, adapter, isChecked);
        dialog.cancelListener = new ComposeCancelListener(adapter);
        // The adapter keeps a reference to the open dialog in recyclerHelper.
        adapter.recyclerHelper = dialog;
        dialog.show();
    }
}
