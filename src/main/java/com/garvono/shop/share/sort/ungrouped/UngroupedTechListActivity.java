/*
 * Lists technicians in one of three modes chosen by the dataType extra, filters them by serial
 * number as the user types, and collects picked technicians into a horizontal strip above a
 * confirm button whose label carries the count. Modes 0x03 and 0x01 load through
 * getUngroupedTechList, without and with the group id, while 0x02 loads getGroupTechList through
 * UngroupedTechListCallback; any other value sets no title and loads nothing. techList holds the
 * loaded list, matchedTechs holds the current filter result, and the adapter points at one of
 * them. The page registers for the "close_ungrouped_list" event in onCreate, closes itself when it
 * arrives, and unregisters in onDestroy.
 */
package com.garvono.shop.share.sort.ungrouped;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener5;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher3;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.CouponListener;
import unnamed.EventBus;
import unnamed.EventFilter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.SelectedTechAdapter;
import unnamed.TechSortAdapter;
import unnamed.TextItemBinding;
import unnamed.UngroupedTechListCallback;
import unnamed.WorkSortService;

public class UngroupedTechListActivity extends BaseActivity5 implements ItemSelectListener, CouponListener {

    public TitleView titleView;
    public ClearEditText searchEdit;
    public RecyclerView listView, selectedList;
    public Button confirmButton;

    public TechSortAdapter adapter;
    public List<TechSortInfo> techList;
    /**
     * Reused by every filter pass: it is cleared and refilled, and the adapter may already be
     * pointing at it while that happens.
     */
    public final ArrayList matchedTechs = new ArrayList();
    /**
     * Shared with selectedAdapter as its item list, so changes here show once that adapter is
     * notified.
     */
    public final ArrayList selectedTechs = new ArrayList();
    public SelectedTechAdapter selectedAdapter;
    public long groupId;
    public int dataType;

    public ConfirmDialog pageHelper;
    public static final int DEFAULT_TYPE = 0x00;

    /**
     * An empty query points the adapter back at the full list. With no loaded technicians the
     * method returns without touching the adapter, so the adapter keeps what it showed before.
     * Otherwise a technician matches when its serial number contains the query anywhere; for
     * example, query "12" matches "A120" but not "1-2". Technicians with an empty serial number
     * never match.
     */
    public static void filterTechList(UngroupedTechListActivity activity) {
        String serialNo = activity.searchEdit.getText().toString();
        if (TextUtils.isEmpty(serialNo)) {
            activity.adapter.techs = activity.techList;
            activity.adapter.notifyDataSetChanged();
            return;
        }
        if (activity.techList == null || activity.techList.isEmpty()) {
            return;
        }

        activity.matchedTechs.clear();
        for (TechSortInfo techSort : activity.techList) {
            if (!TextUtils.isEmpty(techSort.getSerialNo())) {
                if (techSort.getSerialNo().contains(serialNo)) {
                    activity.matchedTechs.add(techSort);
                }
            }
        }

        activity.adapter.techs = activity.matchedTechs;
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Carries the group id and mode as "groupId" and "dataType"; initViews reads them back with
     * defaults 0 and DEFAULT_TYPE.
     */
    public static void start(Context context, long groupId, int type) {
        Intent intent = new Intent(context, UngroupedTechListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataType", type);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ungrouped_tech_list;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);

        searchEdit = (ClearEditText) findViewById(R.id.edt_serial_no);

        listView = (RecyclerView) findViewById(R.id.recycler);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ly_container_selected);
        selectedList = (RecyclerView) findViewById(R.id.recycler_selected);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        adapter = new TechSortAdapter();
        adapter.itemListener = new CallbackDispatcher3(24, this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(listView);
        // A zero change duration makes a row rebind, such as when its selection flips, happen
        // without the change cross-fade.
        listView.getItemAnimator().setChangeDuration(0L);
        listView.setAdapter(adapter);

        selectedAdapter = new SelectedTechAdapter();
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedList.setHasFixedSize(true);

        CommonHelper.useDefaultItemAnimator(selectedList);
        selectedList.setAdapter(selectedAdapter);

        Intent intent = getIntent();
        groupId = intent.getLongExtra("groupId", 0);
        dataType = intent.getIntExtra("dataType", DEFAULT_TYPE);
        if (dataType == 0x03) {
            titleView.setTitleText("未分组技师");
            // Passes no group id, while the 0x01 branch passes the one taken from the Intent.
            loadTechs(null);
        } else if (dataType == 0x01) {
            titleView.setTitleText("添加成员");
            loadTechs(Long.valueOf(groupId));
        } else if (dataType == 0x02) {
            titleView.setTitleText("删除成员");
            HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getGroupTechList(groupId);
            HttpEngine.getInstance().request(request, new UngroupedTechListCallback(this));
        }
    }

    @Override
    public final void bindListeners() {
        // Both the keyboard's search action and every text change run the same filter, and only
        // the search action also hides the keyboard. Returning false leaves the editor's default
        // action handling in place.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterTechList(UngroupedTechListActivity.this);
                    UngroupedTechListActivity.this.hideKeyboard();
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterTechList(UngroupedTechListActivity.this);
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });

        confirmButton.setOnClickListener(new ActionClickListener5(3, this));
    }

    /**
     * Reads the selection flag already set on the item, adding the item when the flag is set and
     * removing it otherwise. An item added twice appears twice, and remove drops only its first
     * occurrence. The label then shows the count: with three selected, the format yields the base
     * text followed by " (3)". At zero it falls back to the plain text.
     */
    public final void updateSelection(TechSortInfo techSort) {
        if (techSort.isSelect())
            selectedTechs.add(techSort);
        else {
            selectedTechs.remove(techSort);
        }
        selectedAdapter.items = selectedTechs;
        selectedAdapter.notifyDataSetChanged();
        String text = selectedTechs.size() > 0 ? String.format("确定 (%d)", new Object[]{Integer.valueOf(selectedTechs.size())}) : "确定";
        confirmButton.setText(text);
    }

    public final void loadTechs(@Nullable Long groupId) {
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getUngroupedTechList(groupId);
        // On success the same list becomes both techList and the adapter's source, so a later
        // empty search restores exactly this list. A failure is only logged with this activity's
        // tag, and the list stays as it was.
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object object) {
                List ungroupedTechSortList = (List) object;
                UngroupedTechListActivity.this.techList = ungroupedTechSortList;
                UngroupedTechListActivity.this.adapter.techs = ungroupedTechSortList;
                UngroupedTechListActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger3.logError(e, 6, UngroupedTechListActivity.this.tag);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventFilter filter = new EventFilter();
        filter.addAction("close_ungrouped_list");
        EventBus.getInstance().register(this, filter);
    }

    @Override
    public final void onEvent(TextItemBinding eventItem) {
        String action = (String) eventItem.data;
        if ("close_ungrouped_list".equals(action)) {
            closePage();
        }
    }

    /**
     * Casts to TechSortInfo, so the adapter must report items of that type.
     */
    @Override
    public final void onItemSelected(int position, Object object) {
        TechSortInfo techSort = (TechSortInfo) object;
        updateSelection(techSort);
    }
}
