/*
 * Lists all defined tags for editing, lets the user tick tags for deletion, and opens an edit
 * dialog for a tapped tag. initView connects a RecyclerView to a TagEditAdapter and calls
 * loadTags. loadTags shows the refresh spinner and replaces the adapter's list with each response,
 * showing the empty view when nothing or an error comes back. Adapter callbacks arrive in
 * onItemSelected: view id 1 toggles the tag's id in selectedTagIds, and any other id fills and
 * shows a shared edit dialog. updateDeleteButton derives the delete button's label and enabled
 * state from the number of selected ids.
 */
package com.garvono.shop.share.customer.tag;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ConfirmDialog;
import unnamed.ClickListener;
import unnamed.ItemSelectListener;
import unnamed.TagEditAdapter;
import unnamed.CallbackDispatcher;
import unnamed.CallbackDispatcher3;
import unnamed.ShopShareService;
import unnamed.HttpObserver;
import unnamed.ColorResources;
import unnamed.BaseActivity5;
import unnamed.Logger3;
import unnamed.ClickDispatcher4;
import unnamed.ClickDispatcher6;
import unnamed.CommonHelper;
import unnamed.ClickHandler4;
import unnamed.HttpRequest;
import unnamed.AddTagDialog;

public class TagCustomEditActivity extends BaseActivity5 implements ItemSelectListener<CustomerTag> {
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ViewNoContent emptyView;
    public Button btnDelete;
    public Group bottomGroup;
    public ConfirmDialog actionListener;
    public TagEditAdapter tagAdapter;
    public AddTagDialog editDialog;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Long ids of the tags currently ticked; onItemSelected keeps it free of duplicates.
     */
    public final ArrayList selectedTagIds = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_tag_custom_edit;
    }

    @Override
    public final void initListener() {
        // With nothing selected yet, this gives the button the plain label and leaves it disabled.
        updateDeleteButton();
        btnDelete.setOnClickListener(new ClickDispatcher4(11, this));
        titleView.getRightMenu().setTag("normal");
        titleView.setRightMenuListener(new ClickHandler4(13, this));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher3(8, this));
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.view_no_content);
        btnDelete = findViewById(R.id.btn_confirm);
        bottomGroup = findViewById(R.id.group);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        tagAdapter = new TagEditAdapter();
        tagAdapter.tagClickListener = new CallbackDispatcher(7, this);
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // relayout of the container.
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tagAdapter);
        loadTags();
    }


    public final void loadTags() {
        // The spinner is shown here and hidden again in both callbacks.
        refreshLayout.setRefreshing(true);
        // No user id is passed here, whereas the tag picker page passes one.
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getDefinedTagList(null);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                RpBasePage page = (RpBasePage) data;
                refreshLayout.setRefreshing(false);
                List list = page.getList();
                // When the list is missing or empty, the empty view is shown and tagAdapter.tags
                // is cleared.
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    tagAdapter.tags = new ArrayList();
                    tagAdapter.notifyDataSetChanged();
                    return;
                }
                emptyView.setVisibility(View.GONE);
                // The adapter keeps the response list object itself, not a copy.
                tagAdapter.tags = list;
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public final void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                // On failure the empty view is shown, but the adapter keeps whatever tags it
                // already had.
                emptyView.setVisibility(View.VISIBLE);
                Logger3.log(Log.ERROR, TagCustomEditActivity.this.logTag, e.getMessage(), e);
            }
        });
    }


    @Override
    public final void onItemSelected(int viewId, CustomerTag payload) {
        // View id 1 is the tick toggle, and payload.isSelect() decides whether the id is added or
        // removed.
        if (viewId == 1) {
            if (payload.isSelect()) {
                // The contains check stops the same id from being stored twice if the toggle
                // reports selected again.
                if (!selectedTagIds.contains(payload.getId())) {
                    selectedTagIds.add(Long.valueOf(payload.getId()));
                }
            } else {
                // Removal by boxed Long matches the stored Long by value, and removing an id that
                // is not there changes nothing.
                selectedTagIds.remove(Long.valueOf(payload.getId()));
            }
            updateDeleteButton();
            return;
        }
        // The dialog is built once and reused, and its title is set only on creation. The text
        // fields and the confirm listener are refreshed on every open.
        if (editDialog == null) {
            editDialog = new AddTagDialog(this);
            editDialog.titleView.setText("编辑标签");
        }
        editDialog.tagNameInput.setText(payload.getName());
        editDialog.tagDescInput.setText(payload.getDescription());
        // A new confirm listener bound to this payload replaces the previous one, so confirming
        // acts on the tag the dialog was last opened for.
        ClickListener confirmListener = new ClickListener(1, this, payload);
        editDialog.confirmButton.setOnClickListener(new ClickDispatcher6(0, editDialog, confirmListener));
        editDialog.show();
    }


    public final void updateDeleteButton() {
        // With 3 ids the label reads "删除(3)"; with none it is plain "删除".
        String label = selectedTagIds.size() == 0 ? "删除" :
                String.format(Locale.CHINA, "删除(%d)", selectedTagIds.size());
        btnDelete.setText(label);
        boolean enable = selectedTagIds.size() > 0;
        btnDelete.setEnabled(enable);
        // Disabled uses the same dimming as the tag picker: alpha 130 instead of 255.
        btnDelete.getBackground().setAlpha(enable ? 255 : 130);
    }
}
