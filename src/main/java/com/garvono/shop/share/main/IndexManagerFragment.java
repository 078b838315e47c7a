/*
 * Shows the manager variant of the index page by relabelling the two inherited amount fields and
 * showing the extra entry row. It refreshes the visitor count from the account summary on resume,
 * on becoming visible and in refreshAll. A boolean guard drops overlapping requests. Each
 * successful count is shown and also posted on EventBus under "instant_visitors_count".
 */
package com.garvono.shop.share.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;

import unnamed.ActionClickListener7;
import unnamed.BaseFragment;
import unnamed.ClickHandler2;
import unnamed.DateRange2;
import unnamed.EventBus;
import unnamed.EventData;
import unnamed.ForegroundTracker;
import unnamed.DataTracker;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.ShopShareService;

public class IndexManagerFragment extends BaseFragment {
    /**
     * Supplies the start and end passed to the account-summary request.
     */
    public DateRange2 mDateRange;
    /**
     * Set while the summary request is in flight; both callbacks clear it.
     */
    public boolean loading;

    @Override
    public final View createView(LayoutInflater inflater, ConstraintLayout container) {
        return inflater.inflate(R.layout.fragment_index_magager, container, false);
    }

    @Override
    public final void bindViews(View view) {
        // These views are not declared in this class, so they are inherited fields.
        firstAmountLabelTv.setText("内网开单（元）");
        secondAmountLabelTv.setText("待结账单（元）");
        extraEntryView.setVisibility(View.VISIBLE);
        extraEntryLabel.setVisibility(View.VISIBLE);
        extraEntryDivider.setVisibility(View.VISIBLE);
        // Also created lazily in refreshVisitorStatistics, so a request always has a range even if
        // that runs first.
        mDateRange = new DateRange2();

        visitorCountTv.setOnClickListener(new ClickHandler2(5, this));

        redPacketEntry.setOnClickListener(new ActionClickListener7(3, this));
    }

    // The upload itself is woven in by DataUploadAspect for the @DataPoint annotation.
    @Keep
    @DataPoint(event = DataEventType.ENTER, page = "page_index_mgr")
    private void uploadUserData() {
    }

    /**
     * Records the enter event, fetches the summary and shows its visitor count. A null body counts
     * as a new UserDataStatistics.
     */
    public final void refreshVisitorStatistics() {
        if (loading) {
            return;
        }
        loading = true;
        uploadUserData();
        if (mDateRange == null) {
            mDateRange = new DateRange2();
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummary(mDateRange.start, mDateRange.end);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object result) {
                UserDataStatistics data = (UserDataStatistics) result;
                loading = false;
                if (data == null) {
                    data = new UserDataStatistics();
                }
                visitorCountTv.setText(String.valueOf(data.getVisitorCount()));
                // Posts the count as an Integer inside EventData, so other components can get the
                // same value without sending their own request.
                EventBus.getInstance().post("instant_visitors_count", new EventData(Integer.valueOf(data.getVisitorCount())));
            }

            @Override
            public final void onFailure(ServerException exception) {
                loading = false;
                String msg = exception.getLocalizedMessage();
                Logger2.log(Log.INFO, logTag, msg);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshVisitorStatistics();
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            loadShopInfo();
            loadTodayData();
            loadMessages();
        }
        if (visibility) {
            refreshVisitorStatistics();
            ForegroundTracker.instance.listener = this;
        }
    }

    @Override
    public final void refreshAll() {
        loadShopInfo();
        loadTodayData();
        loadMessages();
        refreshVisitorStatistics();
    }

    @Override
    public final void trackPageVisibility(boolean visible) {
        DataTracker.getInstance().trackPage("page_index_mgr", visible);
    }

}
