/*
 * Drives a RecyclerView listing appointments. Position 0 is a header with summary counts and a
 * TabLayout of status filters, and each later position reads the inherited data list shifted back
 * by one. getItemViewType picks a type code, onCreateHolder inflates the header layout for code
 * 1133 and the item layout for every other code, and onBindHolder fills the holder. Binding reads
 * summary and selectedStatus, which callers set from outside, together with data. Clicks go to
 * listener objects that receive this adapter, the item and its data index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.call.appoint.AppointmentSummary;
import com.garvono.shop.share.bean.call.appoint.StatusAppoint;
import com.garvono.shop.share.widget.view.InputOperateFormView;

public final class AppointmentListAdapter extends BaseContextAdapter<AppointInfo> {

    /**
     * The order of this array is the order of the header tabs, six in all. UNKNOWN comes first and
     * serves as the catch-all tab, labelled with a fixed string and the total count.
     */
    public final StatusAppoint[] statuses = new StatusAppoint[]{
            StatusAppoint.UNKNOWN,
            StatusAppoint.WAIT,
            StatusAppoint.COMPLETED,
            StatusAppoint.CANCELLED,
            StatusAppoint.EXPIRED,
            StatusAppoint.REJECT,
    };

    /**
     * Computed once in the constructor from the context and passed, with the default avatar
     * resource, to every avatar load.
     */
    public final int avatarRadius;

    /**
     * The header is only filled while this is non-null. Until a caller sets it, the header keeps
     * whatever its layout shows.
     */
    public AppointmentSummary summary;
    /**
     * The tab whose status equals this value is selected on each header bind. It defaults to
     * UNKNOWN, so the first tab starts selected.
     */
    public StatusAppoint selectedStatus = StatusAppoint.UNKNOWN;

    public AppointmentListAdapter(Context context) {
        super(context);
        avatarRadius = DensityUtil.dp2px(context, 4.0F);
    }

    @Override
    public int getItemCount() {
        // header, items and footer; without items only the header is shown
        int itemCount = 1;
        // With a null or empty list the count stays at 1. With three items it is 3 + 2 = 5, giving
        // positions 0 to 4.
        if (data != null && !data.isEmpty()) {
            itemCount = data.size() + 2;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // This check runs before the last-position check, so with an empty list the single
        // position 0 still gets the header code even though it is also the last position.
        if (position == 0) {
            // header
            return 1133;
        }
        // With three items the count is 5, so position 4 returns 1122 and positions 1 to 3 return
        // 0.
        if (position + 1 == getItemCount()) {
            // footer
            return 1122;
        }
        return 0;
    }

    @Override
    public void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not the header holder is cast to the item holder below.
        if (holder instanceof AppointHeaderHolder) {
            AppointHeaderHolder h = ((AppointHeaderHolder) holder);
            // With no summary, the tabs and counts are left untouched on this bind.
            if (summary != null) {
                AppointHeaderBinding binding = h.binding;
                binding.tvWait.setText(String.valueOf(summary.getWaitingCount()));
                binding.tvCommissionAmount.setText(String.valueOf(summary.getConfirmCount()));
                TabLayout tabLayout = binding.tabCategory;
                // The tabs are rebuilt on every bind, so old tabs and listeners are dropped first.
                // The new listener is attached only after the loop, so the addTab and selectTab
                // calls made during the rebuild are not reported to it.
                tabLayout.removeAllTabs();
                tabLayout.clearOnTabSelectedListeners();
                for (StatusAppoint status : statuses) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    // UNKNOWN shows the fixed label "全部"; every other status shows its own name.
                    String nameText = StatusAppoint.UNKNOWN.equals(status) ? "全部" : status.getName();
                    int count = 0;
                    // Each status reads its own counter from the summary. A status with no
                    // matching branch keeps the count 0.
                    if (StatusAppoint.UNKNOWN.equals(status)) {
                        count = summary.getAllCount();
                    } else if (StatusAppoint.WAIT.equals(status)) {
                        count = summary.getWaitingConfirmCount();
                    } else if (StatusAppoint.COMPLETED.equals(status)) {
                        count = summary.getFinishedCount();
                    } else if (StatusAppoint.CANCELLED.equals(status)) {
                        count = summary.getCancelCount();
                    } else if (StatusAppoint.EXPIRED.equals(status)) {
                        count = summary.getExpireCount();
                    } else if (StatusAppoint.REJECT.equals(status)) {
                        count = summary.getRejectCount();
                    }
                    // For example, a status named X with a count of 3 produces the tab text
                    // "X(3)".
                    tab.setText(String.format("%s(%d)", nameText, count));
                    tabLayout.addTab(tab);
                    // Selection happens while the tabs are being added, so the tab matching
                    // selectedStatus ends up selected once the loop is done.
                    if (status.equals(selectedStatus)) {
                        tabLayout.selectTab(tab);
                    }
                }

                // The listener receives this adapter, so a tab change can update its state.
                tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
            }
        } else {
            AppointItemHolder h = (AppointItemHolder) holder;
            // Adapter positions are one past data indices because of the header: position 1 reads
            // data[0]. This same pos is handed to every listener below.
            int pos = position - 1;
            AppointInfo item = data.get(pos);
            AppointItemBinding binding = h.binding;
            StatusAppoint status = item.getStatus();
            binding.tvStatus.setText(status.getName());
            // Status colour: the three waiting states use the primary colour, cancelled and
            // expired use text9, reject and refund use the red colour, and every other status uses
            // text3.
            if (StatusAppoint.WAIT.equals(status)
                    || StatusAppoint.WAIT_RECEIVE.equals(status)
                    || StatusAppoint.WAIT_RECEIVED.equals(status)) {
                binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
            } else if (StatusAppoint.CANCELLED.equals(status)
                    || StatusAppoint.EXPIRED.equals(status)) {
                binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.text9));
            } else if (StatusAppoint.REJECT.equals(status)
                    || StatusAppoint.REFUND.equals(status)) {
                binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.colorRed));
            } else {
                binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            }

            // The avatar is loaded from the consumer's URL with the default avatar as fallback,
            // using the radius computed in the constructor.
            ImageLoader2.getInstance().load(avatarRadius, R.mipmap.icon_avatar_default, binding.imgAvatar, item.getConsumerAvatarUrl());
            binding.tvNickName.setText(item.getConsumerNickname());
            binding.tvPhoneNum.setText(item.getPhoneNumber());

            // An empty nickname or phone hides its own view, so only the fields present take up
            // space.
            binding.tvNickName.setVisibility(TextUtils.isEmpty(item.getConsumerNickname()) ? View.GONE : View.VISIBLE);
            binding.tvPhoneNum.setVisibility(TextUtils.isEmpty(item.getPhoneNumber()) ? View.GONE : View.VISIBLE);

            // When both are empty, the nickname view comes back with a placeholder in the muted
            // colour. The else branch resets the colour because holders are reused, and a
            // placeholder colour from an earlier item would otherwise remain.
            if (TextUtils.isEmpty(item.getConsumerNickname()) && TextUtils.isEmpty(item.getPhoneNumber())) {
                binding.tvNickName.setText("暂无昵称");
                binding.tvNickName.setTextColor(DisplayUtils.getColor(context, R.color.text9));
                binding.tvNickName.setVisibility(View.VISIBLE);
            } else {
                binding.tvNickName.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            }

            // The party size is always shown as 1.
            binding.tvNumber.setText(String.format("%d人", 1));
            binding.techReservation.setFormContent(item.getTechNickname());

            // payTime is parsed as yyyy-MM-dd HH:mm:ss. An empty or unparseable value gives 0
            // millis, formatRelativeDate turns 0 into an empty string, and the next line then
            // shows "无".
            String arriveTimeText = DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(item.getPayTime()));
            arriveTimeText = TextUtils.isEmpty(arriveTimeText) ? "无" : arriveTimeText;
            binding.arriveShop.setFormContent(arriveTimeText);

            // Only WAIT and WAIT_RECEIVE show the cancel and confirm buttons. Every other status
            // shows the operator row and the contact button instead.
            if (StatusAppoint.WAIT.equals(status) || StatusAppoint.WAIT_RECEIVE.equals(status)) {
                binding.groupBottomBtn.setVisibility(View.VISIBLE);
                binding.groupOperate.setVisibility(View.GONE);
                binding.btnContact.setVisibility(View.GONE);
            } else {
                binding.groupBottomBtn.setVisibility(View.GONE);
                binding.groupOperate.setVisibility(View.VISIBLE);
                binding.btnContact.setVisibility(View.VISIBLE);
                binding.tvOperator.setText(item.getOperatorName());

                // The operator time text starts empty, so any status not matched below, UNKNOWN
                // included, shows an empty time.
                String operationTimeText = "";
                if (StatusAppoint.WAIT_RECEIVED.equals(status)) {
                    operationTimeText = "已接单";
                } else if (StatusAppoint.REFUND.equals(status)) {
                    // A refund clears the operator name and leaves the time text empty.
                    binding.tvOperator.setText("");
                } else if (StatusAppoint.REJECT.equals(status)) {
                    // Reject and cancel both read refundTime, completion reads modifyTime, and
                    // expiry reads expireTime. Each relative date is joined with its action word.
                    String timeText = DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(item.getRefundTime()));
                    operationTimeText = StringUtil.join(timeText, " 拒绝");
                } else if (StatusAppoint.COMPLETED.equals(status)) {
                    String timeText = DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(item.getModifyTime()));
                    operationTimeText = StringUtil.join(timeText, " 核销");
                } else if (StatusAppoint.CANCELLED.equals(status)) {
                    String timeText = DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(item.getRefundTime()));
                    operationTimeText = StringUtil.join(timeText, " 取消");
                } else if (StatusAppoint.EXPIRED.equals(status)) {
                    String timeText = DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(item.getExpireTime()));
                    operationTimeText = StringUtil.join(timeText, " 失效");
                }
                binding.tvOperatorTime.setText(operationTimeText);
            }

            // The listeners are replaced on every bind, so a reused holder always acts on the item
            // and data index it currently shows.
            binding.btnCancel.setOnClickListener(new RecyclerItemClickListener(pos, 0, AppointmentListAdapter.this, item));
            binding.btnConfirm.setOnClickListener(new ContactClickListener(AppointmentListAdapter.this, item, pos, 0));
            binding.btnContact.setOnClickListener(new CouponToggleListener(AppointmentListAdapter.this, item, pos, 0));

            holder.itemView.setOnClickListener(new ItemClickListener2(AppointmentListAdapter.this, pos, item, 0));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1133, returned only for position 0, gets the header layout.
        if (viewType == 1133) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_call_appoint, parent, false);
            int missingId;
            // every view of the layout must be present; only some of them are kept in the binding
            bind:
            {
                // missingId is set before each lookup. When a view is absent, the labelled block
                // is left early and the exception below reports exactly that view's resource name.
                missingId = R.id.cl_container_data;
                if (ViewBindingUtils.findChildViewById(R.id.cl_container_data, view) == null) {
                    break bind;
                }
                missingId = R.id.guide;
                if (ViewBindingUtils.findChildViewById(R.id.guide, view) == null) {
                    break bind;
                }
                missingId = R.id.tab_category;
                TabLayout tabCategory = (TabLayout) ViewBindingUtils.findChildViewById(R.id.tab_category, view);
                if (tabCategory == null) {
                    break bind;
                }
                missingId = R.id.tv_commission_amount;
                TextView tvCommissionAmount = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_commission_amount, view);
                if (tvCommissionAmount == null) {
                    break bind;
                }
                missingId = R.id.tv_label_book_room;
                if (ViewBindingUtils.findChildViewById(R.id.tv_label_book_room, view) == null) {
                    break bind;
                }
                missingId = R.id.tv_label_pay_tips;
                if (ViewBindingUtils.findChildViewById(R.id.tv_label_pay_tips, view) == null) {
                    break bind;
                }
                missingId = R.id.tv_label_tips;
                if (ViewBindingUtils.findChildViewById(R.id.tv_label_tips, view) == null) {
                    break bind;
                }
                missingId = R.id.tv_label_way;
                if (ViewBindingUtils.findChildViewById(R.id.tv_label_way, view) == null) {
                    break bind;
                }
                missingId = R.id.tv_wait;
                TextView tvWait = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_wait, view);
                if (tvWait == null) {
                    break bind;
                }
                // Only the tab layout and the two count views are kept in the binding. The other
                // views are checked for presence and then dropped.
                AppointHeaderBinding binding = new AppointHeaderBinding((ConstraintLayout) view, tabCategory, tvCommissionAmount, tvWait);
                return new AppointHeaderHolder(binding);
            }
            // Reached only when a lookup above broke out of the block; the message names the first
            // absent view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Every type other than 1133 inflates the appointment item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_call_appointment, parent, false);
        int missingId;
        bind:
        {
            missingId = R.id.arrive_shop;
            InputOperateFormView arriveShop = (InputOperateFormView) ViewBindingUtils.findChildViewById(R.id.arrive_shop, view);
            if (arriveShop == null) {
                break bind;
            }
            missingId = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindingUtils.findChildViewById(R.id.btn_cancel, view);
            if (btnCancel == null) {
                break bind;
            }
            missingId = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewBindingUtils.findChildViewById(R.id.btn_confirm, view);
            if (btnConfirm == null) {
                break bind;
            }
            missingId = R.id.btn_contact;
            Button btnContact = (Button) ViewBindingUtils.findChildViewById(R.id.btn_contact, view);
            if (btnContact == null) {
                break bind;
            }
            missingId = com.igexin.hwp.R.id.divider;
            View divider = ViewBindingUtils.findChildViewById(com.igexin.hwp.R.id.divider, view);
            if (divider == null) {
                break bind;
            }
            // The divider comes from another R class and is validated through DividerBinding.bind.
            // The value returned is not kept.
            DividerBinding.bind(divider);
            missingId = R.id.group_bottom_btn;
            Group groupBottomBtn = (Group) ViewBindingUtils.findChildViewById(R.id.group_bottom_btn, view);
            if (groupBottomBtn == null) {
                break bind;
            }
            missingId = R.id.group_operate;
            Group groupOperate = (Group) ViewBindingUtils.findChildViewById(R.id.group_operate, view);
            if (groupOperate == null) {
                break bind;
            }
            missingId = R.id.img_avatar;
            ImageView imgAvatar = (ImageView) ViewBindingUtils.findChildViewById(R.id.img_avatar, view);
            if (imgAvatar == null) {
                break bind;
            }
            missingId = R.id.tech_reservation;
            InputOperateFormView techReservation = (InputOperateFormView) ViewBindingUtils.findChildViewById(R.id.tech_reservation, view);
            if (techReservation == null) {
                break bind;
            }
            missingId = R.id.tv_label_tips;
            if (ViewBindingUtils.findChildViewById(R.id.tv_label_tips, view) == null) {
                break bind;
            }
            missingId = R.id.tv_nick_name;
            TextView tvNickName = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_nick_name, view);
            if (tvNickName == null) {
                break bind;
            }
            missingId = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_number, view);
            if (tvNumber == null) {
                break bind;
            }
            missingId = R.id.tv_operator;
            TextView tvOperator = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_operator, view);
            if (tvOperator == null) {
                break bind;
            }
            missingId = R.id.tv_operator_time;
            TextView tvOperatorTime = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_operator_time, view);
            if (tvOperatorTime == null) {
                break bind;
            }
            missingId = R.id.tv_phone_num;
            TextView tvPhoneNum = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_phone_num, view);
            if (tvPhoneNum == null) {
                break bind;
            }
            missingId = R.id.tv_status;
            TextView tvStatus = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_status, view);
            if (tvStatus == null) {
                break bind;
            }
            // The constructor takes the root followed by the fifteen required views in a fixed
            // order.
            AppointItemBinding binding = new AppointItemBinding((ConstraintLayout) view, arriveShop,
                    btnCancel, btnConfirm, btnContact, groupBottomBtn,
                    groupOperate, imgAvatar, techReservation, tvNickName, tvNumber,
                    tvOperator, tvOperatorTime, tvPhoneNum, tvStatus);
            return new AppointItemHolder(binding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Exposes the header binding; its root view becomes the holder's itemView.
     */
    public final class AppointHeaderHolder extends RecyclerView.ViewHolder {

        public final AppointHeaderBinding binding;

        public AppointHeaderHolder(AppointHeaderBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Exposes the item binding to onBindHolder; its root is the holder's itemView.
     */
    public final class AppointItemHolder extends RecyclerView.ViewHolder {

        public final AppointItemBinding binding;

        public AppointItemHolder(AppointItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
