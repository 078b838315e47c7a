/*
 * Shows customer counts for one customer source, plus three two-column grids of customer tags.
 * initViews turns the "source" extra into customerSource, which then chooses which count
 * loadCustomerStats displays and is passed to the tag-summary request in loadTags. Because
 * loadTags reads customerSource, it only sends the right source once initViews has parsed the
 * extra. setListeners runs the first loadTags, and pull-to-refresh reloads both the counts and the
 * tags. Choosing a tag opens the user pool list for that tag, while a null tag opens custom-tag
 * creation, and a matching activity result reloads the tags.
 */
package com.garvono.shop.share.customer.pool;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.customer.CustomerStatData;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.customer.TagGroup;
import com.garvono.shop.share.customer.tag.TagCustomActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener10;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher3;
import unnamed.CommonHelper;
import unnamed.CustomTagAdapter;
import unnamed.DataTracker;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.ShopShareService;

public class MyCustomerActivity extends BaseActivity5 implements ItemSelectListener<CustomerTag>, UserTypeTagAdapter.TagClickListener, ConsumeTagAdapter.TagClickListener {
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;

    public View clickCustomerView;
    public TextView allCustomerCountText;

    public Group statsGroup;
    public TextView shopCountText;
    public TextView marketingCountText;
    public TextView callCountText;

    public RecyclerView userTypeRecycler;
    public UserTypeTagAdapter typeAdapter;

    public RecyclerView consumeRecycler;
    public ConsumeTagAdapter consumeAdapter;

    public RecyclerView customTagRecycler;
    public CustomTagAdapter customAdapter;
    /**
     * 0 means all, 1 shop, 2 marketing and 3 call. It stays 0 when the extra is missing or not one
     * of the four known strings, because the switch has no default case.
     */
    public int customerSource;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    /**
     * Puts the source string into the "source" extra that initViews reads. The values it
     * recognizes are "all", "shop", "marketing" and "call".
     */
    @DataPoint(event = DataEventType.ENTER, page = "page_all_customer")
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MyCustomerActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public final void setListeners() {
        loadTags();
        // Only loadTags calls hideLoading, so the refresh spinner stops when the tag request
        // finishes, whether or not the stats request has returned.
        refreshLayout.setOnRefreshListener(() -> {
            loadCustomerStats();
            loadTags();
        });
        clickCustomerView.setOnClickListener(new ActionClickListener10(12, this));
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        clickCustomerView = findViewById(R.id.view_click_customer);
        TextView labelText = findViewById(R.id.tv_label_customer);
        allCustomerCountText = findViewById(R.id.tv_all_customer_count);
        shopCountText = findViewById(R.id.tv_shop_count);
        marketingCountText = findViewById(R.id.tv_marketing_count);
        callCountText = findViewById(R.id.tv_call_count);
        statsGroup = findViewById(R.id.cly_group);

        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        userTypeRecycler = findViewById(R.id.recycler_user_type);
        typeAdapter = new UserTypeTagAdapter();
        typeAdapter.listener = this;
        userTypeRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(userTypeRecycler);
        // A zero change duration removes the cross-fade when items are rebound after
        // notifyDataSetChanged. The same setup is repeated for the other two grids.
        userTypeRecycler.getItemAnimator().setChangeDuration(0L);
        userTypeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        userTypeRecycler.setAdapter(typeAdapter);

        consumeRecycler = findViewById(R.id.recycler_consume);
        consumeAdapter = new ConsumeTagAdapter();
        consumeAdapter.listener = this;
        consumeRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(consumeRecycler);
        consumeRecycler.getItemAnimator().setChangeDuration(0L);
        consumeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        consumeRecycler.setAdapter(consumeAdapter);

        customTagRecycler = findViewById(R.id.recycler);
        customAdapter = new CustomTagAdapter();
        customAdapter.listener = new CallbackDispatcher3(7, this);
        customTagRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(customTagRecycler);
        customTagRecycler.getItemAnimator().setChangeDuration(0L);
        customTagRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        customTagRecycler.setAdapter(customAdapter);
        String source = getIntent().getStringExtra("source");
        // A null source sets the title but leaves customerSource at 0. An unrecognized string sets
        // neither, keeping the layout title and source 0.
        if (source == null) {
            titleView.setTitleText("我的客户");
        } else {
            switch (source) {
                case "all":
                    customerSource = 0;
                    titleView.setTitleText("我的客户");
                    break;
                case "shop":
                    customerSource = 1;
                    titleView.setTitleText("到店留存");
                    break;
                case "marketing":
                    customerSource = 2;
                    titleView.setTitleText("营销拓客");
                    break;
                case "call":
                    customerSource = 3;
                    titleView.setTitleText("点点引流");
                    break;
            }
        }
        // The counts are requested here, while the first tag request is sent from setListeners.
        loadCustomerStats();
    }

    public final void loadCustomerStats() {
        ShopShareService service = HttpEngine.getInstance().getService(ShopShareService.class);
        HttpRequest request = service.getUserTagSummary();
        // On failure the error is only logged, and the count views keep whatever text they had
        // before.
        HttpEngine.getInstance().request(request, new HttpObserver<CustomerStatData>(0) {
            @Override
            public void onFailure(ServerException e) {
                Logger3.logServerError(e, 4, MyCustomerActivity.this.tag);
            }

            @Override
            public void onSuccess(CustomerStatData data) {
                // A null response is replaced by a fresh CustomerStatData, so the switch still
                // writes counts, using whatever default values that bean holds.
                if (data == null) {
                    data = new CustomerStatData();
                }

                // Source 0 shows the overall total in the headline plus three breakdown lines, and
                // shows the stats group. Any other source puts only its own count in the headline
                // and hides the group; for example, source "shop" gives 1, and the headline shows
                // getArriveCount().
                switch (customerSource) {
                    case 0:
                        allCustomerCountText.setText(String.valueOf(data.getAllCount()));
                        shopCountText.setText(String.format(Locale.CHINA, "到店留存：%d", data.getArriveCount()));
                        marketingCountText.setText(String.format(Locale.CHINA, "营销拓客：%d", data.getActivityCount()));
                        callCountText.setText(String.format(Locale.CHINA, "点点引流：%d", data.getCallShareCount()));
                        statsGroup.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        allCustomerCountText.setText(String.valueOf(data.getArriveCount()));
                        statsGroup.setVisibility(View.GONE);
                        break;

                    case 2:
                        allCustomerCountText.setText(String.valueOf(data.getActivityCount()));
                        statsGroup.setVisibility(View.GONE);
                        break;

                    case 3:
                        allCustomerCountText.setText(String.valueOf(data.getCallShareCount()));
                        statsGroup.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public final void showLoading() {
        // The null guard covers calls made before initViews has bound refreshLayout.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    public final void loadTags() {
        showLoading();
        ShopShareService service = HttpEngine.getInstance().getService(ShopShareService.class);
        HttpRequest request = service.getTagGroupSummary(customerSource);
        HttpEngine.getInstance().request(request, new HttpObserver<TagGroup>(0) {
            @Override
            public void onSuccess(TagGroup data) {
                hideLoading();
                // With a null response the spinner is still hidden, but all three grids keep their
                // previous tags.
                if (data == null) {
                    return;
                }

                List<CustomerTag> userTags = data.getTypeTagList();
                // A missing list and an empty list are both stored as null before the adapter is
                // told to redraw. The same rule applies to all three lists.
                typeAdapter.tags = (userTags == null || userTags.isEmpty()) ? null : userTags;
                typeAdapter.notifyDataSetChanged();
                List<CustomerTag> consumeTags = data.getConsumeTagList();
                consumeAdapter.tags = (consumeTags == null || consumeTags.isEmpty()) ? null : consumeTags;
                consumeAdapter.notifyDataSetChanged();
                List<CustomerTag> customTags = data.getCustomTagList();
                customAdapter.tagList = (customTags == null || customTags.isEmpty()) ? null : customTags;
                customAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerException e) {
                hideLoading();
                String message = e.getMessage();
                // Failures only stop the spinner and log the message, leaving the grids unchanged.
                Logger3.log(Log.ERROR, MyCustomerActivity.this.tag, message, e);
            }
        });
    }

    @Override
    public final void onItemSelected(int position, CustomerTag tagInfo) {
        // A null tag opens TagCustomActivity with request code 8989. onActivityResult reloads the
        // tags when that request returns result code 9898.
        if (tagInfo == null) {
            Intent intent = new Intent(this, TagCustomActivity.class);
            intent.putExtra("customerTag", "customerTag");
            AppUtils.startActivityForResultCode(this, intent, 8989);
        } else {
            // Opens the user pool list with the tag's id and the current customerSource, so the
            // list stays within the same source.
            UserPoolListActivity.launch(this, tagInfo.getId(), customerSource);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPageVisibilityChanged(boolean show) {
        // Page visibility is reported under "page_all_customer", the same page name used in the
        // @DataPoint on start.
        DataTracker.getInstance().trackPage("page_all_customer", show);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, so the tags reload only after custom-tag
        // creation reports 9898.
        if (requestCode == 8989 && resultCode == 9898) {
            loadTags();
        }
    }

}
