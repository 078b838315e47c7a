/*
 * Lets the user pick several technicians across groups, keeping one running selection while the
 * groups change. initViews sets up the group and tech lists and requests the groups; choosing a
 * different group reloads that group's techs, but only once selectedUpperBellType is non-null.
 * selectedTechs gathers picks by tech id, and on each load the preselected techs from the
 * "techData" extra are applied again, until the user deselects them. The serial numbers of the
 * selection are joined into techText. createRootView builds the binding by hand and throws if a
 * required child view is missing.
 */
package com.garvono.shop.share.room.bell;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener3;
import unnamed.BaseActivity3;
import unnamed.CommonHelper;
import unnamed.DispatchListener;
import unnamed.EmptySubscriber;
import unnamed.TechGroupAdapter;
import unnamed.TechGroupLoadCallback;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.MoneyFormatter;
import unnamed.MultipleSelectBinding;
import unnamed.RootViewProvider;
import unnamed.ShopApi;
import unnamed.ViewClickDispatcher;

public class MultipleSelectTechActivity extends BaseActivity3 implements ItemSelectListener {
    public static final int defaultCode = 0;

    /**
     * Set by createRootView; initViews reads its recyclers, so createRootView must have run first.
     */
    public MultipleSelectBinding binding;
    public TechGroupAdapter groupAdapter;
    /**
     * Adapter of the tech list, in select mode; loadTechList replaces its items after every
     * successful request.
     */
    public EmptySubscriber techAdapter;
    /**
     * loadTechList does nothing while this or selectedGroup is null.
     */
    public UpperBellType selectedUpperBellType;
    public GroupInfo selectedGroup;
    /**
     * Running selection across all groups, matched by tech id and never holding the same id twice.
     */
    public final ArrayList<TechSortInfo> selectedTechs = new ArrayList<>();
    /**
     * Null when the "techData" extra is absent; entries are removed as those techs are deselected,
     * so a later load does not select them again.
     */
    public ArrayList<TechSortInfo> preselectedTechs;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider createRootView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_tech_multiple_select, null, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = R.id.bg_btn;
        View buttonBackground = MoneyFormatter.findChildViewById(R.id.bg_btn, rootView);
        if (buttonBackground != null) {
            // missingId moves on just before each lookup, so when a lookup returns null the
            // exception names exactly that view; a missing divider, for example, is reported by
            // R.id.divider.
            missingId = R.id.btn_confirm;
            Button confirmButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_confirm, rootView);
            if (confirmButton != null) {
                missingId = R.id.divider;
                View divider = MoneyFormatter.findChildViewById(R.id.divider, rootView);
                if (divider != null) {
                    missingId = R.id.recycler_group;
                    RecyclerView groupRecycler = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler_group, rootView);
                    if (groupRecycler != null) {
                        missingId = R.id.recycler_tech;
                        RecyclerView techRecycler = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler_tech, rootView);
                        if (techRecycler != null) {
                            missingId = R.id.title;
                            TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, rootView);
                            if (titleView != null) {
                                missingId = R.id.tv_label_tips;
                                TextView tipsText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, rootView);
                                if (tipsText != null) {
                                    missingId = R.id.tv_tech;
                                    TextView techText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_tech, rootView);
                                    if (techText != null) {
                                        missingId = R.id.view_no_content;
                                        ViewNoContent noContentView = (ViewNoContent) MoneyFormatter.findChildViewById(R.id.view_no_content, rootView);
                                        if (noContentView != null) {
                                            return binding = new MultipleSelectBinding((ConstraintLayout) rootView, buttonBackground,
                                                    confirmButton, divider, groupRecycler, techRecycler, titleView, tipsText,
                                                    techText, noContentView, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // "package:id/name" form of that id for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        groupAdapter = new TechGroupAdapter();
        // Group taps go to GroupSelectListener, which starts the tech reload.
        groupAdapter.selectListener = new GroupSelectListener();
        binding.groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.groupRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.groupRecycler);
        binding.groupRecycler.setAdapter(groupAdapter);
        techAdapter = new EmptySubscriber();
        techAdapter.listener = new DispatchListener(24, this);
        techAdapter.setSelectMode(true);
        binding.techRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.techRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.techRecycler);
        binding.techRecycler.setAdapter(techAdapter);
        preselectedTechs = getIntent().getParcelableArrayListExtra("techData");

        // The title icon is set before the group request starts, as loadTechList does before its
        // own request.
        setTitleIcon();

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getBellTechGroup(null);
        HttpEngine.getInstance().request(request, new TechGroupLoadCallback(this));
    }

    @Override
    public final void bindListeners() {
        binding.confirmButton.setOnClickListener(new ActionClickListener3(23, this));
    }

    @Override
    public final void clearTitleIcon() {
        binding.titleView.clearIconBackground();
        super.clearTitleIcon();
    }

    @Override
    public final void onItemSelected(int position, Object data) {
        updateSelectedTechs((TechSortInfo) data);
    }

    /**
     * Matches by tech id: a tech already in the selection is removed if now unselected and kept as
     * it is if still selected; an unlisted tech is added only when selected. The label is then
     * rebuilt with "、" after each serial, so serials 3 and 7 give "3、7、", and a deselected tech is
     * also dropped from the preselected list.
     */
    public final void updateSelectedTechs(TechSortInfo info) {
        boolean find = false;
        for (TechSortInfo tech : selectedTechs) {
            if (tech.getTechId() == info.getTechId()) {
                if (!info.isSelect()) {
                    // The break right after remove means the loop never goes on over the changed
                    // list.
                    selectedTechs.remove(tech);
                }
                find = true;
                break;
            }
        }
        if (!find && info.isSelect()) {
            selectedTechs.add(info);
        }
        StringBuilder builder = new StringBuilder();
        for (TechSortInfo techInfo : selectedTechs) {
            builder.append(techInfo.getSerialNo());
            builder.append("、");
        }
        binding.techText.setText(builder.toString());

        // Only deselection prunes the preselected list, so a tech the user deselects is not forced
        // back on by the next load.
        if (preselectedTechs != null && !info.isSelect()) {
            for (TechSortInfo sortInfo : preselectedTechs) {
                if (sortInfo.getTechId() == info.getTechId()) {
                    preselectedTechs.remove(sortInfo);
                    break;
                }
            }
        }
    }

    public final class GroupSelectListener implements ItemSelectListener {

        @Override
        public final void onItemSelected(int position, Object data) {
            GroupInfo info = (GroupInfo) data;
            // Compared by reference, so tapping the current group again sends no request.
            if (info != selectedGroup) {
                selectedGroup = info;
                if (selectedUpperBellType != null) {
                    loadTechList();
                }
            }
        }
    }

    public final void loadTechList() {
        if (selectedGroup == null || selectedUpperBellType == null) {
            return;
        }
        setTitleIcon();
        // Fetches the techs of the selected group for the selected upper-bell type.
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getBellTechList(selectedGroup.getId(), selectedUpperBellType.getCode(), null, null, null);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                RpBasePage page = (RpBasePage) data;
                clearTitleIcon();
                List<TechSortInfo> list = page.getList();
                if (list == null || list.isEmpty()) {
                    setEmptyState(true);
                    binding.noContentView.setIconResource(R.mipmap.defaultpage_nocontent);
                    binding.noContentView.setText("暂无内容");
                } else {
                    setEmptyState(false);
                    for (TechSortInfo sortInfo : list) {
                        // New list objects take the select flag of the tech with the same id in
                        // selectedTechs, so picks made earlier survive switching groups.
                        for (TechSortInfo info : selectedTechs) {
                            if (sortInfo.getTechId() == info.getTechId()) {
                                sortInfo.setSelect(info.isSelect());
                            }
                        }
                    }
                    if (preselectedTechs != null) {
                        for (TechSortInfo presel : preselectedTechs) {
                            for (TechSortInfo sortInfo : list) {
                                if (presel.getTechId() == sortInfo.getTechId()) {
                                    // sortInfo is selected here, so updateSelectedTechs skips its
                                    // pruning step and preselectedTechs is not changed while this
                                    // loop walks it; a tech already in the selection is not added
                                    // twice.
                                    sortInfo.setSelect(true);
                                    updateSelectedTechs(sortInfo);
                                }
                            }
                        }
                    }
                }
                // Items are replaced in both branches, so an empty result also clears the rows
                // left from the previous group.
                techAdapter.items = list;
                techAdapter.notifyDataSetChanged();
            }

            @Override
            public final void onFailure(ServerException e) {
                clearTitleIcon();
                showError(e);
                setEmptyState(true);
                // Set after setEmptyState, because setEmptyState clears the listener; the other
                // order would leave the error view with no retry tap.
                binding.noContentView.setListener(new ViewClickDispatcher(10, MultipleSelectTechActivity.this));
                binding.noContentView.setIconResource(R.mipmap.defaultpage_nocontent);
                binding.noContentView.setText("抱歉，出现错误了~\n点击屏幕重试");
            }
        });
    }

    /**
     * Always clears the no-content listener, so only the failure path, which sets a listener after
     * this call, offers a retry tap.
     */
    public final void setEmptyState(boolean empty) {
        binding.noContentView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.noContentView.setListener(null);
    }

    @Override
    public final void setTitleIcon() {
        binding.titleView.setIconBackground();
    }
}
