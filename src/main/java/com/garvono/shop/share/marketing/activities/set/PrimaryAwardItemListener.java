/*
 * Turns a click in the dialog's first grid into a callback. It closes the dialog, takes the label
 * at the clicked index from primaryAwardTypes and passes it with the dialog's prizeConfig to
 * onPrimaryAwardSelected.
 */
package com.garvono.shop.share.marketing.activities.set;

import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;

import unnamed.BaseRecyclerAdapter;

public final class PrimaryAwardItemListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final AddAwardDialog dialog;

    public PrimaryAwardItemListener(AddAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int i) {
        AddAwardDialog dialog = this.dialog;
        dialog.cancel();
        String awardName = (String) dialog.primaryAwardTypes.get(i);
        ActivityPrizeConfigDTOBean prizeConfigDTOBean = dialog.prizeConfig;
        AddAwardDialog.OnAwardSelectListener listener = dialog.listener;
        listener.onPrimaryAwardSelected(awardName, prizeConfigDTOBean);
    }
}
