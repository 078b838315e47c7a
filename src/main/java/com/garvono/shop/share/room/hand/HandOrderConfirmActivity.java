/*
 * Confirms a booking of hands for the project held in the BookingDraft singleton. A header shows
 * the project's cover, name, round-clock tag and up to three price rows, and a list shows one row
 * per hand order. HandOrderPresenter, created by createPresenter, supplies the rows through
 * showHandOrders and decides through setConfirmEnabled when confirming is allowed. Row actions
 * return to onItemSelected: action 1 drops the hand from both the draft and the presenter's list,
 * and action 2 stores the row on the presenter and opens TechSelectActivity for that project. The
 * confirm button starts disabled in initViews.
 */
package com.garvono.shop.share.room.hand;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener9;
import unnamed.AppUtils;
import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.BookingDraft;
import unnamed.CommonHelper;
import unnamed.DensityUtil;
import unnamed.HandOrderConfirmBinding;
import unnamed.HandOrderPresenter;
import unnamed.HandTechOrderAdapter;
import unnamed.ImageLoader2;
import unnamed.ItemSelectListener;
import unnamed.MoneyFormatter;
import unnamed.HandOrderView;
import unnamed.RootViewProvider;
import unnamed.ViewActionListener;

public class HandOrderConfirmActivity extends BaseActivity4
        implements HandOrderView, ItemSelectListener {

    public static final int NO_FLAG = 0;

    public HandOrderConfirmBinding binding;
    public HandTechOrderAdapter orderAdapter;

    @Override
    public final int getLayoutId() {
        // No layout id is given here; the view tree is built in inflateLayout.
        return 0;
    }

    @Override
    public final RootViewProvider inflateLayout() {
        View view = getLayoutInflater().inflate(R.layout.activity_hand_order_confirm, null, false);
        // Same pattern as the other bindings: id is set before each lookup, so the thrown message
        // names the first missing view. cly_container is only checked for presence and is not
        // passed to the binding.
        int id = R.id.bg_btn;
        View buttonBackground = MoneyFormatter.findChildViewById(R.id.bg_btn, view);
        if (buttonBackground != null) {
            id = R.id.btn_confirm;
            Button confirmButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_confirm, view);
            if (confirmButton != null) {
                id = R.id.cly_container;
                if ((ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container, view) != null) {
                    id = R.id.divider;
                    View divider = MoneyFormatter.findChildViewById(R.id.divider, view);
                    if (divider != null) {
                        id = R.id.img_avatar;
                        ImageView avatarImage = (ImageView) MoneyFormatter.findChildViewById(R.id.img_avatar, view);
                        if (avatarImage != null) {
                            id = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler, view);
                            if (recyclerView != null) {
                                id = R.id.title;
                                TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
                                if (titleView != null) {
                                    id = R.id.tv_project_first;
                                    TextView projectFirstText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_project_first, view);
                                    if (projectFirstText != null) {
                                        id = R.id.tv_project_name;
                                        TextView projectNameText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_project_name, view);
                                        if (projectNameText != null) {
                                            id = R.id.tv_project_second;
                                            TextView projectSecondText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_project_second, view);
                                            if (projectSecondText != null) {
                                                id = R.id.tv_project_third;
                                                TextView projectThirdText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_project_third, view);
                                                if (projectThirdText != null) {
                                                    id = R.id.tv_tag_round_clock;
                                                    TextView roundClockTag = (TextView) MoneyFormatter.findChildViewById(R.id.tv_tag_round_clock, view);
                                                    if (roundClockTag != null) {
                                                        id = R.id.tv_upper_bell;
                                                        TextView upperBellText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_upper_bell, view);
                                                        if (upperBellText != null) {
                                                            id = R.id.tv_upper_bell_third;
                                                            TextView upperBellThirdText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_upper_bell_third,
                                                                    view);
                                                            if (upperBellThirdText != null) {
                                                                id = R.id.tv_upper_bell_type;
                                                                TextView upperBellTypeText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_upper_bell_type,
                                                                        view);
                                                                if (upperBellTypeText != null) {
                                                                    binding = new HandOrderConfirmBinding((ConstraintLayout) view,
                                                                            buttonBackground, confirmButton, divider, avatarImage,
                                                                            recyclerView, titleView, projectFirstText,
                                                                            projectNameText, projectSecondText, projectThirdText,
                                                                            roundClockTag, upperBellText, upperBellThirdText,
                                                                            upperBellTypeText);
                                                                    return binding;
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
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // The button starts disabled, and only a later setConfirmEnabled(true) allows confirming.
        setConfirmEnabled(false);
        ProjectInfo.ProjectSubData projectData = BookingDraft.getInstance().projectData;
        // Without a project in the draft, the header keeps its layout defaults and only the list
        // is set up.
        if (projectData != null) {
            // 4 dp is converted to pixels for the current density and passed to the image loader
            // along with a default cover drawable.
            int size = DensityUtil.dpToPx(this, 4.0f);
            ImageLoader2.getInstance().loadImage(size, R.mipmap.icon_default_item_cover, binding.avatarImage, projectData.getHeadImageUrl());
            binding.projectNameText.setText(projectData.getItemName());
            // The round-clock tag appears only for bound items.
            binding.roundClockTag.setVisibility(projectData.isBindItem() ? View.VISIBLE : View.GONE);
            // All three label and price pairs are hidden first, so showPrice reveals only the
            // price types actually present.
            binding.upperBellTypeText.setVisibility(View.GONE);
            binding.upperBellText.setVisibility(View.GONE);
            binding.projectFirstText.setVisibility(View.GONE);
            binding.projectSecondText.setVisibility(View.GONE);
            binding.upperBellThirdText.setVisibility(View.GONE);
            binding.projectThirdText.setVisibility(View.GONE);
            List<ProjectInfo.ProjectPrice> list = projectData.getPriceDetail();
            // At most the first three price entries are shown: one entry shows entry 0, two show 0
            // and 1, and three or more show 0 to 2. Entries are placed by their type, not their
            // position. Two entries of the same type therefore write to the same row, and the
            // later one wins.
            if (list != null && !list.isEmpty()) {
                int i = 0;
                showPrice(list.get(i));
                if (list.size() > 2) {
                    showPrice(list.get(i + 1));
                    showPrice(list.get(i + 2));
                } else if (list.size() > 1) {
                    showPrice(list.get(i + 1));
                }
            }
        }

        orderAdapter = new HandTechOrderAdapter(this);
        // The activity itself receives row actions from the adapter in onItemSelected.
        orderAdapter.itemClickListener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(binding.recyclerView);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(orderAdapter);
    }

    @Override
    public final void bindListeners() {
        binding.confirmButton.setOnClickListener(new ViewActionListener(17, this));
        binding.titleView.setRightMenuListener(new ActionClickListener9(1, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new HandOrderPresenter(this);
    }

    /**
     * 按价格类型显示头钟、加钟或加项的价格
     *
     * @param price project price
     */
    public final void showPrice(ProjectInfo.ProjectPrice price) {
        // Types 1, 2 and 3 each fill and reveal their own label and price text; any other type
        // changes nothing. The price reads money, then 元/, then the count and unit name: if
        // formatMoney gives "98", num is 60 and the unit name is "分钟", the text is "98元/60分钟".
        if (price.getType() == 1) {
            binding.upperBellTypeText.setVisibility(View.VISIBLE);
            binding.upperBellTypeText.setText("头钟");
            String money = MoneyFormatter.formatMoney(price.getPrice());
            binding.projectFirstText.setText(String.format("%s元/%d%s", money, price.getNum(), price.getUnitName()));
            binding.projectFirstText.setVisibility(View.VISIBLE);
        } else if (price.getType() == 2) {
            binding.upperBellText.setVisibility(View.VISIBLE);
            binding.upperBellText.setText("加钟");
            String money = MoneyFormatter.formatMoney(price.getPrice());
            binding.projectSecondText.setText(String.format("%s元/%d%s", money, price.getNum(), price.getUnitName()));
            binding.projectSecondText.setVisibility(View.VISIBLE);
        } else if (price.getType() == 3) {
            binding.upperBellThirdText.setVisibility(View.VISIBLE);
            binding.upperBellThirdText.setText("加项");
            String money = MoneyFormatter.formatMoney(price.getPrice());
            binding.projectThirdText.setText(String.format("%s元/%d%s", money, price.getNum(), price.getUnitName()));
            binding.projectThirdText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showHandOrders(ArrayList handOrders) {
        // Swaps in the given list and redraws every row.
        orderAdapter.items = handOrders;
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
        // Disabled shows the background at alpha 130 of 255, about half opacity; enabled restores
        // full opacity.
        binding.confirmButton.getBackground().setAlpha(enabled ? 255 : 130);
    }

    @Override
    public final void onItemSelected(int action, Object item) {
        HandOrderUI handOrderUI = (HandOrderUI) item;
        // Removal order: the hand leaves the draft's selectedItems, the row leaves the presenter's
        // list, the list is redrawn, and the confirm state is recomputed so the button matches the
        // shorter list.
        if (action == 1) {
            HandOrderPresenter handPresenter = (HandOrderPresenter) presenter;
            BookingDraft bookingDraft = BookingDraft.getInstance();
            HandInfo handInfo = handOrderUI.getHandInfo();
            // The removal relies on HandInfo equality to find the draft entry. A hand that is not
            // in the draft is simply not found, and nothing else changes there.
            bookingDraft.selectedItems.remove(handInfo);
            ArrayList handOrders = handPresenter.handOrders;
            handOrders.remove(handOrderUI);
            handPresenter.view.showHandOrders(handOrders);
            handPresenter.refreshConfirmState();
        } else if (action == 2) {
            ((HandOrderPresenter) presenter).handOrderUi = handOrderUI;
            ProjectInfo.ProjectSubData projectData = BookingDraft.getInstance().projectData;
            Intent intent = new Intent(HandOrderConfirmActivity.this, TechSelectActivity.class);
            intent.putExtra("project", projectData);
            intent.putExtra("selectType", 1);
            AppUtils.startActivityForResultCode(HandOrderConfirmActivity.this, intent, 0x2711);
        }
    }

    @Override
    public final void hideLoading() {
        // The loading state lives in the title view's icon background; hideLoading clears what
        // showLoading sets.
        binding.titleView.clearIconBackground();
    }

    @Override
    public final void showLoading() {
        binding.titleView.setIconBackground();
    }
}
