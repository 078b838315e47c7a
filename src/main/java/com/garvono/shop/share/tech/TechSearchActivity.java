/*
 * Searches the technician list handed over in the techList extra, matching the typed text against
 * nickname or serial number. Each text change cancels the pending searchRunnable and reposts it
 * 300 ms later, so only a pause in typing sends message 1221. The handler callback then filters
 * the list and hands the results to the adapter. Choosing a result, through either the adapter
 * listener or onItemSelected, closes this screen without an exit animation and opens the detail
 * screen with the chosen entry as techData.
 */
package com.garvono.shop.share.tech;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.tech.TechListInfo;
import com.garvono.shop.share.tech.detail.TechDetailActivity;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.ColorResources;
import unnamed.CommonHelper;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.TechPresenter2;

public class TechSearchActivity extends BaseActivity5 implements ItemSelectListener {
    public ClearEditText mEdtSearch;
    public TextView mTvCancel;
    public RecyclerView mRecyclerSearch;
    public TechPresenter2 mTechResultAdapter;
    public ArrayList<TechListInfo> mTechList;


    /**
     * Filters with case-sensitive contains, so an empty key matches every entry with a non-empty
     * nickname or serial number and clearing the field lists those. With no list passed in, the
     * results are left unchanged. Returning false lets the Handler's own handleMessage run
     * afterwards.
     */
    public Handler handler = new Handler(msg -> {
        if (msg.what == 1221) {
            Logger2.log(Log.INFO, this.tag, "搜索技师信息输入完成");

            String key = mEdtSearch.getText().toString();
            if (mTechList != null && !mTechList.isEmpty()) {
                ArrayList<TechListInfo> resultList = new ArrayList<>();
                for (TechListInfo info : mTechList) {
                    if ((!TextUtils.isEmpty(info.getNickname()) && info.getNickname().contains(key)) || (!TextUtils.isEmpty(info.getSerialNo()) && info.getSerialNo().contains(key))) {
                        resultList.add(info);
                    }
                }
                mTechResultAdapter.items = resultList;
                mTechResultAdapter.notifyDataSetChanged();
            }
        }

        return false;
    });


    /**
     * Kept as one Runnable instance so removeCallbacks can cancel a pending search by identity.
     */
    public final Runnable searchRunnable = () -> handler.sendEmptyMessage(1221);

    @Override
    public final int getLayoutId() {
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_room_search;
    }

    @Override
    public final void initViews() {
        mEdtSearch = (ClearEditText) findViewById(R.id.edt_room_number);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mRecyclerSearch = (RecyclerView) findViewById(R.id.recycler);
        mEdtSearch.setHint("请输入技师昵称或工号");
        mEdtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mTechResultAdapter = new TechPresenter2();
        // Finishes first, then overrides the pending transition with 0,0 so the search screen
        // closes without animation before the detail screen opens.
        mTechResultAdapter.listener = (techListInfo, position) -> {
            finish();
            overridePendingTransition(0, 0);
            Intent intent = new Intent(TechSearchActivity.this, TechDetailActivity.class);
            intent.putExtra("techData", techListInfo);
            AppUtils.startActivityAnimated(TechSearchActivity.this, intent);
        };
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(TechSearchActivity.this));
        CommonHelper.useDefaultItemAnimator(mRecyclerSearch);
        mRecyclerSearch.setHasFixedSize(true);
        mRecyclerSearch.setAdapter(mTechResultAdapter);
        // Null if the extra is missing; the handler then skips filtering.
        mTechList = getIntent().getParcelableArrayListExtra("techList");
        mEdtSearch.requestFocus();

    }

    @Override
    public final void initListeners() {
        mTvCancel.setOnClickListener(v -> goBack());
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入停止 300ms 后再执行搜索
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
            handler = null;
        }
    }

    /**
     * Repeats the steps of the adapter listener set in initViews.
     */
    @Override
    public final void onItemSelected(int pos, Object object) {
        TechListInfo techListInfo = (TechListInfo) object;
        finish();
        overridePendingTransition(0, 0);
        Intent intent = new Intent(TechSearchActivity.this, TechDetailActivity.class);
        intent.putExtra("techData", techListInfo);
        AppUtils.startActivityAnimated(TechSearchActivity.this, intent);
    }
}
