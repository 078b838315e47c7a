/*
 * Shows a room's service records in a RecyclerView as two kinds of row: goods rows (view type 2)
 * and service rows (view type 1). bindUserInfo flattens the room's tech, no-tech and waiting lists
 * into serviceItems. It tags each bean with the goods flag and the bill id. getItemViewType reads
 * that flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. mode
 * decides which action buttons appear. callback reaches click handlers and the two child detail
 * views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.room.detail.ViewServiceDetailInfo;
import com.garvono.shop.share.room.detail.ViewServiceTimeInfo;
import com.garvono.shop.share.widget.MultipleImgView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RoomServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order: tech entries, then no-tech entries, then waiting entries.
     * bindUserInfo rebuilds the list on each call.
     */
    public final ArrayList<RoomServiceList> serviceItems = new ArrayList<>();
    /**
     * Fixed at construction. Mode 1 shows the add prompt and the start and end buttons. Mode 3
     * hides the arrange button for status 6.
     */
    public final int mode;
    public ProjectCreateView serviceHelper;
    /**
     * Handed to the start-time click and to both child views. It may be null, and the start-time
     * click then does nothing.
     */
    public ProjectCreateView callback;
    /**
     * Last room bound. Its snId is copied into each service bean while binding.
     */
    public RoomUserInfo userInfo;

    public RoomServiceAdapter(int type) {
        mode = type;
    }

    public final void bindUserInfo(RoomUserInfo room) {
        // Clearing first makes repeated calls replace the rows instead of appending. A null source
        // list simply adds nothing.
        serviceItems.clear();
        userInfo = room;
        List<RoomServiceList> techList = room.getServiceTechList();
        if (techList != null) {
            for (RoomServiceList item : techList) {
                // A false goods flag makes the entry a service row (type 1).
                item.setGoods(false);
                item.setBillId(room.getBillId());
            }
            serviceItems.addAll(techList);
        }
        List<RoomServiceList> noTechList = room.getServiceNoTechList();
        if (noTechList != null) {
            for (RoomServiceList item : noTechList) {
                // No-tech entries become goods rows (type 2).
                item.setGoods(true);
                item.setBillId(room.getBillId());
            }
            serviceItems.addAll(noTechList);
        }
        List<RoomServiceList> waitTechList = room.getWaitServiceTechList();
        if (waitTechList != null) {
            for (RoomServiceList item : waitTechList) {
                item.setGoods(false);
                item.setBillId(room.getBillId());
                // Each waiting bean gets a one-element service list that holds itself, so it
                // carries the same list shape as the other service entries.
                ArrayList<RoomServiceList> items = new ArrayList<>();
                items.add(item);
                item.setServiceList(items);
            }
            serviceItems.addAll(waitTechList);
        }
        // A full refresh, because positions and row types can all change.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return serviceItems.size();
    }

    public final class GoodsViewHolder extends RecyclerView.ViewHolder {
        public final MultipleImgView avatar;

        public final TextView serialNo;
        public final ImageView goodsImage;
        public final TextView goodsName;
        public final TextView operator;

        public final ImageView nextLabel;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            serialNo = itemView.findViewById(R.id.tv_serial_no);
            goodsImage = itemView.findViewById(R.id.img_goods);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            operator = itemView.findViewById(R.id.tv_operator);
            nextLabel = itemView.findViewById(R.id.img_label_next);
        }

    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final MultipleImgView avatar;

        public final TextView serialNo;
        public final TextView waitSeat;
        public final TextView statusText;
        public final TextView updateButton;
        public final ViewServiceTimeInfo timeInfo;
        public final ViewServiceDetailInfo detailInfo;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            serialNo = itemView.findViewById(R.id.tv_serial_no);
            waitSeat = itemView.findViewById(R.id.tv_wait_seat);
            statusText = itemView.findViewById(R.id.tv_status);
            updateButton = itemView.findViewById(R.id.tv_update_service);
            timeInfo = itemView.findViewById(R.id.view_service_time);
            detailInfo = itemView.findViewById(R.id.view_service_detail);
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // The goods flag maps to type 2, everything else to 1. onCreateViewHolder treats any type
        // other than 1 as goods.
        return serviceItems.get(position).isGoods() ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomServiceList bean = serviceItems.get(position);

        if (holder instanceof GoodsViewHolder) {
            final GoodsViewHolder g = (GoodsViewHolder) holder;
            Context context = g.itemView.getContext();
            // An empty serial number means no staff member is attached. The row gets a placeholder
            // avatar and a clickable prompt, whose wording and colour depend on whether mode is 1.
            boolean isEmpty = TextUtils.isEmpty(bean.getSerialNo());
            MultipleImgView mv = g.avatar;
            TextView tv = g.serialNo;
            if (isEmpty) {
                mv.setImageData(R.mipmap.bg_head_portrait);
                if (mode == 1) {
                    tv.setTextColor(ColorResources.Compat.getColor(context, R.color.colorPrimary));
                    tv.setText("添加营销人员");
                } else {
                    tv.setTextColor(ColorResources.Compat.getColor(context, R.color.text6));
                    tv.setText("未添加营销人员");
                }
                tv.setEnabled(true);
                tv.setOnClickListener(new ActionClickListener2(11, this, bean));
            } else {
                mv.setImageData(bean);
                tv.setTextColor(ColorResources.Compat.getColor(context, R.color.text3));
                tv.setText(bean.getSerialNo());
                // Disabled and the listener cleared, because a recycled holder may still carry the
                // prompt's listener from an earlier row.
                tv.setEnabled(false);
                tv.setOnClickListener(null);
            }
            ImageLoader2 instance = ImageLoader2.getInstance();

            String headImageUrl = bean.getHeadImageUrl();

            String imageUrl = instance.getImageUrl(headImageUrl);

            instance.loadImage(10, 0, g.goodsImage, imageUrl);
            // For example, name "Tea", a formatted amount of "12.00" and num 2 give
            // "Tea(单价：12.00元) x2". %d needs getNum to return an integer type.
            String goodsName = String.format(Locale.CHINA, "%s(单价：%s元) x%d", bean.getName(), MoneyFormatter.formatAmount(bean.getAmount()), bean.getNum());
            g.goodsName.setText(goodsName);
            String dateTime = bean.getCreateTime();
            // Drops the year and seconds from the creation time, leaving month-day hour:minute
            // ahead of the operator in brackets.
            String shortDateTime = DateFormatUtil.reformatDate(dateTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
            String operator = String.format(Locale.CHINA, "%s(%s)", shortDateTime, bean.getOperator());

            int payStatus = bean.getPayStatus();


            // Only pay status 2 gets the paid suffix. Any other value shows the plain operator
            // text.
            if (payStatus == 2) {
                // Marks where the appended suffix starts, so only " 已付款" is colored. For an
                // 18-char operator string the span is 18..22, and the color's first byte is alpha.
                int index = operator.length();
                String paidText = operator + " 已付款";
                SpannableString str = new SpannableString(paidText);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#99d5313c")), index, paidText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                g.operator.setText(str);
            } else {
                g.operator.setText(operator);
            }

            // The whole row dispatches action 14 with this bean, and the listener is replaced on
            // every bind.
            g.itemView.setOnClickListener(new ActionClickListener(14, this, bean));
            if (mode != 1) {
                g.nextLabel.setVisibility(View.GONE);
            }
        } else {
            ServiceViewHolder s = (ServiceViewHolder) holder;
            Context itemContext = s.itemView.getContext();
            // Copies the room's snId into the bean before anything reads it, so the click handlers
            // and child views below see it on the bean.
            RoomUserInfo user = userInfo;
            if (user != null) {
                bean.setSnId(user.getSnId());
            }
            int status = bean.getStatus();
            MultipleImgView avatar = s.avatar;
            avatar.setImageData(bean);
            StringBuilder sb = new StringBuilder();
            // Serial plus a trailing space, or an empty string. For example, "A12" becomes "A12 ".
            if (!TextUtils.isEmpty(bean.getSerialNo())) {
                sb.append(bean.getSerialNo());
                sb.append(" ");
            }
            s.serialNo.setText(sb.toString());
            // The wait hint is visible only for status 6, but its text is set on every bind. When
            // isPlan is 1 the text is blank, otherwise it shows waitNum minutes.
            s.waitSeat.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
            if (bean.getIsPlan() == 1) {
                s.waitSeat.setText("");
            } else {
                s.waitSeat.setText(String.format(Locale.CHINA, "还需等待%d分钟", bean.getWaitNum()));
            }

            TextView statusView = s.statusText;
            TextView serviceText = s.updateButton;
            // Status 1 (待上钟): shows the minutes waited since serviceTime. The 上钟 button appears
            // only in mode 1 and opens the start-time menu through callback.
            if (status == 1) {
                statusView.setVisibility(View.VISIBLE);
                long minutesWaited = DisplayUtils.getMinutesDiff(bean.getServiceTime(), true, false);
                statusView.setText(String.format(Locale.CHINA, "待上钟（已等待%d分钟）", minutesWaited));
                serviceText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
                serviceText.setBackgroundResource(R.drawable.shape_bg_yellow_13dp);
                // The tint is cleared because the status 6 branch tints this same recycled button.
                serviceText.setBackgroundTintList(null);
                serviceText.setText("上钟");
                serviceText.setTextColor(ColorResources.Compat.getColor(itemContext, R.color.busyBg));
                serviceText.setOnClickListener(v -> { if (callback != null) callback.showStartTimeMenu(bean); });
            } else if (status == 2) {
                statusView.setVisibility(View.VISIBLE);
                long minutesLeft = DisplayUtils.getMinutesDiff(bean.getServiceTime(), false, true);
                // A negative value means the service has run over. The sign picks the wording and
                // the absolute value is printed, so -5 shows "已超时5分钟" and 12 shows "剩余12分钟".
                String format = minutesLeft < 0 ? "服务中（已超时%d分钟）" : "服务中（剩余%d分钟）";
                statusView.setText(String.format(Locale.CHINA, format, Math.abs(minutesLeft)));
                serviceText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
                serviceText.setBackgroundResource(R.drawable.shape_bg_blue_13dp);
                serviceText.setBackgroundTintList(null);
                serviceText.setText("下钟");
                serviceText.setTextColor(ColorResources.Compat.getColor(itemContext, R.color.colorPrimary));
                // Status 2 (服务中): the 下钟 button, visible only in mode 1, dispatches action 15.
                serviceText.setOnClickListener(new ClickDispatcher5(15, this, bean));
            } else if (status == 6) {
                statusView.setVisibility(View.VISIBLE);
                StringBuilder date = new StringBuilder();
                // Planned entries read 可安排服务 with an 安排服务 button. Others show the wait since
                // createTime, and the button says 安排技师 when techId is 0 and 重新安排 otherwise.
                if (bean.getIsPlan() == 1) {
                    statusView.setText("可安排服务");
                    statusView.setTextColor(DisplayUtils.getColor(itemContext, R.color.colorPrimary));
                    date.append("安排服务");
                } else {
                    long minutesWaited = DisplayUtils.getMinutesDiff(bean.getCreateTime(), true, false);
                    statusView.setText(String.format(Locale.CHINA, "等位中（已等待%d分钟）", minutesWaited));
                    statusView.setTextColor(DisplayUtils.getColor(itemContext, R.color.text9));
                    if (bean.getTechId() == 0) {
                        date.append("安排技师");
                    } else {
                        date.append("重新安排");
                    }
                }
                // Unlike the other statuses, this button shows in every mode except 3 and
                // dispatches action 12.
                serviceText.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
                serviceText.setBackgroundResource(R.drawable.shape_bg_blue_13dp);
                serviceText.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(itemContext, R.color.tagBg)));
                serviceText.setText(date.toString());
                serviceText.setTextColor(ColorResources.Compat.getColor(itemContext, R.color.tagBg));
                serviceText.setOnClickListener(new ClickDispatcher6(12, this, bean));
            } else {
                // Any other status hides both the status text and the action button.
                statusView.setVisibility(View.GONE);
                serviceText.setVisibility(View.GONE);
            }

            ProjectCreateView cb = callback;
            ViewServiceTimeInfo timeInfo = s.timeInfo;
            // callback and mode are assigned before setTimeData and setServiceData run, so both
            // values are already in place when each setter executes.
            timeInfo.callback = cb;
            timeInfo.editMode = mode;
            timeInfo.setTimeData(bean);

            ProjectCreateView detailCallback = callback;
            ViewServiceDetailInfo detailInfo = s.detailInfo;
            detailInfo.callback = detailCallback;
            detailInfo.editMode = mode;
            detailInfo.setServiceData(bean);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 inflates the service layout. Any other value gets the goods layout, which
        // matches the 1 or 2 that getItemViewType returns.
        if (viewType == 1) {
            View v = AppUtils2.inflateView(parent, R.layout.item_room_detail_service1, parent, false);
            return new ServiceViewHolder(v);
        }
        View v = AppUtils2.inflateView(parent, R.layout.item_room_detail_goods1, parent, false);
        return new GoodsViewHolder(v);
    }

}
