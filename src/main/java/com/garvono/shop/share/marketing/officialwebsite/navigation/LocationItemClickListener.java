/*
 * Handles a tap on a location row by storing that row's position and bean as the activity's
 * selection, logging the bean as JSON, and redrawing the list.
 */
package com.garvono.shop.share.marketing.officialwebsite.navigation;

import android.util.Log;
import android.view.View;

import com.garvono.shop.share.bean.activity.ClubFunction;

import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.ViewHolder;

public final class LocationItemClickListener implements View.OnClickListener {
    private final LocationActivity1.LocationAdapter adapter;
    private final ViewHolder holder;
    private final ClubFunction.ClubGeoPositionEntityBean bean;

    public LocationItemClickListener(LocationActivity1.LocationAdapter adapter, ViewHolder holder, ClubFunction.ClubGeoPositionEntityBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time. notifyDataSetChanged then rebinds every row, so the
        // old check mark hides and the new one shows.
        adapter.activity.selectedIndex = holder.getPosition();
        adapter.activity.selectedBean = bean;
        Logger2.log(Log.INFO, "locationItem", JsonBase.toJsonString(bean));
        adapter.notifyDataSetChanged();
    }
}
