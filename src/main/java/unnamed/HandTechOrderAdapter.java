/*
 * Lists the hand orders of a room as rows. Each row shows the customer hand (number, status text,
 * gender icon, status-colored background), an optional upper bell type and a technician area.
 * onCreateViewHolder inflates the row layout and binds every required child into an
 * ItemHandTechOrderBinding; onBindViewHolder passes the item at that position to the holder's
 * updateUi, which picks one of four technician states. Taps on the delete icon or the technician
 * area are reported through itemClickListener together with the item. Callers may set the listener
 * at any time, because it is read when the click happens.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;
import java.util.Locale;

/**
 * 汇中-房间-技师订单-适配器
 */
public final class HandTechOrderAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Rows to show. getItemCount treats null as an empty list, so no row is ever bound while it is
     * null; assigning a new list does not by itself notify the adapter.
     */
    public List<HandOrderUI> items;
    public ItemSelectListener<HandOrderUI> itemClickListener;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public HandTechOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params be resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hand_tech_order, parent, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int id;
        // Each lookup stores its id before testing, so a break leaves id naming the first missing
        // view. The success path returns from inside the block, so the lines after it run only
        // when a view is missing.
        missingId:
        {
            id = R.id.cly_container_hand;
            ConstraintLayout clyContainerHand = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, view);
            if (clyContainerHand == null) {
                break missingId;
            }
            id = R.id.cly_container_tech;
            ConstraintLayout clyContainerTech = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, view);
            if (clyContainerTech == null) {
                break missingId;
            }
            id = R.id.group;
            Group group = (Group) ViewBindingUtils.findChildViewById(id, view);
            if (group == null) {
                break missingId;
            }
            id = R.id.group_tech;
            Group groupTech = (Group) ViewBindingUtils.findChildViewById(id, view);
            if (groupTech == null) {
                break missingId;
            }
            id = R.id.img_avatar;
            CircleImageView imgAvatar = (CircleImageView) ViewBindingUtils.findChildViewById(id, view);
            if (imgAvatar == null) {
                break missingId;
            }
            id = R.id.img_bell;
            // img_bell and img_label_next are only checked for presence: the binding does not keep
            // them, but a layout without them still fails here.
            if ((ImageView) ViewBindingUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewBindingUtils.findChildViewById(id, view);
            if (imgDelete == null) {
                break missingId;
            }
            id = R.id.img_gender;
            ImageView imgGender = (ImageView) ViewBindingUtils.findChildViewById(id, view);
            if (imgGender == null) {
                break missingId;
            }
            id = R.id.img_label_next;
            if ((ImageView) ViewBindingUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_hand_number;
            TextView tvHandNumber = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvHandNumber == null) {
                break missingId;
            }
            id = R.id.tv_hand_status;
            TextView tvHandStatus = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvHandStatus == null) {
                break missingId;
            }
            id = R.id.tv_label_tech;
            TextView tvLabelTech = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvLabelTech == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_tech_status;
            TextView tvTechStatus = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvTechStatus == null) {
                break missingId;
            }
            id = R.id.tv_upper_bell;
            TextView tvUpperBell = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvUpperBell == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View viewBg = ViewBindingUtils.findChildViewById(id, view);
            if (viewBg == null) {
                break missingId;
            }
            // The inflated root is cast to ConstraintLayout, so the layout's root element must be
            // one.
            ItemHandTechOrderBinding binding = new ItemHandTechOrderBinding((ConstraintLayout) view,
                    clyContainerHand, clyContainerTech, group, groupTech, imgAvatar, imgDelete, imgGender,
                    tvHandNumber, tvHandStatus, tvLabelTech, tvName, tvTechStatus, tvUpperBell, viewBg);
            return new ViewHolder(binding);
        }
        // Example: if tv_name is absent, id still holds R.id.tv_name, and the message ends with
        // the full resource name in package:id/tv_name form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every holder is this adapter's ViewHolder, since onCreateViewHolder builds no other type
     * whatever the viewType, so the cast holds; all binding is done in updateUi.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).updateUi(items.get(position));
    }

    /**
     * 自定义 ViewHolder 项
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemHandTechOrderBinding binding;

        public ViewHolder(ItemHandTechOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Holders are recycled, so each technician branch below sets the visibility of both
         * groupTech and tvLabelTech and its own background, and no such state from an earlier row
         * survives.
         */
        public void updateUi(HandOrderUI item) {
            HandInfo handInfo = item.getHandInfo();
            // The hand area is only updated when the item carries a HandInfo.
            if (null != handInfo) {
                binding.tvHandNumber.setText(handInfo.getNumber());
                binding.tvHandStatus.setText(handInfo.getServiceStatusStr());
                //顾客性别，1：男，2：女
                int genderIcon = handInfo.getGender() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female;
                binding.imgGender.setImageResource(genderIcon);
                int bgColor;
                // Service statuses 1 to 6 each pick a fixed color resource. For any other value
                // the general status decides: for example, serviceStatus 0 with status 2 gives
                // emptyBg, and with status 1 gives grayBg.
                switch (handInfo.getServiceStatus()) {
                    case 1: {
                        bgColor = R.color.busyBg;
                    }
                    break;
                    case 2: {
                        bgColor = R.color.assign;
                    }
                    break;
                    case 3: {
                        bgColor = R.color.resetBg;
                    }
                    break;
                    case 4: {
                        bgColor = R.color.darkRed;
                    }
                    break;
                    case 5: {
                        bgColor = R.color.emptyBg;
                    }
                    break;
                    case 6: {
                        bgColor = R.color.tagBg;
                    }
                    break;
                    default: {
                        if (handInfo.getStatus() == 2) {
                            bgColor = R.color.emptyBg;
                        } else {
                            bgColor = R.color.grayBg;
                        }
                    }
                    break;
                }
                // The color is applied as a tint, so the container keeps its background shape and
                // only its color changes per status.
                binding.clyContainerHand.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, bgColor)));
            }

            UpperBellType upperBellType = item.getBellType();
            // group holds the upper bell views, shown with the bell type's name only when the item
            // has one; the last technician branch below hides it again.
            if (null == upperBellType) {
                binding.group.setVisibility(View.GONE);
            } else {
                binding.group.setVisibility(View.VISIBLE);
                binding.tvUpperBell.setText(upperBellType.getName());
            }


            // 自动选择 技师 -- 挂钟
            TechSortInfo techInfo = item.getTechInfo();
            // The branches are tried in order, so auto-select with a round bell wins even when a
            // technician is already set. For example, autoSelect 2 with bell code round and a
            // techInfo present still shows the auto-select label, not the technician.
            if (item.getAutoSelect() == 2 && item.getBellType() != null && item.getBellType().getCode().equals("round")) {
                binding.clyContainerTech.setBackgroundResource(R.drawable.bg_alert_white_4dp);
                binding.clyContainerTech.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#333D60CC")));
                binding.groupTech.setVisibility(View.GONE);
                binding.tvLabelTech.setVisibility(View.VISIBLE);
                // Gender 1 and 2 each name a fixed gender; any other value, such as 0, shows the
                // no-preference text.
                String autoTechGender = (item.getGender() == 1) ? "男" : (item.getGender() == 2) ? "女" : "不限男女";
                binding.tvLabelTech.setText(String.format(Locale.CHINA, "自动选择(%s)", autoTechGender));
                binding.tvLabelTech.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
            } else if (item.getBellType() != null && item.getBellType().getCode().equals("round") && techInfo == null && item.getGroupInfo() != null) {
                // 排钟等位
                binding.clyContainerTech.setBackgroundResource(R.drawable.bg_alert_white_4dp);
                binding.clyContainerTech.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33a04cca")));
                binding.groupTech.setVisibility(View.GONE);
                binding.tvLabelTech.setVisibility(View.VISIBLE);
                binding.tvLabelTech.setText(String.format(Locale.CHINA, "等位(%s)", item.getGroupInfo().getName()));
                binding.tvLabelTech.setTextColor(DisplayUtils.getColor(context, R.color.tagBg));
            }
            // 已选技师
            else if (techInfo != null) {
                binding.groupTech.setVisibility(View.VISIBLE);
                binding.tvLabelTech.setVisibility(View.GONE);
                binding.clyContainerTech.setBackgroundTintList(null);
                //技师状态：1闲置中 2服务中 3休息中 4停牌 5已下班 6留牌 7请假
                switch (techInfo.getStatus()) {
                    case 1: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_empty);
                        binding.tvTechStatus.setText("闲");
                    }
                    break;
                    case 2: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_busy);
                        // For status 2 the service status splits the label: 1 shows the
                        // waiting-to-start text, anything else the in-service text.
                        binding.tvTechStatus.setText(techInfo.getServiceStatus() == 1 ? "待上钟" : "服务中");
                    }
                    break;
                    case 3: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_rest);
                        binding.tvTechStatus.setText("休");
                    }
                    break;
                    case 4: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_stop);
                        binding.tvTechStatus.setText("停牌");
                    }
                    break;
                    case 5: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_offwork);
                        binding.tvTechStatus.setText("已下班");
                    }
                    break;
                    case 6: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_stay);
                        binding.tvTechStatus.setText("留牌");
                    }
                    break;
                    case 7: {
                        binding.clyContainerTech.setBackgroundResource(R.drawable.layer_work_sort_leave);
                        binding.tvTechStatus.setText("请假");
                    }
                    break;
                }

                // The avatar is loaded from the technician's URL with inuse_icon_avatar passed as
                // the default image, and the name field shows the serial number.
                ImageLoader2.getInstance().loadImage(binding.imgAvatar, techInfo.getAvatarUrl(), R.mipmap.inuse_icon_avatar);
                binding.tvName.setText(techInfo.getSerialNo());
            } else {
                // With no technician and no waiting group, the bell group is hidden as well as
                // showing the pending label, overriding the visibility set from the bell type
                // above.
                binding.group.setVisibility(View.GONE);
                binding.clyContainerTech.setBackgroundResource(R.drawable.bg_alert_white_4dp);
                binding.clyContainerTech.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33999999")));
                binding.groupTech.setVisibility(View.GONE);
                binding.tvLabelTech.setVisibility(View.VISIBLE);
                binding.tvLabelTech.setText("待定(请选择技师)");
                binding.tvLabelTech.setTextColor(DisplayUtils.getColor(context, R.color.text9));
            }

            // The listener gets an action code, not a position: 1 removes the hand, 2 picks its
            // technician (see HandOrderConfirmActivity.onItemSelected).
            binding.imgDelete.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(1, item);
                }
            });
            binding.clyContainerTech.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(2, item);
                }
            });
        }
    }
}
