/*
 * Shows the room's hand numbers fetched from the server, lets the user search them by number, and
 * collects the picked ones in a horizontal strip above a confirm button. flagType, passed by start
 * and read in initViews, picks the mode. In mode 2 only one hand is kept at a time. Mode 0 first
 * restores the picks stored in the BookingDraft singleton, then, like every mode other than 2,
 * adds and removes freely. loadHands keeps the full list in handList, filterHands narrows the
 * adapter from that copy, and text changes are debounced through searchHandler. selectedHands is
 * the one list that the strip adapter and the button label both read.
 */
package com.garvono.shop.share.room.hand;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.HttpRequest;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.BaseActivity3;
import unnamed.BookingDraft;
import unnamed.ClickHandler5;
import unnamed.CommonHelper;
import unnamed.DelayedToast;
import unnamed.DispatchRunnable3;
import unnamed.CallbackDispatcher;
import unnamed.HandAdapter;
import unnamed.HandSelectedAdapter;
import unnamed.HttpObserver;
import unnamed.ItemSelectListener;
import unnamed.MarketingLayoutBinding;
import unnamed.MessageCallback;
import unnamed.MoneyFormatter;
import unnamed.RootViewProvider;
import unnamed.SearchEditorActionListener;
import unnamed.ShopApi;
import unnamed.ViewClickDispatcher;

public class HandListActivity extends BaseActivity3 implements ItemSelectListener {

    public static final int NO_FLAG = 0;

    public MarketingLayoutBinding binding;

    /**
     * Created with a MessageCallback on the looper of the thread that constructs the activity;
     * onDestroy drops the pending searchRunnable and then nulls it.
     */
    public Handler searchHandler;
    /**
     * Posted 300 ms after each text change; a newer change cancels the one still pending.
     */
    public final DelayedToast searchRunnable;

    // 全部牌号列表
    public List<HandInfo> handList;
    // 选择的牌号列表
    public final ArrayList<HandInfo> selectedHands;
    // 已选牌号列表的适配器
    public HandSelectedAdapter selectedAdapter;
    // 牌号列表的适配器
    public HandAdapter handAdapter;
    /**
     * Mode read from the "flagType" extra, 0 when the extra is missing; loadHands and
     * onItemSelected branch on it.
     */
    public int flagType;

    public HandListActivity() {
        selectedHands = new ArrayList<>();
        searchHandler = new Handler(new MessageCallback(this));
        searchRunnable = new DelayedToast(2, this);
    }

    /**
     * The mode travels as the "flagType" extra that initViews reads back.
     */
    public static void start(BaseActivity2 activity, int flagType) {
        Intent intent = new Intent(activity, HandListActivity.class);
        intent.putExtra("flagType", flagType);
        AppUtils.startActivityAnimated(activity, intent);
    }

    @Override
    public final int getLayoutId() {
        // No layout id is given here; the view tree is built in inflateLayout.
        return 0;
    }

    @Override
    public final RootViewProvider inflateLayout() {
        View view = getLayoutInflater().inflate(R.layout.activity_hand_list, null, false);
        // Each required child is looked up in turn, and id is moved to it before the lookup, so a
        // missing view is named exactly in the exception. If btn_sure is absent, for example, id
        // is R.id.btn_sure when the nesting unwinds.
        int id = R.id.bg_search;
        View searchBackground = MoneyFormatter.findChildViewById(R.id.bg_search, view);
        if (searchBackground != null) {
            id = R.id.btn_search;
            Button searchButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_search, view);
            if (searchButton != null) {
                id = R.id.btn_sure;
                Button sureButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_sure, view);
                if (sureButton != null) {
                    id = R.id.edt_hand_number;
                    ClearEditText handNumberEdit = (ClearEditText) MoneyFormatter.findChildViewById(R.id.edt_hand_number, view);
                    if (handNumberEdit != null) {
                        id = R.id.ly_container_selected;
                        LinearLayout selectedContainer = (LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_selected, view);
                        if (selectedContainer != null) {
                            id = R.id.recycler;
                            RecyclerView handRecycler = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler, view);
                            if (handRecycler != null) {
                                id = R.id.recycler_selected;
                                RecyclerView selectedRecycler = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler_selected, view);
                                if (selectedRecycler != null) {
                                    id = R.id.title;
                                    TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
                                    if (titleView != null) {
                                        binding = new MarketingLayoutBinding((ConstraintLayout) view, searchBackground,
                                                searchButton, sureButton, handNumberEdit, selectedContainer,
                                                handRecycler, selectedRecycler, titleView, 0);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        ((TitleView) binding.titleView).setRightMenuListener(new ActionClickListener(28, this));
        ((Button) binding.primaryView).setOnClickListener(new ViewClickDispatcher(21, this));
        ((Button) binding.secondaryView).setOnClickListener(new ClickHandler5(20, this));
        ((ClearEditText) binding.titleText).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dropping the pending run before reposting means a burst of keystrokes less than
                // 300 ms apart triggers a single run, 300 ms after the last one.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((ClearEditText) binding.titleText).setOnEditorActionListener(new SearchEditorActionListener(this, 3));
    }

    @Override
    public final void initViews() {
        // The mode has to be read before HandAdapter is built, since the adapter takes it as a
        // constructor argument.
        flagType = getIntent().getIntExtra("flagType", 0);
        ((ClearEditText) binding.titleText).requestFocus();
        ClearEditText editText = (ClearEditText) binding.titleText;
        editText.postDelayed(new DispatchRunnable3(4, this, editText), 250);

        handAdapter = new HandAdapter(this, flagType);
        handAdapter.listener = this;
        ((RecyclerView) binding.listView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.listView).setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator((RecyclerView) binding.listView);
        ((RecyclerView) binding.listView).getItemAnimator().setChangeDuration(0L);
        ((RecyclerView) binding.listView).setAdapter(handAdapter);

        // The selected hands scroll in one horizontal row.
        selectedAdapter = new HandSelectedAdapter(this);
        selectedAdapter.listener = new CallbackDispatcher(26, this);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator((RecyclerView) binding.recyclerView);
        ((RecyclerView) binding.recyclerView).setAdapter(selectedAdapter);

        // loadHands writes into both adapters, so it runs only after they exist.
        loadHands();
    }

    @Override
    public final void showLoading() {
        ((TitleView) binding.titleView).setIconBackground();
    }

    @Override
    public final void hideLoading() {
        ((TitleView) binding.titleView).clearIconBackground();
    }

    public final void updateConfirmButton() {
        // The label shows the count once something is picked; three picks give "确定(3)".
        if (selectedHands.size() == 0) {
            ((Button) binding.secondaryView).setText("确定");
        } else {
            ((Button) binding.secondaryView).setText(String.format(Locale.CANADA, "确定(%d)", selectedHands.size()));
        }
    }

    // 加载牌号列表，并标记已经选择的牌号
    public final void loadHands() {
        // The title's loading state is cleared in both the failure and the success callback.
        showLoading();
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class)
                .getHandList();
        HttpEngine.getInstance().request(call, new HttpObserver(0) {

            @Override
            public final void onFailure(ServerException e) {
                hideLoading();
                showError(e);
            }

            @Override
            public final void onSuccess2(Object result) {
                List<HandInfo> list = (List<HandInfo>) result;
                hideLoading();
                // Only mode 0 restores earlier picks. Each fetched hand is matched by id against
                // the draft's items, and a match is marked selected and added; the inner break
                // keeps any hand from being added twice. The fresh HandInfo objects, not the
                // draft's, go into selectedHands, and those are what onItemSelected later compares
                // against. If either list is null, selectedHands keeps its previous contents.
                if (flagType == 0) {
                    BookingDraft bookingDraft = BookingDraft.getInstance();
                    ArrayList<HandInfo> selectHands = bookingDraft.selectedItems;
                    if (list != null && selectHands != null) {
                        selectedHands.clear();
                        for (HandInfo hand : list) {
                            for (HandInfo selectHand : selectHands) {
                                if (hand.getId() == selectHand.getId()) {
                                    hand.setSelected(true);
                                    selectedHands.add(hand);
                                    break;
                                }
                            }
                        }
                    }
                    // The strip and the label are refreshed even when nothing matched.
                    selectedAdapter.items = selectedHands;
                    selectedAdapter.notifyDataSetChanged();
                    updateConfirmButton();
                }
                // handList keeps the unfiltered list that filterHands searches.
                handList = list;
                handAdapter.hands = list;
                handAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (searchHandler != null) {
            // Removing the pending run keeps it from firing after the activity is gone.
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler = null;
        }
    }

    @Override
    public final void onItemSelected(int action, Object item) {
        // Clearing the search text fires the text watcher, so another search run is scheduled.
        HandInfo hand = (HandInfo) item;
        ((ClearEditText) binding.titleText).setText("");
        // Mode 2 is single-pick: a newly selected hand replaces whatever was picked. A deselection
        // in this mode leaves the list untouched.
        if (flagType == 2) {
            if (hand.isSelected()) {
                //选择的牌号
                selectedHands.clear();
                selectedHands.add(hand);
                selectedAdapter.items = selectedHands;
                selectedAdapter.notifyDataSetChanged();

                //更新已选数量
                updateConfirmButton();
            }
        } else {
            // Other modes mirror the hand's selected flag into the list. The contains checks keep
            // duplicates out and skip removing a hand that was never added.
            if (hand.isSelected() && !selectedHands.contains(hand)) {
                //选择的牌号
                selectedHands.add(hand);
            } else if (!hand.isSelected() && selectedHands.contains(hand)) {
                //取消选择
                selectedHands.remove(hand);
            }
            selectedAdapter.items = selectedHands;
            selectedAdapter.notifyDataSetChanged();

            //更新已选数量
            updateConfirmButton();
        }
    }

    public final void filterHands(String value) {
        // There is nothing to filter before the first successful load.
        if (handList == null || handList.isEmpty()) {
            return;
        }
        ArrayList<HandInfo> list = new ArrayList<>();
        // This is a substring match on the hand number, and it keeps handList order. Hands with an
        // empty number never match, while an empty value matches every hand that has a number. For
        // "12", the numbers "12" and "312" match but "21" does not.
        for (HandInfo info : handList) {
            if (!TextUtils.isEmpty(info.getNumber())
                    && info.getNumber().contains(value)) {
                list.add(info);
            }
        }
        // The adapter gets a new list, so handList stays whole for the next search.
        handAdapter.hands = list;
        handAdapter.notifyDataSetChanged();
    }
}
