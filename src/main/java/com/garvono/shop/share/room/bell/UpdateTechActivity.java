/*
 * Lets the user pick a technician group and then a technician for a bell request, and confirm the
 * choice. initViews reads the launch extras and requests the group list, handing the result to
 * GroupListObserver. Picking a group clears any chosen technician and, once bellType is set, loads
 * that group's technicians through submitSelection. Picking a technician goes through
 * onItemSelected to updateTech. The fields group, bellType and tech are read together by
 * updateTech to set the tip line and decide whether the confirm button is enabled.
 */
package com.garvono.shop.share.room.bell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;
import java.util.Locale;

import unnamed.HttpRequest;
import unnamed.ClickHandler5;
import unnamed.CommonHelper;
import unnamed.DispatchListener;
import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.TechGroupAdapter;
import unnamed.GroupListObserver;
import unnamed.HttpObserver;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.MarketingLayoutBinding;
import unnamed.RootViewProvider;
import unnamed.ShopApi;
import unnamed.TechSortAdapter4;
import unnamed.ToastUtils;
import unnamed.ViewBindingUtils;
import unnamed.ViewClickDispatcher;

/**
 * Implements ItemSelectListener so that technician picks, routed here through the DispatchListener
 * set in initViews, arrive at onItemSelected.
 */
@SuppressWarnings("unchecked")
public class UpdateTechActivity extends BaseActivity3 implements ItemSelectListener {
    public static final int DEFAULT_VALUE = 0;
    public MarketingLayoutBinding binding;
    public TechGroupAdapter groupAdapter;
    public TechSortAdapter4 techAdapter;
    public UpperBellType bellType;
    public GroupInfo group;
    public TechSortInfo tech;
    /**
     * snId and itemId hold -1 when the launch intent lacks them, and submitSelection sends -1 as
     * null.
     */
    public long snId;
    public long itemId;
    public String bellCode;

    /**
     * The context is cast to Activity, so callers must pass an Activity. The bellType argument is
     * stored under the "bellCode" extra, and the result comes back with request code 10001.
     */
    public static void startForResult(Context context, String bellType, long itemId, long snId) {
        Intent intent = new Intent(context, UpdateTechActivity.class);
        intent.putExtra("bellCode", bellType);
        intent.putExtra("itemId", itemId);
        intent.putExtra("snId", snId);
        AppUtils.startActivityForResultCode((Activity) context, intent, 10001);
    }

    @Override
    public final int getContentLayoutId() {
        return 0;
    }

    @Override
    public final void onItemSelected(int pos, Object item) {
        // The item must be a TechSortInfo, or the cast throws ClassCastException.
        updateTech((TechSortInfo) item);
    }

    @Override
    public final RootViewProvider createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_update_tech, null, false);
        // id of the view that is checked next; reported if it is missing
        int missingId = R.id.bg_btn;
        // The views are looked up in a fixed order, and missingId is moved forward before each
        // lookup, so the first absent view is the one reported.
        View bgBtn = ViewBindingUtils.findChildViewById(R.id.bg_btn, root);
        if (bgBtn != null) {
            missingId = R.id.btn_confirm;
            Button confirmButton = (Button) ViewBindingUtils.findChildViewById(R.id.btn_confirm, root);
            if (confirmButton != null) {
                missingId = R.id.divider;
                View divider = ViewBindingUtils.findChildViewById(R.id.divider, root);
                if (divider != null) {
                    missingId = R.id.recycler_group;
                    RecyclerView groupList = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_group, root);
                    if (groupList != null) {
                        missingId = R.id.recycler_tech;
                        RecyclerView techList = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_tech, root);
                        if (techList != null) {
                            missingId = R.id.title;
                            TitleView titleView = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, root);
                            if (titleView != null) {
                                missingId = R.id.tv_tips;
                                TextView tipsText = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_tips, root);
                                if (tipsText != null) {
                                    missingId = R.id.view_no_content;
                                    ViewNoContent emptyView = (ViewNoContent) ViewBindingUtils.findChildViewById(R.id.view_no_content, root);
                                    if (emptyView != null) {
                                        // The binding is kept in a field because bindListeners,
                                        // initViews and every later UI method read their views
                                        // from it.
                                        return binding = new MarketingLayoutBinding((ConstraintLayout) root, bgBtn,
                                                confirmButton, divider, groupList, techList, titleView, tipsText, emptyView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if bg_btn and btn_confirm exist but divider does not, missingId is still
        // R.id.divider here and the exception names that resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        ((Button) binding.primaryView).setOnClickListener(new ViewClickDispatcher(11, this));
    }

    @Override
    public final void initViews() {
        ((ViewNoContent) binding.emptyView).setBottomMargin(100);
        groupAdapter = new TechGroupAdapter();
        // Group clicks go to the inner GroupSelectListener, not to this activity's onItemSelected,
        // which handles technicians only.
        groupAdapter.selectListener = new GroupSelectListener();
        ((RecyclerView) binding.listView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.listView).setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator((RecyclerView) binding.listView);
        ((RecyclerView) binding.listView).setAdapter(groupAdapter);

        techAdapter = new TechSortAdapter4();
        techAdapter.listener = new DispatchListener(25, this);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator((RecyclerView) binding.recyclerView);
        ((RecyclerView) binding.recyclerView).setAdapter(techAdapter);

        // The button starts disabled until updateTech finds a group, a bell type and either a
        // technician or a "round" bell.
        setConfirmEnabled(false);

        Intent intent = getIntent();
        // -1L is the fallback when an extra is absent, and submitSelection checks for that value.
        snId = intent.getLongExtra("snId", -1L);
        itemId = intent.getLongExtra("itemId", -1L);
        bellCode = intent.getStringExtra("bellCode");
        // The loading state set here is cleared by hideLoading, which restores the title icon.
        showLoading();
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).getBellTechGroup(itemId);
        HttpEngine.getInstance().request(call, new GroupListObserver(this));
    }

    /**
     * When disabled, the background alpha is 130 of 255, about 51% opacity. The same Drawable is
     * changed in place, so the button is dimmed as well as made unclickable.
     */
    public final void setConfirmEnabled(boolean enabled) {
        ((Button) binding.primaryView).setEnabled(enabled);
        ((Button) binding.primaryView).getBackground().setAlpha(enabled ? 255 : 130);
    }

    public final class GroupSelectListener implements ItemSelectListener {

        @Override
        public final void onItemSelected(int groupIndex, Object item) {
            GroupInfo info = (GroupInfo) item;
            // This is a reference comparison, so tapping the group that is already selected does
            // nothing. A different group clears the technician before its list is requested, so an
            // old pick is never confirmed against a new group.
            if (group != info) {
                group = info;
                updateTech(null);
                if (bellType != null) {
                    // Without a bell type, submitSelection would return early anyway, so no
                    // request is made.
                    submitSelection();
                }
            }
        }
    }

    @Override
    public final void hideLoading() {
        ((TitleView) binding.titleView).clearIconBackground();
        super.hideLoading();
    }

    public final void submitSelection() {
        // Both values are needed to build the request, so without them no loading state is shown
        // and no call is made.
        if (group == null || bellType == null) {
            return;
        }
        showLoading();

        ShopApi service = HttpEngine.getInstance().getService(ShopApi.class);
        // Missing ids are sent as null rather than -1, and the last argument is always null.
        HttpRequest call = service.getBellTechList(group.getId(), bellType.getCode(), itemId == -1L ? null : Long.valueOf(itemId), snId == -1L ? null : Long.valueOf(snId), null);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                hideLoading();
                List list = response.getList();
                // The adapter's list is replaced outright, even by null, and fully redrawn, so
                // technicians from a previous group never remain.
                techAdapter.items = list;
                techAdapter.notifyDataSetChanged();
                // Both a null list and an empty list show the no-content placeholder. Because
                // showEmptyView clears the listener, that placeholder is not clickable.
                if (list == null || list.isEmpty()) {
                    showEmptyView(true);
                    ((ViewNoContent) binding.emptyView).setIconResource(R.mipmap.defaultpage_nocontent);
                    ((ViewNoContent) binding.emptyView).setText("暂无内容");
                } else {
                    showEmptyView(false);
                }

            }

            @Override
            public final void onFailure(ServerException e) {
                hideLoading();
                ToastUtils.showToast(e.getMessage());
                Logger2.log(Log.ERROR, UpdateTechActivity.this.tag, e.getMessage());
                // showEmptyView clears the listener, so the retry handler must be set after it. In
                // the reverse order, tapping the error screen would do nothing.
                showEmptyView(true);
                ((ViewNoContent) binding.emptyView).setListener(new ClickHandler5(11, UpdateTechActivity.this));
                ((ViewNoContent) binding.emptyView).setIconResource(R.mipmap.defaultpage_nocontent);
                ((ViewNoContent) binding.emptyView).setText("抱歉，出现错误了~\n点击屏幕重试");
            }
        });
    }


    public final void updateTech(TechSortInfo tech) {
        String tips = "";
        // A chosen technician gives a tip only when its status is 2, for example serial number 7
        // yields "当前7号技师正在上钟，需要等位". Any other status clears the tip.
        if (group != null && tech != null) {
            if (tech.getStatus() == 2) {
                tips = String.format(Locale.CHINA, "当前%s号技师正在上钟，需要等位", tech.getSerialNo());
            }
        } else if (group != null && bellType != null && "round".equals(bellType.getCode())) {
            tips = "没有选择技师，等位技师待定";
        }
        setTipText(tips);

        this.tech = tech;
        // For example, with a group chosen and tech null, a "round" bell enables confirm while any
        // other bell code leaves it disabled.
        boolean techCondition = ((bellType != null && "round".equals(bellType.getCode())) || this.tech != null);
        setConfirmEnabled(group != null && bellType != null && techCondition);
    }

    public final void showEmptyView(boolean flag) {
        ((ViewNoContent) binding.emptyView).setVisibility(flag ? View.VISIBLE : View.GONE);
        ((ViewNoContent) binding.emptyView).setListener(null);
    }

    public final void setTipText(String text) {
        // INVISIBLE, not GONE, keeps the tip's space in the layout, so the views around it do not
        // move when it appears or is cleared.
        binding.titleText.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
        binding.titleText.setText(text);
    }

    @Override
    public final void showLoading() {
        ((TitleView) binding.titleView).setIconBackground();
    }
}
