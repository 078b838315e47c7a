/*
 * Builds the shared home page layout and binds its header, amounts, notice line and menu entries
 * to click listeners. It then inserts the subclass's own part into the child container. Each of
 * three loaders fetches one piece of shop data through HttpEngine and writes it into the bound
 * views, and a busy flag per loader drops repeated calls while its request is outstanding.
 * handleChargeInfo fills and shows one reused ChargeDialog. Coming back to the foreground while
 * the page is visible calls the subclass's refreshAll.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.RpIncomeData;
import com.garvono.shop.share.bean.SystemChargeInfo;

/**
 * The home page both home tabs share: the shop header, today's two amounts, the notice line and
 * the menu of entries. A subclass adds its own part below (createView, bindViews) and refreshes
 * its own counts; the shared data loads here (loadShopInfo, loadTodayData, loadMessages).
 */
public abstract class BaseFragment extends LazyVisibilityFragment {
    /**
     * Tag for the failure logs: the runtime subclass's simple name, so each home tab logs under
     * its own name.
     */
    public final String logTag = getClass().getSimpleName();

    public View headerView;
    public TextView shopNameTv;
    public ImageView shopLogoIv;
    public TextView firstAmountTv;
    public TextView firstAmountLabelTv;
    public TextView secondAmountTv;
    public TextView secondAmountLabelTv;
    public View extraEntryView;
    public TextView extraEntryLabel;
    public View extraEntryDivider;
    public TextView visitorCountTv;
    public View redPacketEntry;
    public TextView messageTv;
    public TextView bookRoomTv;
    public TextView newCountTv;
    public TextView chargeNoticeTv;
    public ChargeDialog chargeDialog;

    /**
     * One busy flag per loader. Each is set before the request and cleared in both the success and
     * the failure callback, so a call made while a request is pending returns at once.
     */
    public boolean shopLoading;
    public boolean todayLoading;
    public boolean messageLoading;

    /**
     * Builds the subclass's part; it is added to the child container before bindViews receives it.
     */
    public abstract View createView(LayoutInflater inflater, ConstraintLayout container);

    public abstract void bindViews(View view);

    /**
     * Called when the app returns to the foreground while this page is visible.
     */
    public abstract void refreshAll();

    /**
     * Does nothing here; setRefreshing forwards page visibility to it for subclasses that track
     * pages.
     */
    public void trackPageVisibility(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is added to the container by the caller.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_index_base, container, false);
        headerView = root.findViewById(R.id.cly_header);
        shopNameTv = root.findViewById(R.id.tv_shop_name);
        shopLogoIv = root.findViewById(R.id.img_shop_logo);
        firstAmountTv = root.findViewById(R.id.tv_first_amount);
        firstAmountLabelTv = root.findViewById(R.id.tv_first_amount_label);
        secondAmountTv = root.findViewById(R.id.tv_second_amount);
        secondAmountLabelTv = root.findViewById(R.id.tv_second_amount_label);
        extraEntryView = root.findViewById(R.id.cly_extra_entry);
        extraEntryLabel = root.findViewById(R.id.tv_extra_entry_label);
        extraEntryDivider = root.findViewById(R.id.divider_extra_entry);
        visitorCountTv = root.findViewById(R.id.tv_visitor_count);
        redPacketEntry = root.findViewById(R.id.img_red_packet);
        messageTv = root.findViewById(R.id.tv_message);
        bookRoomTv = root.findViewById(R.id.tv_book_room);
        newCountTv = root.findViewById(R.id.tv_new_count_text);
        chargeNoticeTv = root.findViewById(R.id.tv_charge_notice);

        // Each entry gets a listener built from a class and an index, and that pair tells the
        // entries apart. messageTv and tv_notification share the same pair.
        headerView.setOnClickListener(new NavClickListener(this, 0));
        chargeNoticeTv.setOnClickListener(new NavClickListener(this, 1));
        messageTv.setOnClickListener(new MenuClickListener(this, 1));
        secondAmountTv.setOnClickListener(new NavigationClickListener3(this, 1));
        root.findViewById(R.id.tv_room_status).setOnClickListener(new NavigationClickListener2(this, 1));
        root.findViewById(R.id.tv_tech).setOnClickListener(new MenuClickListener2(this, 1));
        root.findViewById(R.id.tv_service_tech).setOnClickListener(new NavigationClickListener(this, 2));
        root.findViewById(R.id.tv_at_work).setOnClickListener(new NavigationClickListener3(this, 0));
        root.findViewById(R.id.tv_member_manager).setOnClickListener(new NavigationClickListener3(this, 2));
        root.findViewById(R.id.tv_verify).setOnClickListener(new NavigationClickListener(this, 1));
        root.findViewById(R.id.tv_employee).setOnClickListener(new MenuClickListener(this, 0));
        root.findViewById(R.id.tv_notification).setOnClickListener(new MenuClickListener(this, 1));
        root.findViewById(R.id.tv_intranet_bill).setOnClickListener(new MenuClickListener(this, 2));
        root.findViewById(R.id.tv_statement).setOnClickListener(new MenuClickListener2(this, 0));
        root.findViewById(R.id.tv_operate_record).setOnClickListener(new NavigationClickListener2(this, 0));
        root.findViewById(R.id.tv_appoint).setOnClickListener(new NavigationClickListener2(this, 2));
        root.findViewById(R.id.tv_wait).setOnClickListener(new NavClickListener(this, 2));

        // The subclass part is built after all base views are bound and attached before bindViews
        // runs. So bindViews can look up its views, and the base fields are already set.
        View child = createView(inflater, root);
        LinearLayout childContainer = root.findViewById(R.id.ly_container_child);
        childContainer.addView(child);
        bindViews(child);
        return root;
    }

    /**
     * The club's name and logo.
     */
    public final void loadShopInfo() {
        // A call while a request is pending is dropped, not queued.
        if (shopLoading) {
            return;
        }
        shopLoading = true;
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getClubInfo();
        HttpEngine.getInstance().request(request, new HttpCallback(0) {
            @Override
            public void onSuccess2(Object data) {
                shopLoading = false;
                ClubInfo clubInfo = (ClubInfo) data;
                // The views are still null if the response arrives before onCreateView has run. A
                // null body leaves the header as it was.
                if (clubInfo == null || shopNameTv == null) {
                    return;
                }
                shopNameTv.setText(clubInfo.getClubName());
                // R.mipmap.icon_avatar_default is passed to the loader as the fallback image.
                ImageLoader2.getInstance().display(shopLogoIv, clubInfo.getClubLogo(), R.mipmap.icon_avatar_default);
            }

            @Override
            public void onFailure(ServerException e) {
                shopLoading = false;
                // Failures only go to the log; the flag is already cleared, so the next call tries
                // again.
                Logger2.log(Log.INFO, logTag, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Today's income and the open bills (in fen), the bookings to handle and the new customers.
     */
    public final void loadTodayData() {
        if (todayLoading) {
            return;
        }
        todayLoading = true;
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getIncomeData();
        HttpEngine.getInstance().request(request, new HttpCallback(0) {
            @Override
            public void onSuccess2(Object data) {
                todayLoading = false;
                RpIncomeData income = (RpIncomeData) data;
                if (income == null || firstAmountTv == null) {
                    return;
                }
                // Both amounts go through MoneyFormatter; the booking and customer counts are
                // written as plain numbers.
                firstAmountTv.setText(MoneyFormatter.format(income.getIncome()));
                secondAmountTv.setText(MoneyFormatter.format(income.getUnpaidAmount()));
                bookRoomTv.setText(String.valueOf(income.getTodoReserveNum()));
                newCountTv.setText(String.valueOf(income.getCustomerNum()));
            }

            @Override
            public void onFailure(ServerException e) {
                todayLoading = false;
                Logger2.log(Log.INFO, logTag, e.getLocalizedMessage());
            }
        });
    }

    /**
     * The number of service notices, on the notice line.
     */
    public final void loadMessages() {
        if (messageLoading) {
            return;
        }
        messageLoading = true;
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getNoticePage(1, 1);
        HttpEngine.getInstance().request(request, new HttpCallback(0) {
            @Override
            public void onSuccess2(Object data) {
                messageLoading = false;
                RpBasePage page = (RpBasePage) data;
                if (page == null || messageTv == null) {
                    return;
                }
                // Only the page's total is used, never its items; a total of 5 reads 服务通知（5）.
                messageTv.setText(String.format("服务通知（%d）", page.getTotal()));
            }

            @Override
            public void onFailure(ServerException e) {
                messageLoading = false;
                Logger2.log(Log.INFO, logTag, e.getLocalizedMessage());
            }
        });
    }

    /**
     * The renewal reminder of the club's system charge.
     */
    public final void handleChargeInfo(SystemChargeInfo info) {
        // Created once on first use and then reused, so later calls refill the same dialog.
        if (chargeDialog == null) {
            chargeDialog = new ChargeDialog(getContext());
        }
        // info must not be null. The club name comes from the dialog's own user, not from info.
        chargeDialog.clubNameText.setText(chargeDialog.user.getClubName());
        chargeDialog.deadlineText.setText(String.valueOf(info.getDeadlineCount()));
        chargeDialog.renewTimeText.setText(info.getRenewalTime());
        chargeDialog.phoneText.setText(info.getCustomerPhone());
        // The image is loaded from info's customer contact URL.
        ImageLoader2.getInstance().displayImage(chargeDialog.qrCodeImage, info.getCustomerContactUrl());
        chargeDialog.show();
    }

    /**
     * The page's visibility goes to the page tracking.
     */
    @Override
    public void setRefreshing(boolean visible) {
        trackPageVisibility(visible);
    }

    /**
     * Back from the background, the shown home page reloads.
     */
    @Override
    public void onForegroundChanged(boolean foreground) {
        // Both conditions are needed: returning to the foreground while this page is hidden does
        // not refresh it.
        if (foreground && pageVisible) {
            refreshAll();
        }
    }
}
