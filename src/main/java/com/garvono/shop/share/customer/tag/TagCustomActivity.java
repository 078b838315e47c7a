/*
 * Shows a customer's tags as a wrapping grid of fixed-size text chips and enables the confirm
 * button once any tag is already applied. initView finds the views, sets up the flexbox with 8dp
 * gaps and disables confirm. It then reads the userId extra and requests that user's defined tag
 * list. On success the chips are rebuilt from scratch with an add-tag entry first, and included
 * tags are highlighted and their ids collected in selectedTagIds. Clicks on the chips, the confirm
 * button and the edit link go to listener objects that receive this activity.
 */
package com.garvono.shop.share.customer.tag;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerTag;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener2;
import unnamed.DensityUtil;
import unnamed.ShopShareService;
import unnamed.HttpObserver;
import unnamed.ColorResources;
import unnamed.BaseActivity5;
import unnamed.Logger3;
import unnamed.OffLineFilterClickListener;
import unnamed.ActionClickListener10;
import unnamed.HttpRequest;
import unnamed.AddTagDialog;

public class TagCustomActivity extends BaseActivity5 {
    //要展示的标签
    public FlexboxLayout flexBox;
    public Button btnConfirm;
    public TextView tvEditTag;
    public AddTagDialog editDialog;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Long ids of tags that the last successful load reported as included; it is cleared and
     * refilled on each successful load.
     */
    public final ArrayList selectedTagIds = new ArrayList<>();
    public long userId;
    //完善客户标签页面标识
    public String customerTag;

    @Override
    public final int getLayoutId() {
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_tag_custom;
    }

    @Override
    public final void initListener() {
        btnConfirm.setOnClickListener(new OffLineFilterClickListener(17, this));
        tvEditTag.setOnClickListener(new ActionClickListener10(14, this));
    }


    @Override
    public final void initView() {
        tvEditTag = findViewById(R.id.tv_edit_tag);
        flexBox = findViewById(R.id.flex_box);
        btnConfirm = findViewById(R.id.btn_confirm);
        // 8dp converted to pixels and used as both the width and height of the gap drawable, so
        // chips sit 8dp apart within a row and between wrapped rows.
        int padding8 = DensityUtil.dp2px(this, 8f);
        flexBox.setFlexDirection(FlexDirection.ROW);
        flexBox.setFlexWrap(FlexWrap.WRAP);
        flexBox.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        flexBox.setDividerDrawable(new SpaceDivider(padding8));
        // Confirm starts disabled; in this file it is re-enabled when a loaded tag is already
        // included, or by the customerTag entry mode below.
        setConfirmEnabled(false);
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing, and that value is passed unchanged to the
        // request.
        userId = intent.getLongExtra("userId", -1L);
        loadTags(userId);
        customerTag = intent.getStringExtra("customerTag");
        // Opened with this marker value, the confirm button becomes a back button and is enabled
        // regardless of which tags are included.
        if ("customerTag".equals(customerTag)) {
            btnConfirm.setText("返回");
            setConfirmEnabled(true);
        }
    }


    public final void loadTags(long userId) {
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getDefinedTagList(userId);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                Logger3.logError(e, 6, TagCustomActivity.this.logTag);
            }

            @Override
            public final void onSuccess(Object data) {
                List list = ((RpBasePage) data).getList();
                // A null or empty list from the server is replaced with a new list so the add
                // entry can still be inserted.
                if (list == null || list.isEmpty()) {
                    list = new ArrayList<>();
                }
                // 首位插入"新增标签"入口
                CustomerTag addTag = new CustomerTag();
                // Its id of -1 and its not-included flag keep it out of selectedTagIds, so it is
                // drawn like any other unselected chip.
                addTag.setName("+ 新增标签");
                addTag.setIncludedLabel(false);
                addTag.setId(-1L);
                list.add(0, addTag);
                // Old chips and ids are dropped before the rebuild, so a repeated load does not
                // duplicate them.
                flexBox.removeAllViews();
                selectedTagIds.clear();
                if (!list.isEmpty()) {
                    // The 106x36dp chip size is converted to pixels once and shared by all chips.
                    int tagWidth = DensityUtil.dp2px(flexBox.getContext(), 106f);
                    int tagHeight = DensityUtil.dp2px(flexBox.getContext(), 36f);
                    for (CustomerTag tag : (List<CustomerTag>) list) {
                        TextView tagView = new TextView(flexBox.getContext());
                        tagView.setText(tag.getName());
                        tagView.setBackgroundResource(R.drawable.level_tag_bg);
                        tagView.setTextSize(14f);
                        tagView.setGravity(Gravity.CENTER);
                        if (tag.isIncludedLabel()) {
                            // The background level picks its look: 1 for included tags, 2 for the
                            // rest.
                            tagView.getBackground().setLevel(1);
                            tagView.setTextColor(ColorResources.Compat.getColor(tagView.getContext(), R.color.colorPrimary));
                            selectedTagIds.add(Long.valueOf(tag.getId()));
                            // A single included tag is enough to enable confirm.
                            setConfirmEnabled(true);
                        } else {
                            tagView.getBackground().setLevel(2);
                            tagView.setTextColor(ColorResources.Compat.getColor(tagView.getContext(), R.color.text6));
                        }
                        // The params start at 0x0 and are then given the fixed chip size.
                        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(0, 0);
                        params.width = tagWidth;
                        params.height = tagHeight;
                        // The listener is given the tag itself, so a click can act on that tag.
                        tagView.setOnClickListener(new ActionClickListener2(1, TagCustomActivity.this, tag));
                        flexBox.addView(tagView, params);
                    }
                }
            }
        });
    }

    /**
     * Besides blocking clicks, the disabled state dims the background to alpha 130 of 255, about
     * half.
     */
    public final void setConfirmEnabled(boolean enabled) {
        btnConfirm.setEnabled(enabled);
        btnConfirm.getBackground().setAlpha(enabled ? 255 : 130);
    }
}
