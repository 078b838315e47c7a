/*
 * Screen for choosing technicians for a room. It inflates and checks its layout, fills three lists
 * (bell types, groups and technicians) from data that RoomTechSelectPresenter pushes in through
 * the TechSortView callbacks, and passes taps back to that presenter, cast from the base presenter
 * field wherever it is used. The chosen bell type drives the rest: a "round" type can show a
 * toggle between an automatic mode and a hand-pick mode, while other types go straight to
 * hand-pick. setLoading sets viewsReady, which decides which of these paths a bell tap takes. One
 * no-content view is shared by the empty state, the group prompt and the retry-on-error state.
 */
package com.garvono.shop.share.room.bell;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;
import java.util.Locale;

import unnamed.DialogClickListener;
import unnamed.ActivityTechSelectBinding;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.CountSelectAdapter;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ItemSelectListener;
import unnamed.RoomTechSelectPresenter;
import unnamed.RootViewProvider;
import unnamed.SpaceItemDecoration;
import unnamed.StringListAdapter;
import unnamed.TechGroupAdapter;
import unnamed.TechSelectClickListener3;
import unnamed.TechSortAdapter4;
import unnamed.ViewBindingUtils;
import unnamed.TechSortView;
import unnamed.UpperBellTypeAdapter;
import unnamed.ViewUtils;

public class TechSelectActivity extends BaseActivity4 implements TechSortView, ItemSelectListener {
    /**
     * Read from the "selectType" intent extra in initViews. A value of 1 hides the count picker
     * when automatic mode is switched on.
     */
    public int selectType = 0;
    public TitleView titleView;
    public RecyclerView bellRecycler;
    public RecyclerView groupRecycler;
    public RecyclerView techRecycler;
    public TextView tipsText;
    public UpperBellTypeAdapter bellTypeAdapter;
    public TechGroupAdapter groupAdapter;
    public TechSortAdapter4 techAdapter;
    /**
     * Read from the "multiple" intent extra. It sets the tech adapter's select mode, is passed
     * with every tech tap, and controls whether the count container shows in hand-pick mode.
     */
    public boolean multiple;

    public ConstraintLayout containerLayout;
    public TextView countText;
    public ImageView reduceButton;
    public ImageView addButton;
    public Button confirmButton;
    public ViewNoContent noContentView;
    /**
     * Created lazily by showHint and then reused; its texts and listeners are set again on every
     * call.
     */
    public ConfirmDialog orderDialog;

    public ActivityTechSelectBinding binding;

    /**
     * Last bell type tapped. switchSelectMode hands it to the presenter, and it is assigned only
     * in BellTypeClickListener.
     */
    public UpperBellType selectedBellType;
    /**
     * Mirrors the last setLoading argument. When it is true, bell taps go through the mode toggle;
     * when it is false, they load the type directly.
     */
    public boolean viewsReady;

    @Override
    public final RootViewProvider createRootView() {
        View view = getLayoutInflater().inflate(R.layout.activity_tech_select, null, false);
        // Binds the layout; the id of the first missing view is reported
        int id = R.id.bg_btn;
        // id is updated just before each lookup, so when any check fails the ifs fall through with
        // id still naming the view that was missing.
        if ((LinearLayout) ViewBindingUtils.findChildViewById(R.id.bg_btn, view) != null) {
            id = R.id.btn_confirm;
            if ((Button) ViewBindingUtils.findChildViewById(R.id.btn_confirm, view) != null) {
                id = R.id.cly_container;
                ConstraintLayout clyContainer = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.cly_container, view);
                if (clyContainer != null) {
                    id = R.id.cly_model_select;
                    ConstraintLayout clyModelSelect = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.cly_model_select, view);
                    if (clyModelSelect != null) {
                        id = R.id.divider;
                        View divider = ViewBindingUtils.findChildViewById(R.id.divider, view);
                        if (divider != null) {
                            id = R.id.group_auto_select;
                            Group groupAutoSelect = (Group) ViewBindingUtils.findChildViewById(R.id.group_auto_select, view);
                            if (groupAutoSelect != null) {
                                id = R.id.group_hand_select;
                                Group groupHandSelect = (Group) ViewBindingUtils.findChildViewById(R.id.group_hand_select, view);
                                if (groupHandSelect != null) {
                                    id = R.id.guide;
                                    if ((Guideline) ViewBindingUtils.findChildViewById(R.id.guide, view) != null) {
                                        id = R.id.img_add;
                                        if ((ImageView) ViewBindingUtils.findChildViewById(R.id.img_add, view) != null) {
                                            id = R.id.img_reduce;
                                            if ((ImageView) ViewBindingUtils.findChildViewById(R.id.img_reduce, view) != null) {
                                                id = R.id.recycler_bell;
                                                if ((RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_bell, view) != null) {
                                                    id = R.id.recycler_count;
                                                    RecyclerView recyclerCount = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_count, view);
                                                    if (recyclerCount != null) {
                                                        id = R.id.recycler_filter;
                                                        RecyclerView recyclerFilter = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_filter, view);
                                                        if (recyclerFilter != null) {
                                                            id = R.id.recycler_group;
                                                            if ((RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_group, view) != null) {
                                                                id = R.id.recycler_tech;
                                                                if ((RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler_tech, view) != null) {
                                                                    id = R.id.title;
                                                                    if ((TitleView) ViewBindingUtils.findChildViewById(R.id.title, view) != null) {
                                                                        id = R.id.tv_auto_select;
                                                                        TextView tvAutoSelect = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_auto_select, view);
                                                                        if (tvAutoSelect != null) {
                                                                            id = R.id.tv_count;
                                                                            if ((TextView) ViewBindingUtils.findChildViewById(R.id.tv_count, view) != null) {
                                                                                id = R.id.tv_hand_select;
                                                                                TextView tvHandSelect = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_hand_select, view);
                                                                                if (tvHandSelect != null) {
                                                                                    id = R.id.tv_label_count;
                                                                                    TextView tvLabelCount = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_label_count, view);
                                                                                    if (tvLabelCount != null) {
                                                                                        id = R.id.tv_label_tech_filter;
                                                                                        if ((TextView) ViewBindingUtils.findChildViewById(R.id.tv_label_tech_filter, view) != null) {
                                                                                            id = R.id.tv_tips;
                                                                                            TextView tvTips = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_tips, view);
                                                                                            if (tvTips != null) {
                                                                                                id = R.id.view_bg;
                                                                                                View viewBg = ViewBindingUtils.findChildViewById(R.id.view_bg, view);
                                                                                                if (viewBg != null) {
                                                                                                    id = R.id.view_no_content;
                                                                                                    if ((ViewNoContent) ViewBindingUtils.findChildViewById(R.id.view_no_content, view) != null) {
                                                                                                        // Only the views used later through binding are
                                                                                                        // passed in. The rest are only checked for presence
                                                                                                        // here; some of them, such as the buttons and title,
                                                                                                        // are fetched again with findViewById in initViews.
                                                                                                        return binding = new ActivityTechSelectBinding((ConstraintLayout) view,
                                                                                                                clyContainer, clyModelSelect, divider, groupAutoSelect, groupHandSelect,
                                                                                                                recyclerCount, recyclerFilter, tvAutoSelect, tvHandSelect, tvLabelCount,
                                                                                                                tvTips, viewBg);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remaining numeric id
        // into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutId() {
        // This screen's layout is inflated in createRootView rather than named here.
        return 0;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Reuses an existing presenter, which is assumed to be a RoomTechSelectPresenter.
        // Otherwise it builds one with this activity as its view.
        BasePresenter4 current = presenter;
        return current == null ? new RoomTechSelectPresenter(this) : (RoomTechSelectPresenter) current;
    }

    @Override
    public final void initViews() {
        // These lookups run against the root built in createRootView, so they rely on the same ids
        // that method checked.
        titleView = (TitleView) findViewById(R.id.title);
        bellRecycler = (RecyclerView) findViewById(R.id.recycler_bell);
        groupRecycler = (RecyclerView) findViewById(R.id.recycler_group);
        techRecycler = (RecyclerView) findViewById(R.id.recycler_tech);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        containerLayout = (ConstraintLayout) findViewById(R.id.cly_container);
        countText = (TextView) findViewById(R.id.tv_count);
        reduceButton = (ImageView) findViewById(R.id.img_reduce);
        addButton = (ImageView) findViewById(R.id.img_add);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
        // Keeps the empty-state content clear of the bottom area.
        noContentView.setBottomMargin(100);

        bellTypeAdapter = new UpperBellTypeAdapter();
        // Bell taps go to BellTypeClickListener, group taps to GroupClickListener, and tech taps
        // to onItemSelected on this activity.
        bellTypeAdapter.listener = new BellTypeClickListener();
        bellRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bellRecycler.setHasFixedSize(true);
        // 10 dp converted to pixels for this device's density, used as both spacing values between
        // the horizontal bell items.
        int spacing = DensityUtil.dpToPx(this, 10.0F);
        bellRecycler.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
        CommonHelper.useDefaultItemAnimator(bellRecycler);
        bellRecycler.setAdapter(bellTypeAdapter);
        groupAdapter = new TechGroupAdapter();
        groupAdapter.selectListener = new GroupClickListener();
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(groupRecycler);
        groupRecycler.setAdapter(groupAdapter);
        techAdapter = new TechSortAdapter4();
        techAdapter.listener = this::onItemSelected;
        techRecycler.setLayoutManager(new LinearLayoutManager(this));
        techRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(techRecycler);
        techRecycler.setAdapter(techAdapter);

        // The confirm button starts disabled and half-faded. switchSelectMode enables it once
        // automatic mode is chosen.
        setRefreshing(false);
        // Both extras fall back to defaults when absent: selectType 0 and single selection.
        selectType = getIntent().getIntExtra("selectType", 0);
        multiple = getIntent().getBooleanExtra("multiple", false);
        techAdapter.setSelectMode(multiple);
        // Shows the counter as "00" before any count is set.
        setSelectedIndex(0);
    }

    @Override
    public final void setLoading(boolean enabled) {
        // Stored even when false, so later bell taps take the simple path that skips the toggle.
        viewsReady = enabled;
        if (enabled) {
            // The toggle's left label turns on automatic mode and the right label turns on
            // hand-pick mode.
            binding.tvAutoSelect.setOnClickListener(v -> switchSelectMode(true));
            binding.tvHandSelect.setOnClickListener(v -> switchSelectMode(false));
            binding.recyclerCount.setHasFixedSize(true);
            CommonHelper.useDefaultItemAnimator(binding.recyclerCount);
            // Five count cells per row; the 10 dp spacing is computed again and shared with the
            // filter grid below.
            binding.recyclerCount.setLayoutManager(new GridLayoutManager(this, 5));
            int spacing = DensityUtil.dpToPx(this, 10.0F);
            binding.recyclerCount.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
            // roomStatus is read once, here. A room status loaded later does not change the count
            // limit or the label chosen below.
            RpRoomStatus roomStatus = ((RoomTechSelectPresenter) presenter).roomStatus;
            Long billId;
            if (roomStatus != null) {
                billId = roomStatus.getBillId();
            } else {
                billId = null;
            }
            // Without a bill up to 10 guests can be chosen, otherwise up to 5 techs
            CountSelectAdapter countAdapter = new CountSelectAdapter(this, billId == null ? 10 : 5);
            // The tapped cell's text is parsed as the count, so a cell reading "3" calls
            // setTechCount(3). A non-numeric label would throw NumberFormatException.
            countAdapter.itemLabels = (position, count) -> ((RoomTechSelectPresenter) presenter).setTechCount(Integer.parseInt(count));
            binding.recyclerCount.setAdapter(countAdapter);
            // The label follows the same bill check as the count limit above.
            binding.tvLabelCount.setText(billId == null ? "客人数量" : "技师数量");
            binding.recyclerFilter.setHasFixedSize(true);
            CommonHelper.useDefaultItemAnimator(binding.recyclerFilter);
            binding.recyclerFilter.setLayoutManager(new GridLayoutManager(this, 5));
            binding.recyclerFilter.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
            StringListAdapter filterAdapter = new StringListAdapter(this);
            binding.recyclerFilter.setAdapter(filterAdapter);
            // The tapped filter string is passed to the presenter unchanged.
            filterAdapter.listener = (position, filter) -> ((RoomTechSelectPresenter) presenter).setTechFilter(filter);
        }
    }

    @Override
    public final void showBellTypes(List<UpperBellType> types) {
        UpperBellTypeAdapter adapter = bellTypeAdapter;
        // A null or empty list is still stored, and it only skips the preselection of the first
        // type.
        adapter.bellTypes = types;
        if (types != null && types.size() > 0) {
            // Marks the first bell type as chosen whenever at least one exists.
            adapter.selectPosition(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showGroups(List<GroupInfo> groups) {
        groupAdapter.groups = groups;
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showTechSorts(List<TechSortInfo> techs) {
        TechSortAdapter4 adapter = techAdapter;
        // The adapter is refreshed before the empty check, so an empty result also clears any rows
        // shown earlier.
        adapter.items = techs;
        adapter.notifyDataSetChanged();
        if (techs == null || techs.isEmpty()) {
            // A null list and an empty list both show the no-content view with the plain empty
            // icon and text.
            setNoContentVisible(true);
            noContentView.setIconResource(R.mipmap.defaultpage_nocontent);
            noContentView.setText("暂无内容");
        } else {
            setNoContentVisible(false);
        }
    }

    @Override
    public final void showSortError(String msg) {
        // The message replaces the title bar text.
        titleView.setTitleText(msg);
    }

    @Override
    public final void showTitle(String msg) {
        // The message argument is not used; only the confirm button label is set.
        confirmButton.setText("确定");
    }

    @Override
    public final void setListeners() {
        confirmButton.setOnClickListener(new TechSelectClickListener3(this, 0));
        // The add and reduce buttons only forward to the presenter, which owns the count shown
        // through setSelectedIndex.
        addButton.setOnClickListener(v -> {
            ((RoomTechSelectPresenter) presenter).add();
        });
        reduceButton.setOnClickListener(v -> {
            ((RoomTechSelectPresenter) presenter).reduce();
        });
    }

    @Override
    public final void setTitleIconBackground() {
        titleView.setIconBackground();
    }

    @Override
    public final void setRefreshing(boolean enable) {
        // The button is enabled and disabled together with its opacity: full at 255, roughly half
        // at 130.
        confirmButton.setEnabled(enable);
        confirmButton.getBackground().setAlpha(enable ? 255 : 130);
    }

    public final void setNoContentVisible(boolean visible) {
        noContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Every call drops any tap handler, so a caller that wants a retry tap must set the
        // listener after this call, as finishPage does.
        noContentView.setListener(null);
    }

    @Override
    public final void clearTitleIconBackground() {
        // Clears the title icon first and then runs the base class handling.
        titleView.clearIconBackground();
        super.clearTitleIconBackground();
    }

    @Override
    public final void setSelectedIndex(int index) {
        // Pads to two digits, so 3 shows as "03" and 12 as "12". Values of 100 or more show all
        // their digits.
        countText.setText(String.format(Locale.CHINA, "%02d", Integer.valueOf(index)));
    }

    @Override
    public final boolean isChecked() {
        // Reports the multi-select flag taken from the intent.
        return multiple;
    }

    @Override
    public final void showSaveSuccess() {
        // Reuses the no-content view with the group icon and a prompt to pick a group, rather than
        // an empty message.
        setNoContentVisible(true);
        noContentView.setIconResource(R.mipmap.defaultpage_fenzhu);
        noContentView.setText("请选择排钟分组");
    }

    @Override
    public final void showNoData() {
        TechSortAdapter4 adapter = techAdapter;
        // Guards against calls made before initViews has created the adapter.
        if (adapter == null) {
            return;
        }
        // Applies the intent's single or multi-select mode to the adapter again.
        adapter.setSelectMode(multiple);
    }

    @Override
    public final void showContent() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.titleText.setText("刷新页面");
        dialog.contentText.setText("当前页面部分技师状态变更\n请刷新页面");
        dialog.confirmText.setText("确定");
        // Only a confirm action is wired; what it does is left to DialogClickListener with code 6.
        dialog.confirmListener = new DialogClickListener(6, this);
        dialog.show();
    }

    @Override
    public final void hideContent() {
        TechGroupAdapter adapter = groupAdapter;
        // Clears the selected flag on every group in place and redraws once. Nothing happens while
        // no groups have been shown.
        List<GroupInfo> groups = adapter.groups;
        if (groups != null) {
            for (GroupInfo group : groups) {
                group.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void finishPage() {
        setNoContentVisible(true);
        // Set after setNoContentVisible because that call clears the listener; tapping the error
        // view reloads the tech list.
        noContentView.setListener(v -> ((RoomTechSelectPresenter) presenter).loadTechList());
        noContentView.setIconResource(R.mipmap.defaultpage_nocontent);
        noContentView.setText("抱歉，出现错误了~\n点击屏幕重试");
    }

    @Override
    public final void showHint(String msg) {
        if (orderDialog == null) {
            orderDialog = new ConfirmDialog(this);
        }
        // The cancel side continues the order by calling placeOrder(true), while the confirm side
        // clears the current choice so the user can pick again.
        orderDialog.cancelText.setText("继续下单");
        orderDialog.cancelListener = dialog -> ((RoomTechSelectPresenter) presenter).placeOrder(true);
        orderDialog.confirmText.setText("重新选择");
        orderDialog.confirmListener = (dialog, which) -> ((RoomTechSelectPresenter) presenter).clearSelection();
        orderDialog.contentText.setText(msg);
        // The hint dialog shows only a title and centered content, with no subtitle.
        orderDialog.hideSubTitle();
        orderDialog.titleText.setText("温馨提示");
        orderDialog.contentText.setGravity(Gravity.CENTER);
        orderDialog.show();
    }

    @Override
    public final void showWarning(String msg) {
        // A null or empty message hides the tip with INVISIBLE, so it keeps its space in the
        // layout and nothing around it shifts.
        tipsText.setVisibility(TextUtils.isEmpty(msg) ? View.INVISIBLE : View.VISIBLE);
        tipsText.setText(msg);
    }

    @Override
    public final void onItemSelected(int position, Object data) {
        // Tech rows are assumed to carry TechSortInfo; the multi-select flag goes along so the
        // presenter can choose between adding a tech and replacing the selection.
        TechSortInfo tech = ((TechSortInfo) data);
        ((RoomTechSelectPresenter) presenter).onTechSelected(tech, multiple);
    }

    /**
     * Handles taps on bell types. The chosen type's code and viewsReady decide whether the mode
     * toggle appears or the type is loaded straight away in hand-pick mode.
     */
    public final class BellTypeClickListener implements ItemSelectListener {

        @Override
        public final void onItemSelected(int position, Object data) {
            UpperBellType type = (UpperBellType) data;
            // Saved first because switchSelectMode reads it when the round path runs.
            selectedBellType = type;
            // Written as a constant-first comparison, so a null code simply counts as not round.
            boolean isRound = "round".equals(type.getCode());
            if (viewsReady) {
                if (isRound) {
                    binding.clyModelSelect.setVisibility(View.VISIBLE);
                    ProjectInfo.ProjectSubData projectData = ((RoomTechSelectPresenter) presenter).projectData;
                    // Opens in automatic mode only when the presenter's project data exists and is
                    // bound to an item; otherwise it opens in hand-pick mode.
                    switchSelectMode(projectData != null && projectData.isBindItem());
                } else {
                    binding.clyModelSelect.setVisibility(View.GONE);
                    // Non-round types force hand-pick without the toggle, and the count container
                    // is hidden whatever the multi-select flag is.
                    binding.groupHandSelect.setVisibility(View.VISIBLE);
                    binding.groupAutoSelect.setVisibility(View.GONE);
                    binding.clyContainer.setVisibility(View.GONE);
                    RoomTechSelectPresenter techPresenter = (RoomTechSelectPresenter) presenter;
                    techPresenter.genderMode = false;
                    techPresenter.setBellType(type, false);
                }
            } else {
                // Without the toggle, the count container shows only for a round type in
                // multi-select mode.
                containerLayout.setVisibility(isRound && multiple ? View.VISIBLE : View.GONE);
                RoomTechSelectPresenter techPresenter = (RoomTechSelectPresenter) presenter;
                // genderMode is reset before setBellType so the presenter works in hand-pick mode
                // for this type.
                techPresenter.genderMode = false;
                techPresenter.setBellType(type, false);
            }
        }
    }

    /**
     * Handles taps on groups. Choosing a different group resets the selection and reloads techs.
     */
    public final class GroupClickListener implements ItemSelectListener {
        @Override
        public final void onItemSelected(int position, Object o) {
            GroupInfo currGroup = (GroupInfo) o;

            RoomTechSelectPresenter techPresenter = (RoomTechSelectPresenter) presenter;
            // Compared by reference, so tapping the current group again does nothing.
            if (currGroup != techPresenter.techGroup) {
                techPresenter.techGroup = currGroup;
                // The old selection is cleared and an empty single selection is reported before
                // the new group's list arrives.
                techPresenter.clearSelection();
                techPresenter.onTechSelected(null, false);

                // Loading waits until a bell type has been set on the presenter; until then only
                // the group is recorded.
                if (techPresenter.bellType != null) {
                    techPresenter.loadTechList();
                }
            }
        }
    }

    /**
     * Flips between automatic mode (true) and hand-pick mode (false). It updates the presenter's
     * genderMode, the toggle's look and which view groups are visible.
     */
    public final void switchSelectMode(boolean genderMode) {
        ((RoomTechSelectPresenter) presenter).genderMode = genderMode;

        if (genderMode) {
            binding.groupAutoSelect.setVisibility(View.VISIBLE);
            binding.groupHandSelect.setVisibility(View.GONE);
            binding.clyContainer.setVisibility(View.GONE);
            binding.tvTips.setVisibility(View.INVISIBLE);
            // The tags record which side of the toggle is active.
            binding.tvAutoSelect.setTag(Boolean.TRUE);
            binding.tvHandSelect.setTag(Boolean.FALSE);
            RpRoomStatus roomStatus = ((RoomTechSelectPresenter) presenter).roomStatus;
            // In automatic mode the count picker is hidden when selectType is 1 or the room
            // already has a bill. The hand-pick branch below does not show it again.
            if (selectType == 1 || (roomStatus != null && roomStatus.getBillId() != null)) {
                binding.tvLabelCount.setVisibility(View.GONE);
                binding.recyclerCount.setVisibility(View.GONE);
            }
            binding.clyModelSelect.setBackgroundResource(R.mipmap.bg_toggle_selection_left);
            binding.tvAutoSelect.setTextColor(DisplayUtils.getColor(TechSelectActivity.this, R.color.colorPrimary));
            binding.tvAutoSelect.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvHandSelect.setTextColor(DisplayUtils.getColor(TechSelectActivity.this, R.color.colorWhite));
            binding.tvHandSelect.setTypeface(Typeface.DEFAULT);

            ((RoomTechSelectPresenter) presenter).bellType = selectedBellType;
            setRefreshing(true);
        } else {
            binding.groupAutoSelect.setVisibility(View.GONE);
            binding.groupHandSelect.setVisibility(View.VISIBLE);
            // In hand-pick mode the count container is shown only for multi-select.
            binding.clyContainer.setVisibility(!multiple ? View.GONE : View.VISIBLE);
            binding.tvAutoSelect.setTag(Boolean.FALSE);
            binding.tvHandSelect.setTag(Boolean.TRUE);
            binding.clyModelSelect.setBackgroundResource(R.mipmap.bg_toggle_selection_right);
            binding.tvHandSelect.setTextColor(DisplayUtils.getColor(TechSelectActivity.this, R.color.colorPrimary));
            binding.tvHandSelect.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvAutoSelect.setTextColor(DisplayUtils.getColor(TechSelectActivity.this, R.color.colorWhite));
            binding.tvAutoSelect.setTypeface(Typeface.DEFAULT);

            ((RoomTechSelectPresenter) presenter).setBellType(selectedBellType, true);
        }
    }
}
