/*
 * A click listener that keeps none of its constructor arguments, so every instance behaves the
 * same and holds no state.
 */
package com.garvono.shop.share.marketing.activities.flow;

import android.view.View;

import unnamed.FlowAdapterBase;

public final class FlowItemClickListener implements View.OnClickListener {
    public FlowItemClickListener(FlowLayout.ItemCallback callback, FlowLayout layout, FlowAdapterBase adapter) {

    }

    @Override
    public final void onClick(View v) {
        // Clicks are consumed without further action.
    }
}
