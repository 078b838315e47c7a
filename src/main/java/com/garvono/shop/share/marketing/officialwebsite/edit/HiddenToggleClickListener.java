/*
 * Sends one ComposeBean's new hidden state to the server when the dialog it is registered on is
 * clicked. It reaches the presenter through the adapter's listener, which it casts to
 * WebsiteEditTypeSetActivity. It shows loading and posts the bean's id with the new flag. The
 * response goes to a ComposeHiddenCallback built with that same presenter.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.activity.ComposeBean;

import java.util.HashMap;

import okhttp3.RequestBody;

import unnamed.BaseActivity4;
import unnamed.ComposeHiddenCallback;
import unnamed.HttpRequest;
import unnamed.ShopShareApi2;
import unnamed.ComposeTypePresenter;

public final class HiddenToggleClickListener implements DialogInterface.OnClickListener {

    public final ComposeTypeAdapter adapter;
    public final ComposeBean compose;
    public final boolean checked;

    public HiddenToggleClickListener(CompoundButton compoundButton, ComposeBean composeBean, ComposeTypeAdapter composeTypeAdapter, boolean isChecked) {
        this.adapter = composeTypeAdapter;
        this.compose = composeBean;
        this.checked = isChecked;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ComposeTypeAdapter.ComposeTypeListener composeTypeListener = adapter.listener;
        // With no listener there is no presenter to reach, so the click does nothing and no
        // request is sent.
        if (composeTypeListener == null) {
            return;
        }
        // A checked switch means shown. So checked sends isHidden 0 and unchecked sends 1,
        // matching the adapter's rule that 0 is shown.
        int isHidden = !this.checked ? 1 : 0;
        BaseActivity4 activity = (WebsiteEditTypeSetActivity) composeTypeListener;
        ComposeTypePresenter presenter = (ComposeTypePresenter) activity.presenter;
        int id = this.compose.getId();
        // Loading is shown before the request is built; ending it is left to
        // ComposeHiddenCallback, which holds the presenter.
        presenter.view.showLoading();
        // The body has exactly two keys, id and isHidden, turned into a RequestBody by
        // HttpParamUtil.
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("isHidden", isHidden);
        RequestBody body = HttpParamUtil.createBody(map);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).updateComposeHidden(body);
        HttpEngine.getInstance().request(request, new ComposeHiddenCallback(presenter));
    }

}
