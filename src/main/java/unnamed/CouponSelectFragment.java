/*
 * Receives coupon-verification events from the app's EventBus, loads the matching coupon list and
 * tracks which coupons the user picks for redemption. onCreate registers for the two event actions
 * and onDestroy unregisters. Each event stores its token, sets the scene mode and calls
 * requestCoupons, whose result goes to CouponListCallback2. The adapter reports each pick through
 * onItemSelected, which updates selectedCoupons. updateConfirmButton then redraws the confirm
 * button from that list. A coupon with delivery channel code 9 is never held together with any
 * other coupon.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponSummary;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 核销页面优惠券选择
 */

public final class CouponSelectFragment extends LazyVisibilityFragment implements CouponListener, ItemSelectListener, CouponSummaryListener {


    public RecyclerView recyclerView;
    public ViewNoContent noContentView;

    public Button confirmButton;
    public Group bottomGroup;

    public SwipeRefreshLayout refreshLayout;

    //选中的优惠券
    public final ArrayList<CouponInfoV2> selectedCoupons = new ArrayList<>();
    /**
     * Created in onViewCreated, where its selectionListener is set to this fragment so picks come
     * back to onItemSelected.
     */
    public CouponVerifyAdapter2 couponAdapter;
    /**
     * 1 after a verify-code event and 2 after a scan-code event; it is sent to the server as the
     * scene. Other event types leave the previous value in place.
     */
    public int mode;
    /**
     * Payload of the most recent event. It stays null until the first event arrives.
     */
    @Nullable
    public String requestToken;


    /**
     * The summary callback is accepted but ignored here.
     */
    @Override
    public void showCouponSummary(@Nullable CouponSummary summary) {
    }


    @Override
    public void setRefreshing(boolean refreshing) {
    }

    /**
     * Keeps code-9 coupons exclusive. Example: the list holds A (code 3) and B (code 5); picking C
     * (code 9) clears it to [C]. Picking D (code 3) next removes C, giving [D].
     */
    @Override
    public void onItemSelected(int position, Object data) {
        CouponInfoV2 info = (CouponInfoV2) data;
        if (info.isSelect()) {
            // A code-9 pick discards every earlier pick, including any other code-9 coupon.
            if (info.getDeliveryChannelCode() == 9) {
                selectedCoupons.clear();
            } else {
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                Iterator<CouponInfoV2> itr = selectedCoupons.iterator();
                while (itr.hasNext()) {
                    if (itr.next().getDeliveryChannelCode() == 9) {
                        itr.remove();
                    }
                }
            }
            // The membership check stops the same coupon from being added twice if a selection is
            // reported again.
            if (!selectedCoupons.contains(info)) {
                selectedCoupons.add(info);
            }
        } else {
            // A deselected coupon is removed by equals; nothing happens if it was not in the list.
            selectedCoupons.remove(info);
        }
        updateConfirmButton();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * The token is read from the event's view payload, and the action string comes from
     * event.data.
     */
    @Override
    public void onEvent(TextItemBinding event) {
        String token = ((EventData) event.view).getPayload();
        this.requestToken = token;
        Logger2.log(Log.INFO, "event", JsonBase.toJsonString(token));

        String type = (String) event.data;
        if ("event_verify_code".equals(type)) {
            mode = 1;
        } else if ("event_scan_code".equals(type)) {
            mode = 2;
        }
        // The request is sent for any event type; an unmatched type reuses the last mode.
        requestCoupons(mode, token);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册监听核销事件接口
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("event_verify_code");
        eventFilter.addAction("event_scan_code");
        // The filter limits delivery to these two actions. This registration is paired with the
        // unregister call in onDestroy.
        EventBus.getInstance().register(this, eventFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_available, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed fragment.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        recyclerView = view.findViewById(R.id.recycler);
        noContentView = view.findViewById(R.id.view_no_content);
        bottomGroup = view.findViewById(R.id.group_bottom_btn);
        confirmButton = view.findViewById(R.id.btn_confirm);
        // The button starts disabled and dimmed to alpha 155 of 255, the same look as the
        // empty-selection branch of updateConfirmButton.
        confirmButton.setEnabled(false);
        confirmButton.getBackground().setAlpha(155);


        couponAdapter = new CouponVerifyAdapter2(context);
        couponAdapter.selectionListener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommonHelper.useDefaultItemAnimator(recyclerView);
        // A zero change duration makes selection toggles redraw at once, with no cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(couponAdapter);
        refreshLayout.setOnRefreshListener(new RefreshListener2(this));
        confirmButton.setOnClickListener(new ClickHandler3(27, this));
    }


    /**
     * Shows the spinner before the request starts. This needs refreshLayout, so it only works once
     * onViewCreated has run. The third query argument is always 1.
     */
    public void requestCoupons(int scene, String qrCode) {
        refreshLayout.setRefreshing(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponGroupList(qrCode, scene, 1);
        HttpEngine.getInstance().request(request, new CouponListCallback2(this));
    }


    /**
     * With a non-empty selection the button is enabled at full alpha and shows the count, so 3
     * coupons give "核销(已选择3张)". If any picked coupon has code 9, the label is "下一步" instead.
     */
    public void updateConfirmButton() {
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            confirmButton.setEnabled(true);
            confirmButton.getBackground().setAlpha(255);
            boolean bespoke = false;
            String text = String.format("核销(已选择%d张)", selectedCoupons.size());
            for (CouponInfoV2 info : selectedCoupons) {
                if (info.getDeliveryChannelCode() == 9) {
                    bespoke = true;
                    break;
                }
            }
            confirmButton.setText(bespoke ? "下一步" : text);
            // The code-9 flag is stored as the button's tag so click handling can read it.
            confirmButton.setTag(bespoke);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.getBackground().setAlpha(155);
            confirmButton.setText("核销");
        }
    }

}
