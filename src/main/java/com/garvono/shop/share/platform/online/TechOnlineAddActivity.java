/*
 * Shows a form for adding or editing an online technician. When a TechOnlineInfo arrives in the
 * intent under "techInfo", its serial number, service-way switches and service items fill the
 * screen; otherwise the form starts empty. Results from other screens come back through
 * onActivityResult, which stores the picked technician in serviceTech and the picked items in
 * itemDetails, copies both into techInfo when editing, and redraws the item rows.
 * renderItemDetails rebuilds those rows from scratch on each call, and bindPriceViews fills one
 * price slot per call.
 */
package com.garvono.shop.share.platform.online;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;
import unnamed.BaseActivity5;
import unnamed.CheckedChangeDispatcher;
import unnamed.DensityUtil;
import unnamed.ImageLoader2;
import unnamed.MoneyFormatter;
import unnamed.SwitchCheckDispatcher;
import unnamed.ViewClickDispatcher;

public class TechOnlineAddActivity extends BaseActivity5 {
    /**
     * Used both as a zero top margin in pixels and as the index of the first list element.
     */
    public static final int ZERO_VALUE = 0;
    public TitleView titleView;
    public LinearLayout selectTechLayout;
    public TextView serialNoView;
    public Switch appointDoorSwitch;
    public Switch appointShopSwitch;
    public View bgView;
    public TextView projectNumView;
    public LinearLayout containerLayout;
    public Button confirmButton;

    /**
     * Non-null only in edit mode; picks handled in onActivityResult are written into it, so it
     * holds the edited state.
     */
    public TechOnlineInfo techInfo;
    /**
     * Last item list returned through onActivityResult; never null once that result has arrived,
     * since a missing extra becomes an empty list.
     */
    public ArrayList<TechOnlineInfo.ItemDetail> itemDetails;

    /**
     * First technician from the returned list; in add mode this field and the serial number label
     * are the only places the pick is kept.
     */
    public ServiceTechInfo serviceTech;
    public int position;
    /**
     * Set together with the switches in initView when editing; both stay false in add mode.
     */
    public boolean appointDoorEnabled;
    public boolean appointShopEnabled;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tech_online_add;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        selectTechLayout = findViewById(R.id.ly_select_tech);
        serialNoView = findViewById(R.id.tv_serial_no);
        appointDoorSwitch = findViewById(R.id.sw_appoint_door);
        appointShopSwitch = findViewById(R.id.sw_appoint_shop);
        bgView = findViewById(R.id.view_bg);
        projectNumView = findViewById(R.id.tv_project_num);
        containerLayout = findViewById(R.id.ly_container);
        confirmButton = findViewById(R.id.btn_confirm);


        techInfo = getIntent().getParcelableExtra("techInfo");

        if (techInfo == null) {
            titleView.setTitleText("添加技师");
        }else {
            titleView.setTitleText("编辑技师");
        }
        // Add mode stops here, leaving both switches unchecked, both flags false and the item list
        // as the layout defines it.
        if (techInfo == null) {
            return;
        }

        serialNoView.setText(techInfo.getSerialNo());

        // 1: shop only, 2: door only, 3: both
        int serviceWay = techInfo.getServiceWay();
        // Any value other than 1, 2 or 3, for example 0, falls to the last branch and unchecks
        // both switches.
        if (serviceWay == 3) {
            appointDoorSwitch.setChecked(true);
            appointShopSwitch.setChecked(true);
            appointDoorEnabled = true;
            appointShopEnabled = true;
        }else if (serviceWay == 1) {
            appointShopSwitch.setChecked(true);
            appointDoorSwitch.setChecked(false);
            appointDoorEnabled = false;
            appointShopEnabled = true;
        }else if (serviceWay == 2) {
            appointDoorSwitch.setChecked(true);
            appointShopSwitch.setChecked(false);
            appointDoorEnabled = true;
            appointShopEnabled = false;
        }else {
            appointDoorSwitch.setChecked(false);
            appointShopSwitch.setChecked(false);
            appointDoorEnabled = false;
            appointShopEnabled = false;
        }

        List<TechOnlineInfo.ItemDetail> itemDetailList = techInfo.getItemDetailList();
        // A null item list leaves the count and container untouched, unlike an empty list, which
        // would show a count of 0.
        if (itemDetailList == null) {
            return;
        }
        renderItemDetails(itemDetailList);

    }

    public final void renderItemDetails(List<TechOnlineInfo.ItemDetail> itemDetailList) {
        projectNumView.setText(String.valueOf(itemDetailList.size()));
        // Clearing first keeps repeated calls, such as one after a second item pick, from stacking
        // duplicate rows.
        containerLayout.removeAllViews();
        for (TechOnlineInfo.ItemDetail itemDetail : itemDetailList) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_project, containerLayout, false);
            ImageView avatarView = itemView.findViewById(R.id.img_avatar);
            TextView nameView = itemView.findViewById(R.id.tv_project_name);
            TextView oneNumView = itemView.findViewById(R.id.tv_upper_bell_type);
            TextView onePriceView = itemView.findViewById(R.id.tv_project_first);
            TextView twoNumView = itemView.findViewById(R.id.tv_upper_bell);
            TextView twoPriceView = itemView.findViewById(R.id.tv_project_second);
            TextView threeNumView = itemView.findViewById(R.id.tv_upper_bell_third);
            TextView threePriceView = itemView.findViewById(R.id.tv_project_third);
            View divider = itemView.findViewById(R.id.divider);
            // INVISIBLE rather than GONE keeps the divider's space in each row.
            divider.setVisibility(View.INVISIBLE);

            // Both the avatar and the name lose the top margin the row layout gives them.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)avatarView.getLayoutParams();
            lp.topMargin = ZERO_VALUE;
            avatarView.setLayoutParams(lp);
            // The corner radius is 4dp converted to pixels, and the default cover resource is
            // passed alongside the head image URL.
            ImageLoader2.getInstance().loadRoundedImage(DensityUtil.dp2px(this, 4.0F), R.mipmap.icon_default_item_cover, avatarView, itemDetail.getHeadImage());
            lp = (ConstraintLayout.LayoutParams)nameView.getLayoutParams();
            lp.topMargin = ZERO_VALUE;
            nameView.setLayoutParams(lp);
            nameView.setText(itemDetail.getName());


            // All six price views start hidden because bindPriceViews only ever makes views
            // visible, so a slot with no matching price stays hidden.
            oneNumView.setVisibility(View.GONE);
            twoNumView.setVisibility(View.GONE);
            onePriceView.setVisibility(View.GONE);
            twoPriceView.setVisibility(View.GONE);
            threeNumView.setVisibility(View.GONE);
            threePriceView.setVisibility(View.GONE);

            List<ProjectInfo.ProjectPrice> priceList = itemDetail.getPriceList();
            // Rows without prices are still added, showing only the cover and name.
            if (priceList == null || priceList.isEmpty()) {
                containerLayout.addView(itemView);
                continue;
            }
            // At most the first three prices are bound: size 1 binds index 0, size 2 binds 0 and
            // 1, size 3 or more binds 0, 1 and 2, and anything past index 2 is ignored.
            bindPriceViews(oneNumView, onePriceView, twoNumView, twoPriceView, threeNumView, threePriceView, priceList.get(ZERO_VALUE));
            if (priceList.size() > 2) {
                bindPriceViews(oneNumView, onePriceView, twoNumView, twoPriceView, threeNumView, threePriceView, priceList.get(1));
                bindPriceViews(oneNumView, onePriceView, twoNumView, twoPriceView, threeNumView, threePriceView, priceList.get(2));
            }else if (priceList.size() > 1) {
                bindPriceViews(oneNumView, onePriceView, twoNumView, twoPriceView, threeNumView, threePriceView, priceList.get(1));
            }
            containerLayout.addView(itemView);
        }
    }

    /**
     * Picks the slot by the price's type, not its list position, so a type 2 price at index 0
     * still fills the second pair; a later price of the same type overwrites the earlier text, and
     * any type other than 1, 2 or 3 changes nothing. The text joins money, num and unit name, so
     * if formatMoney returns "88" with num 60 and unit "分钟" the slot reads "88元/60分钟".
     */
    public static void bindPriceViews(TextView oneNumView, TextView onePriceView, TextView twoNumView, TextView twoPriceView, TextView threeNumView, TextView threePriceView, ProjectInfo.ProjectPrice projectPrice) {
        if (projectPrice.getType() == 1) {
            oneNumView.setVisibility(View.VISIBLE);
            oneNumView.setText("头钟");
            onePriceView.setText(String.format("%s元/%d%s", MoneyFormatter.formatMoney(projectPrice.getPrice()), projectPrice.getNum(), projectPrice.getUnitName()));
            onePriceView.setVisibility(View.VISIBLE);
        }else if (projectPrice.getType() == 2) {
            twoNumView.setVisibility(View.VISIBLE);
            twoNumView.setText("加钟");
            twoPriceView.setText(String.format("%s元/%d%s", MoneyFormatter.formatMoney(projectPrice.getPrice()), projectPrice.getNum(), projectPrice.getUnitName()));
            twoPriceView.setVisibility(View.VISIBLE);
        }else if (projectPrice.getType() == 3) {
            threeNumView.setVisibility(View.VISIBLE);
            threeNumView.setText("加项");
            threePriceView.setText(String.format("%s元/%d%s", MoneyFormatter.formatMoney(projectPrice.getPrice()), projectPrice.getNum(), projectPrice.getUnitName()));
            threePriceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initListener() {
        selectTechLayout.setOnClickListener(new ActionClickListener3(19, this));

        bgView.setOnClickListener(new ActionClickListener(17, this));

        confirmButton.setOnClickListener(new ViewClickDispatcher(7, this));

        appointDoorSwitch.setOnCheckedChangeListener(new SwitchCheckDispatcher(2, this));

        appointShopSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(3, this));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // technician picked
        if (requestCode == 10001 && resultCode == 9898) {
            // A result with a missing intent leaves every field unchanged.
            if (intent == null) {
                return;

            }
            ArrayList<ServiceTechInfo> data = intent.getParcelableArrayListExtra("list");
            if (data == null || data.isEmpty()) {
                return;

            }
            // Only the first technician in the returned list is used.
            serviceTech = data.get(ZERO_VALUE);
            serialNoView.setText(serviceTech.getSerialNo());
            // In edit mode the pick is copied into techInfo field by field; in add mode only
            // serviceTech and the serial number label change.
            if (techInfo != null) {
                techInfo.setAvatarUrl(serviceTech.getAvatarUrl());
                techInfo.setNickname(serviceTech.getNickname());
                techInfo.setTechId(serviceTech.getTechId());
                techInfo.setSerialNo(serviceTech.getSerialNo());
            }

        // service items picked
        }else if (requestCode == 8989 && resultCode == 9898) {
            if (intent == null) {
                return;

            }
            itemDetails = intent.getParcelableArrayListExtra("listData");
            // Treating a missing list as empty makes the render below clear every row and show a
            // count of 0.
            if (itemDetails == null ) {
                itemDetails = new ArrayList<>();

            }
            if (techInfo != null) {
                techInfo.setItemDetailList(itemDetails);
                // The id list is rebuilt in the same order as the items, one id per item, so both
                // lists stay aligned.
                ArrayList<Long> itemIdList = new ArrayList<>();
                for (TechOnlineInfo.ItemDetail itemDetail : itemDetails) {
                    itemIdList.add(itemDetail.getItemId());

                }
                techInfo.setItemIdList(itemIdList);
            }
            renderItemDetails(itemDetails);
        }


    }
}
