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
    public RecordsListBinding binding;
    public ChatMessageAdapter adapter;
    public String fromAccid;
    public String fromName;
    public String toAccid;
    public String toName;

    @Override
    public final int getLayoutId() {
        // No layout ID is given here; the view tree is inflated and bound in createRootView.
        return 0;
    }

    @Override
    public final RootViewProvider createRootView() {
        View localView = getLayoutInflater().inflate(R.layout.activity_chat_records_list, null, false);
        // i always holds the ID of the view being looked up next, so the exception below names the
        // first view missing from the layout.
        int i = R.id.recycler;
        RecyclerView localRecyclerView = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler, localView);
        if (localRecyclerView != null) {
            i = R.id.title;
            TitleView localTitleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, localView);
            if (localTitleView != null) {
                i = R.id.view_no_content;
                ViewNoContent localViewNoContent = (ViewNoContent) MoneyFormatter.findChildViewById(R.id.view_no_content, localView);
                if (localViewNoContent != null) {
                    // The binding is stored in the field before it is returned, so the loading
                    // methods and setupViews reach the title, list and empty view through it.
                    return binding = new RecordsListBinding((ConstraintLayout) localView, localRecyclerView, localTitleView, localViewNoContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(localView.getResources().getResourceName(i)));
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
        LinearLayoutManager local1 = new LinearLayoutManager(this);
        binding.recycler.setHasFixedSize(false);
        binding.recycler.setLayoutManager(local1);
        CommonHelper.useDefaultItemAnimator(binding.recycler);
        // The animator is read only after useDefaultItemAnimator, so the four zeroed values land
        // on the animator the list actually uses.
        RecyclerView.ItemAnimator localf = binding.recycler.getItemAnimator();
        localf.setMoveDuration(0L);
        localf.setChangeDuration(0L);
        localf.setAddDuration(0L);
        localf.setRemoveDuration(0L);
        binding.recycler.setAdapter(adapter);
        Intent localIntent = getIntent();
        // All four participants come from the JSON string in the "arguments" extra.
        JsonObject localJsonWrapper = JsonBase.parseObject(localIntent.getStringExtra("arguments"));
        fromName = localJsonWrapper.getString("fromName");
        fromAccid = localJsonWrapper.getString("fromAccid");
        toName = localJsonWrapper.getString("toName");
        toAccid = localJsonWrapper.getString("toAccid");
        localJsonWrapper.getString("tid");
        binding.title.setTitleText(String.format("%s & %s", new Object[]{fromName, toName}));
        localIntent.getStringExtra("pageName");
        // Both accounts go in one lookup; UserInfoCallback only logs the outcome.
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(fromAccid);
        localArrayList.add(toAccid);
        NimChatHelper.getInstance().fetchUserInfo2(localArrayList, new UserInfoCallback());
        // Loading is shown before the request starts; showLoading and hideLoading toggle the title
        // icon background.
        showLoading();
        Object localObject2 = new HashMap();
        ((Map) localObject2).put("from", fromAccid);
        ((Map) localObject2).put("to", toAccid);
        ((Map) localObject2).put("begintime", Integer.valueOf(0));
        ((Map) localObject2).put("endtime", Long.valueOf(System.currentTimeMillis()));
        ((Map) localObject2).put("limit", Integer.valueOf(100));
        ((Map) localObject2).put("reverse", Integer.valueOf(1));
        ((Map) localObject2).put("includeNoSenseMsg", Boolean.valueOf(false));
        // The variable is reused: from here on it holds the request, not the parameter map.
        localObject2 = HttpEngine.getInstance().getService(ShopShareService.class).getCloudMsgList(HttpParamUtil.createBody((Map) localObject2));
        // The response goes to RecordsCallback, which is given this activity.
        HttpEngine.getInstance().request((HttpRequest) localObject2, new RecordsCallback(this));
    }
}
