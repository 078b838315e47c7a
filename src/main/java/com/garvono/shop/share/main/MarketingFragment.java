/*
 * Shows the marketing page's shop visit total, ongoing activity count and club QR code, each
 * loaded by its own HTTP request whose callback writes into a view found in onViewCreated. The
 * three loads run on onResume, on lazyLoad and when the host selects the page through
 * setRefreshing(true). That last path also fires the data-point method and registers the page with
 * ForegroundTracker. Only the visit load skips a call while an earlier one is in flight.
 */
package com.garvono.shop.share.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.activity.ActivityStatusSummary;
import com.garvono.shop.share.bean.activity.ClubCode;
import com.garvono.shop.share.bean.activity.VisitData;
import com.garvono.shop.share.widget.TitleView;

import java.util.Locale;

import unnamed.ActionClickListener7;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ContextMenuClickListener;
import unnamed.DataTracker;
import unnamed.ForegroundTracker;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.JoinPoint;
import unnamed.LazyVisibilityFragment;
import unnamed.Logger2;
import unnamed.QrCodeUtils;
import unnamed.ShopShareApi2;
import unnamed.SwitchClickListener;

public class MarketingFragment extends LazyVisibilityFragment {
    /**
     * Join point of uploadUserData for the data-point aspect; only read by NavigateAction. The
     * report itself is done by the @DataPoint annotation, so this stays unset here.
     */
    public static JoinPoint.StaticPart uploadUserDataPoint;

    /**
     * Reports the page's foreground change to DataTracker under page_marketing.
     */
    @Override
    public final void onForegroundChanged(boolean foreground) {
        DataTracker.getInstance().trackPage("page_marketing", foreground);
    }

    public TitleView titleView;
    public ConstraintLayout shopLayout;
    public ConstraintLayout websiteLayout;
    public ConstraintLayout activityLayout;
    public ConstraintLayout marketingLayout;

    // 浏览
    public TextView shopBrowseText;
    public TextView activityCountText;

    // 俱乐部
    public ImageView clubQrCodeView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_marketing, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadVisitData();
        loadClubCode();
        loadActivityStatus();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up every view the load callbacks write to; a callback running before this point
        // would find them null.
        titleView = view.findViewById(R.id.title);
        shopLayout = view.findViewById(R.id.shop_layout);
        websiteLayout = view.findViewById(R.id.website_layout);
        activityLayout = view.findViewById(R.id.act_layout);
        marketingLayout = view.findViewById(R.id.marketing_layout);

        shopBrowseText = view.findViewById(R.id.tv_shop_browse);
        activityCountText = view.findViewById(R.id.tv_act_count);
        clubQrCodeView = view.findViewById(R.id.club_qr_code);

        titleView.setRightMenuListener(new ContextMenuClickListener(this, 5));
        shopLayout.setOnClickListener(new ClickHandler(8, this));
        websiteLayout.setOnClickListener(new ClickHandler2(6, this));
        activityLayout.setOnClickListener(new ClickHandler3(7, this));
        marketingLayout.setOnClickListener(new SwitchClickListener(8, this));
        clubQrCodeView.setOnClickListener(new ActionClickListener7(4, this));
    }

    // 上报由数据埋点切面完成
    @DataPoint(event = DataEventType.ENTER, page = "page_marketing")
    @Keep
    private void uploadUserData() {

    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Only true acts: it reloads all three values, fires uploadUserData for the data-point
        // aspect and makes this page ForegroundTracker's listener. False changes nothing, so the
        // listener stays until another page replaces it.
        if (refreshing) {
            loadVisitData();
            loadClubCode();
            loadActivityStatus();
            uploadUserData();
            ForegroundTracker.instance.listener = this;
        }
    }

    @Override
    public final void lazyLoad() {
        // Same three loads as onResume; if both run, loadVisitData's flag absorbs the overlap.
        loadVisitData();
        loadClubCode();
        loadActivityStatus();
    }

    public final void loadActivityStatus() {
        // Unlike loadVisitData, this has no in-flight guard, so each call sends a new request.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityStatusSummary();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object responseData) {
                ActivityStatusSummary status = (ActivityStatusSummary) responseData;
                if (status != null) {
                    // Shows 活动： followed by the ongoing count, e.g. 3 gives 活动：3; a null summary
                    // leaves the old text.
                    activityCountText.setText(String.format(Locale.CHINA, "活动：%s",
                            status.getOngoingCount()));
                }
            }

            @Override
            public final void onFailure(ServerException error) {
                // Failures are logged under simpleName and shown as a toast.
                Logger2.log(Log.INFO, simpleName, error.getMessage());
                showToast(error.getMessage());
            }
        });
    }

    /**
     * True from sending until a callback clears it; calls made meanwhile return at once, so
     * onResume and setRefreshing running together send one request.
     */
    public boolean loadingVisitData;

    public final void loadVisitData() {
        if (loadingVisitData) {
            return;
        }
        loadingVisitData = true;
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getVisitorDetail();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object responseData) {
                // The flag is cleared in both callbacks so the next load can start.
                loadingVisitData = false;
                VisitData data = (VisitData) responseData;
                if (data != null) {
                    shopBrowseText.setText(String.format(Locale.CHINA, "浏览：%s",
                            data.getVisitSum()));
                }
            }

            @Override
            public final void onFailure(ServerException error) {
                loadingVisitData = false;
                Logger2.log(Log.INFO, simpleName, error.getMessage());
                showToast(error.getMessage());
            }
        });
    }

    /**
     * Last club code received, kept after the callback for use outside it.
     */
    public ClubCode clubCode;

    public final void loadClubCode() {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getClubQrCode();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object responseData) {
                ClubCode clubCode = (ClubCode) responseData;
                if (clubCode != null) {
                    MarketingFragment.this.clubCode = clubCode;
                    // Type 2 renders the url into a QR image with the logo; any other type treats
                    // the url as an image address to display.
                    if (MarketingFragment.this.clubCode.getType() == 2) {
                        QrCodeUtils.loadQrInto(clubQrCodeView, MarketingFragment.this.clubCode.getUrl(),
                                MarketingFragment.this.clubCode.getLogo());
                    } else {
                        ImageLoader2.getInstance().displayImage(clubQrCodeView, MarketingFragment.this.clubCode.getUrl());
                    }
                }
            }

            @Override
            public final void onFailure(ServerException error) {
                Logger2.log(Log.INFO, simpleName, error.getMessage());
                showToast(error.getMessage());
            }
        });
    }
}
