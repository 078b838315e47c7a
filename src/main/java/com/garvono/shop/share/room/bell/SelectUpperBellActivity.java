/*
 * Lets the user choose an upper-bell type from a five-column grid filled by a server request, then
 * confirm the change. Tapping a type only records it in selectedType; the next button needs a
 * selection, then shows a reused confirm dialog naming the type, with a fresh confirm listener
 * built from this activity. serviceId comes from the intent and is -1 when absent.
 */
package com.garvono.shop.share.room.bell;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BellTypeAdapter;
import unnamed.UpperBellTypeListCallback;
import unnamed.BaseActivity5;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.DispatchListener2;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ShopApi;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;
import unnamed.UpperBellConfirmListener;

public class SelectUpperBellActivity extends BaseActivity5 implements ItemSelectListener {
    public static final int defaultCode = 0;

    public RecyclerView typeRecycler;
    public Button nextButton;
    public BellTypeAdapter typeAdapter;
    public ConfirmDialog confirmDialog;
    public UpperBellType selectedType;
    /**
     * Stays -1 when the launching intent has no "serviceId" extra.
     */
    public long serviceId = -1L;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_upper_bell;
    }

    @Override
    public final void initViews() {
        TitleView titleView = findViewById(R.id.title);
        typeRecycler = findViewById(R.id.recycler);
        nextButton = findViewById(R.id.btn_next);
        typeAdapter = new BellTypeAdapter();
        // Type taps reach onItemSelected, which only stores the type.
        typeAdapter.selectListener = new DispatchListener2(18, this);
        typeRecycler.setAdapter(typeAdapter);
        typeRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(typeRecycler);
        // Five types per row; 10 dp, converted to pixels, is passed for both spacing arguments of
        // the decoration.
        typeRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        int dp10 = DensityUtil.dpToPx(this , 10f);
        typeRecycler.addItemDecoration(new SpaceItemDecoration(dp10, dp10));

        serviceId = getIntent().getLongExtra("serviceId", -1L);

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getBellTypes("intranet");
        HttpEngine.getInstance().request(request, new UpperBellTypeListCallback(this));
    }

    @Override
    public final void bindListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Without a tapped type a toast asks for one and no dialog opens.
                if (selectedType == null) {
                    ToastUtils.showToast("请选择上钟类型");
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(SelectUpperBellActivity.this);
                }
                confirmDialog.setTitleText("修改上钟类型");
                // For a type named "X" the content reads 将上钟类型更改为“X”.
                confirmDialog.setContentText(String.format("将上钟类型更改为“%s”", selectedType.getName()));
                confirmDialog.confirmListener = new UpperBellConfirmListener(SelectUpperBellActivity.this);
                confirmDialog.show();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the selected type once the activity is torn down.
        selectedType = null;
    }

    @Override
    public final void onItemSelected(int position, Object data) {
        selectedType = (UpperBellType) data;
    }
}
