/*
 * Shows the stored chat messages between two accounts in a list. createRootView inflates the
 * layout and fills binding, which every later method reads. setupViews then sets up the list with
 * a ChatMessageAdapter and reads both accounts and names from the JSON string in the "arguments"
 * intent extra. It asks NimChatHelper to fetch both accounts' user info and posts a cloud
 * message-list request whose result goes to a RecordsCallback holding this activity. showLoading
 * and hideLoading only switch the title view's icon background.
 */
package com.garvono.shop.share.im.record;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseActivity3;
import unnamed.ChatMessageAdapter;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.JsonObject;
import unnamed.MoneyFormatter;
import unnamed.NimChatHelper;
import unnamed.RecordsCallback;
import unnamed.RecordsListBinding;
import unnamed.RootViewProvider;
import unnamed.ShopShareService;

public class RecordsListActivity
        extends BaseActivity3
{
    /**
     * Set once by createRootView and null until then, so showLoading, hideLoading and setupViews
     * must run after it.
     */
    public RecordsListBinding binding;
    public ChatMessageAdapter adapter;
    /**
     * Account ids and display names of the two chat sides, read from the arguments JSON in
     * setupViews; the ids become the from and to fields of the request.
     */
    public String fromAccid;
    public String fromName;
    public String toAccid;
    public String toName;

    @Override
    public final int getLayoutId() {
        // Returns 0 as the layout id; the layout is inflated in createRootView instead.
        return 0;
    }

    @Override
    public final RootViewProvider createRootView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_chat_records_list, null, false);
        // viewId always holds the ID of the view being looked up next, so the exception below names the
        // first view missing from the layout.
        int viewId = R.id.recycler;
        RecyclerView recyclerView = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler, rootView);
        if (recyclerView != null) {
            viewId = R.id.title;
            TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, rootView);
            if (titleView != null) {
                viewId = R.id.view_no_content;
                ViewNoContent noContentView = (ViewNoContent) MoneyFormatter.findChildViewById(R.id.view_no_content, rootView);
                if (noContentView != null) {
                    // Reached only when all three views exist; the binding is kept in the field
                    // and also returned.
                    return binding = new RecordsListBinding((ConstraintLayout) rootView, recyclerView, titleView, noContentView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void hideLoading() {
        binding.title.clearIconBackground();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void showLoading() {
        binding.title.setIconBackground();
    }

    @Override
    public final void setupViews() {
        binding.viewNoContent.setBottomMargin(100);
        adapter = new ChatMessageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycler.setHasFixedSize(false);
        binding.recycler.setLayoutManager(layoutManager);
        CommonHelper.useDefaultItemAnimator(binding.recycler);
        RecyclerView.ItemAnimator itemAnimator = binding.recycler.getItemAnimator();
        // Zero durations for move, change, add and remove make list updates show at once with no
        // animation.
        itemAnimator.setMoveDuration(0L);
        itemAnimator.setChangeDuration(0L);
        itemAnimator.setAddDuration(0L);
        itemAnimator.setRemoveDuration(0L);
        binding.recycler.setAdapter(adapter);
        Intent intent = getIntent();
        // The extra holds a JSON object string with fromName, fromAccid, toName, toAccid and tid
        // keys.
        JsonObject arguments = JsonBase.parseObject(intent.getStringExtra("arguments"));
        fromName = arguments.getString("fromName");
        fromAccid = arguments.getString("fromAccid");
        toName = arguments.getString("toName");
        toAccid = arguments.getString("toAccid");
        arguments.getString("tid");
        // For fromName "Ann" and toName "Bob" the title reads "Ann & Bob".
        binding.title.setTitleText(String.format("%s & %s", new Object[]{fromName, toName}));
        intent.getStringExtra("pageName");
        ArrayList accids = new ArrayList();
        accids.add(fromAccid);
        accids.add(toAccid);
        // Both account ids go in one call; UserInfoCallback only logs the result code, so nothing
        // here waits on it.
        NimChatHelper.getInstance().fetchUserInfo2(accids, new UserInfoCallback());
        // Turned on before the request is sent; it stays on until hideLoading is called.
        showLoading();
        // The query covers time 0 up to the current time in milliseconds, at most 100 messages,
        // with reverse set to 1 and includeNoSenseMsg false.
        Object localObject2 = new HashMap();
        ((Map) localObject2).put("from", fromAccid);
        ((Map) localObject2).put("to", toAccid);
        ((Map) localObject2).put("begintime", Integer.valueOf(0));
        ((Map) localObject2).put("endtime", Long.valueOf(System.currentTimeMillis()));
        ((Map) localObject2).put("limit", Integer.valueOf(100));
        ((Map) localObject2).put("reverse", Integer.valueOf(1));
        ((Map) localObject2).put("includeNoSenseMsg", Boolean.valueOf(false));
        localObject2 = HttpEngine.getInstance().getService(ShopShareService.class).getCloudMsgList(HttpParamUtil.createBody((Map) localObject2));
        // RecordsCallback receives this activity as the target for the request's result.
        HttpEngine.getInstance().request((HttpRequest) localObject2, new RecordsCallback(this));
    }
}
