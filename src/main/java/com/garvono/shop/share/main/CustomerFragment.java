/*
 * Shows a customer summary screen with counts, entry buttons and an unread-message badge. When
 * setRefreshing receives true, it starts a user-tag summary request through HttpEngine, fires the
 * page-enter data point and sets itself as the foreground listener. onViewCreated binds the views
 * and registers the fragment on EventBus for the unread-count action. onDestroyView unregisters
 * it, so the registration follows the view's lifetime rather than the fragment's.
 */
package com.garvono.shop.share.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.widget.TitleView;

import unnamed.CustomerClickListener;
import unnamed.CustomerClickListener2;
import unnamed.CustomerClickListener3;
import unnamed.CustomerDescriptionDialog;
import unnamed.DataTracker;
import unnamed.DeferredAction2;
import unnamed.ClickHandler;
import unnamed.ClickHandler3;
import unnamed.EventBus;
import unnamed.EventData;
import unnamed.EventFilter;
import unnamed.CouponListener;
import unnamed.ForegroundTracker;
import unnamed.HttpRequest;
import unnamed.LazyVisibilityFragment;
import unnamed.ResponseCallback;
import unnamed.ShopShareService;
import unnamed.TextItemBinding;
import unnamed.ViewClickListener;

public class CustomerFragment extends LazyVisibilityFragment implements CouponListener {

    /**
     * Assigned only in onViewCreated, so it is null before the view exists; the spinner helpers
     * check for that.
     */
    public SwipeRefreshLayout refreshLayout;
    public ImageView illustrateImage;
    public View customerClickView;
    public TextView customerCount;
    public TextView shopContainer;
    public TextView storeCount;
    public TextView marketingContainer;
    public TextView marketingCount;
    public TextView callContainer;
    public TextView callCount;
    public TextView callAssistant;
    public TextView messageAssistant;
    public TextView massTextRecord;
    public TextView callMessage;
    public TextView callSettlement;
    public TextView unreadCount;
    public ConstraintLayout customerContainer;
    public CustomerDescriptionDialog dataPresenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    /**
     * Only a true value does anything; false leaves the spinner, the request and the listener
     * untouched. Each true call sends a fresh request, so repeated visibility changes repeat the
     * network load.
     */
    @Override
    public final void setRefreshing(boolean isVisible) {
        if (isVisible) {
            loadCustomerData();
            uploadUserData();
            // ForegroundTracker holds a single listener field, so this assignment replaces
            // whichever page was set there before.
            ForegroundTracker.instance.listener = this;
        }
    }

    /**
     * Turns the pull-to-refresh spinner on, and hideLoading turns it off. Both return quietly when
     * the view has not been created yet.
     */
    public final void refreshData() {
        if (refreshLayout == null){
            return;
        }
        refreshLayout.setRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        if (refreshLayout == null){
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void lazyLoad() {
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // Reports page_customer together with the foreground flag while this fragment is the
        // tracker's listener.
        DataTracker.getInstance().trackPage("page_customer",isForeground);
    }

    @DataPoint(page = "page_customer",event = DataEventType.ENTER)
    @Keep
    private void uploadUserData(){
        // 由 DataUploadAspect 在此切点上传页面数据
    }

    /**
     * Shows the spinner first, then builds the user-tag summary call from the ShopShareService
     * interface. It hands the call to HttpEngine with a ResponseCallback holding this fragment.
     * The pull-to-refresh listener calls this same method.
     */
    public final void loadCustomerData() {
        refreshData();

        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getUserTagSummary();

        HttpEngine.getInstance().request(request, new ResponseCallback(this));
    }

    /**
     * Only the im_message_tab_count action is handled; data must be that String and view an
     * EventData, or the casts throw. A count of 3 shows "3" and makes the badge visible; a count
     * of 0 or less still sets the text but hides the badge.
     */
    @Override
    public final void onEvent(TextItemBinding eventData) {
        if ("im_message_tab_count".equals((String) eventData.data)) {
            int count = ((EventData)eventData.view).getCount();
            unreadCount.setText(String.valueOf(count));
            unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (customerContainer != null) {
            // Posts DeferredAction2 to run 500 ms later through the container view; the null check
            // skips this when onResume comes before onViewCreated has assigned the container.
            customerContainer.postDelayed(new DeferredAction2(1, this), 500L);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The filter limits delivery to the unread-count action handled in onEvent. The matching
        // unregister is in onDestroyView, so a recreated view registers again.
        EventBus eventBus = EventBus.getInstance();
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("im_message_tab_count");
        eventBus.register(this, eventFilter);

        TitleView titleView = view.findViewById(R.id.title);

        customerClickView = view.findViewById(R.id.view_click_customer);
        TextView customerLabel = view.findViewById(R.id.tv_label_customer);
        customerCount = view.findViewById(R.id.tv_customer_count);
        illustrateImage = view.findViewById(R.id.img_illustrate);

        shopContainer = view.findViewById(R.id.tv_container_shop);
        storeCount = view.findViewById(R.id.tv_store_count);
        marketingContainer = view.findViewById(R.id.tv_container_marketing);
        marketingCount = view.findViewById(R.id.tv_marketing_count);
        callContainer = view.findViewById(R.id.tv_container_call);
        callCount = view.findViewById(R.id.tv_call_count);
        callAssistant = view.findViewById(R.id.tv_call_assistant);
        messageAssistant = view.findViewById(R.id.tv_message_assistant);
        massTextRecord = view.findViewById(R.id.tv_mass_text_record);
        callMessage = view.findViewById(R.id.tv_call_message);
        callSettlement = view.findViewById(R.id.tv_call_settlement);
        unreadCount = view.findViewById(R.id.tv_unread_count);
        customerContainer = view.findViewById(R.id.container_customer);

        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pulling down reloads through loadCustomerData, which also turns the spinner on.
        refreshLayout.setOnRefreshListener(this::loadCustomerData);

        // The listener classes are shared between views and told apart by the int passed with the
        // fragment. For example, CustomerClickListener gets 0 for the illustration image and 1 for
        // the message assistant.
        illustrateImage.setOnClickListener(new CustomerClickListener(this, 0));

        customerClickView.setOnClickListener(new ViewClickListener(this, 0));
        shopContainer.setOnClickListener(new CustomerClickListener2(this, 0));
        marketingContainer.setOnClickListener(new CustomerClickListener3(this, 0));
        callContainer.setOnClickListener(new ClickHandler3(4, this));
        callAssistant.setOnClickListener(new ClickHandler(5, this));
        messageAssistant.setOnClickListener(new CustomerClickListener(this, 1));
        massTextRecord.setOnClickListener(new ViewClickListener(this, 1));
        callMessage.setOnClickListener(new CustomerClickListener2(this, 1));
        callSettlement.setOnClickListener(new CustomerClickListener3(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unregister(this);
    }
}
