/*
 * Shows a dialog listing customers who are waiting for reception, with paged loading through a
 * WidgetListView that calls back into this class for its adapter, its more-pages flag and each
 * load. Tapping a row sends a reception request for that customer. On show, a countdown timer
 * starts and each second asks the adapter to redraw rows still in the initial status. Dismissing
 * the dialog cancels and drops the timer. initView must run before any load, because the list
 * callbacks use binding.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.im.ReceptionCustomer;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.HashMap;

/**
 * 接待客户dialog
 */

public final class CustomerReceptionDialog extends BaseDialog implements ActivityListView2<ReceptionCustomer> {
    /**
     * Set by initView once every required view is found; the load callbacks dereference it without
     * a null check.
     */
    public DialogCustomerReceptionListBinding binding;
    /**
     * Gates onItemSelected, so no new reception request starts while this is true.
     */
    public boolean requesting = false;
    /**
     * Created when the list view asks for its adapter and read by the timer, which skips ticks
     * while it is null.
     */
    public ReceptionCustomerAdapter adapter;
    public ItemRefreshTimer timer;

    /**
     * Status value whose rows get their time redrawn on each timer tick.
     */
    public static final int INITIAL_STATE = 0;
    public CustomerReceptionDialog(Context context) {
        super(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        // Inflated without a parent; the root view must be a ConstraintLayout because initView
        // casts it to one.
        return inflater.inflate(R.layout.dialog_customer_reception_list, null);
    }

    @Override
    public final void initView(View mRootView) {
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view. A missing tv_today, for example, leaves id at
        // R.id.tv_today.
        int id = R.id.img_close;
        ImageView imgClose = (ImageView) MoneyFormatter.findChildViewById(R.id.img_close, mRootView);
        if (imgClose != null) {
            id = R.id.list_view;
            WidgetListView listView = (WidgetListView) MoneyFormatter.findChildViewById(R.id.list_view, mRootView);
            if (listView != null) {
                id = R.id.tv_label_tips;
                // This label must exist, but it is not kept in the binding.
                if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, mRootView) != null) {
                    id = R.id.tv_label_today;
                    TextView tvLabelToday = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_today, mRootView);
                    if (tvLabelToday != null) {
                        id = R.id.tv_label_today_lost;
                        TextView tvLabelTodayLost = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_today_lost, mRootView);
                        if (tvLabelTodayLost != null) {
                            id = R.id.tv_label_yesterday;
                            TextView tvLabelYesterday = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_yesterday, mRootView);
                            if (tvLabelYesterday != null) {
                                id = R.id.tv_today;
                                TextView tvToday = (TextView) MoneyFormatter.findChildViewById(R.id.tv_today, mRootView);
                                if (tvToday != null) {
                                    id = R.id.tv_today_lost;
                                    TextView tvTodayLost = (TextView) MoneyFormatter.findChildViewById(R.id.tv_today_lost, mRootView);
                                    if (tvTodayLost != null) {
                                        id = R.id.tv_yesterday;
                                        TextView tvYesterday = (TextView) MoneyFormatter.findChildViewById(R.id.tv_yesterday, mRootView);
                                        if (tvYesterday != null) {
                                            id = R.id.view_bg;
                                            View viewBg = MoneyFormatter.findChildViewById(R.id.view_bg, mRootView);
                                            if (viewBg != null) {
                                                binding = new DialogCustomerReceptionListBinding((ConstraintLayout) mRootView, imgClose, listView,
                                                        tvLabelToday, tvLabelTodayLost, tvLabelYesterday, tvToday, tvTodayLost,
                                                        tvYesterday, viewBg);
                                                imgClose.setOnClickListener(v -> {
                                                    dismiss();
                                                });
                                                // Registers this dialog as the list view's callback
                                                // for adapter creation, paging and item taps.
                                                binding.listView.setAnInterface(this);
                                                binding.listView.getViewNoContent().setBottomMargin(50);

                                                // Cancelling on dismiss stops the timer from ticking
                                                // on a closed dialog, and nulling it makes the
                                                // onTick-driven redraws end with the dialog.
                                                setOnDismissListener(dialog -> {
                                                    if (timer != null) {
                                                        timer.cancel();
                                                        timer = null;
                                                    }
                                                });
                                                return;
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
        // Reached only when some lookup returned null; the message carries that view's resource
        // name.
        String resourceName = mRootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemSelected(int position, ReceptionCustomer data) {
        if (!requesting) {
            requesting = true;
            HashMap map = new HashMap<>();
            // The request body maps "id" to the customer's user id, and the reply goes to
            // ReceptionCallback together with the tapped item.
            map.put("id", data.getUserId());
            HttpRequest apiCall = HttpEngine.getInstance().getService(ShopShareService.class).applyConsumerReception(HttpParamUtil.createBody(map));
            HttpEngine.getInstance().request(apiCall, new ReceptionCallback(this, data));
        }
    }

    @Override
    public final BaseRecyclerAdapter<ReceptionCustomer> getRecyclerAdapter() {
        adapter = new ReceptionCustomerAdapter(getContext());
        return adapter;
    }

    @Override
    public final boolean hasMore() {
        // Always true, whatever page has been loaded.
        return true;
    }

    @Override
    public final void setLoading(boolean isRefresh) {
        // Only a refresh also reloads the waiting summary, handled by ReloadCallback2; loading
        // further pages fetches just the list.
        if (isRefresh) {
            HttpRequest apiCall = HttpEngine.getInstance().getService(ShopShareService.class).getWaitingSummary();
            HttpEngine.getInstance().request(apiCall, new ReloadCallback2(this));
        }
        binding.listView.startRefresh(isRefresh);
        // Requests the list view's current page index with 20 records per page.
        HttpRequest apiCall = HttpEngine.getInstance().getService(ShopShareService.class).getWaitingConsumerPage(
                binding.listView.getPageIndex(), 20
        );
        HttpEngine.getInstance().request(apiCall, new HttpObserver<RpBasePage<ReceptionCustomer>>(0) {
            @Override
            public final void onSuccess2(RpBasePage<ReceptionCustomer> response) {
                // A null response, or a reply that arrives after the dialog was dismissed, leaves
                // the list untouched.
                if (response == null || !isShowing()) {
                    return;
                }
                binding.listView.updateData(response.getTotalPages(),
                        response.getRecords(), isRefresh);
            }

            @Override
            public final void onFailure(ServerException e) {
                // Stops the indicator for the same mode, refresh or load-more, before logging and
                // toasting the message.
                binding.listView.stopRefresh(isRefresh);
                Logger2.log(Log.INFO, "CustomerReceptionListDialog", e.getMessage());
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    @Override
    public final void show() {
        super.show();
        // Each show creates a new timer; the dismiss listener cancels it.
        timer = new ItemRefreshTimer();
        timer.start();
    }

    public final class ItemRefreshTimer extends CountDownTimer {
        public ItemRefreshTimer() {
            // The total run is 1000*60*60*48 = 172,800,000 ms, which is 48 hours, with one tick
            // every 1000 ms.
            super(1000 * 60 * 60 * 48, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Does nothing while the adapter is missing or empty.
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }

            // refresh the waiting time of items still in the initial state
            for (int i = 0; i < (adapter.data).size(); i++) {
                if ((adapter.data.get(i)).getStatus() == INITIAL_STATE) {
                    // Passes the payload "time" to the adapter's partial bind, only for rows whose
                    // status equals INITIAL_STATE, once per second.
                    adapter.notifyItemChanged(i, "time");
                }
            }
        }

        @Override
        public final void onFinish() {

        }
    }
}
