/*
 * Calls notifyDataSetChanged on the adapter whenever the attached dialog is cancelled, so every
 * bound row is redrawn from the adapter's current data.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.marketing.officialwebsite.edit.ComposeTypeAdapter;

public final class ComposeCancelListener implements DialogInterface.OnCancelListener {
    public final ComposeTypeAdapter adapter;

    public ComposeCancelListener(ComposeTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        adapter.notifyDataSetChanged();
    }
}
