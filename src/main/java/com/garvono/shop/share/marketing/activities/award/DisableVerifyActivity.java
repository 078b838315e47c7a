/*
 * Lists verify platforms for selection in a single-column grid. bindViews finds the views, reads
 * the platforms passed in the intent, requests the platform list with DisableVerifyCallback as
 * handler, and creates the adapter with the activity's selectedItems list. setupViews only
 * attaches the confirm click handler, so bindViews must have run first or confirmButton is still
 * null.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.VerifyPlatform;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity3;
import unnamed.ClickHandler;
import unnamed.DisableVerifyCallback;
import unnamed.HttpRequest;
import unnamed.ShopShareApi2;
import unnamed.VerifyPlatformSelectAdapter;

public class DisableVerifyActivity extends BaseActivity3 {

    public TextView confirmButton;
    public RecyclerView verifyRecycler;

    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();

    public List<VerifyPlatform> platforms;
    public VerifyPlatformSelectAdapter verifyAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_disable_verify;
    }

    @Override
    public final void setupViews() {
        confirmButton.setOnClickListener(new ClickHandler(11, this));
    }

    @Override
    public final void bindViews() {
        confirmButton = findViewById(R.id.btn_confirm);
        verifyRecycler = findViewById(R.id.disabled_verify_recycle);
        //获取传入的禁用平台
        platforms = (List<VerifyPlatform>) getIntent().getSerializableExtra("key_1");

        HttpRequest request = HttpEngine.getInstance().getService
                (ShopShareApi2.class).getVerifyPlatforms();
        HttpEngine.getInstance().request(request, new DisableVerifyCallback( this));

        // A span count of 1 lays the grid out as one column.
        verifyRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        verifyAdapter = new VerifyPlatformSelectAdapter(DisableVerifyActivity.this, selectedItems);
        verifyRecycler.setAdapter(verifyAdapter);
    }
}
