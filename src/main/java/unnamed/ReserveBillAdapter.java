/*
 * Shows ReserveBillVO rows in a RecyclerView. onCreateViewHolder inflates the row layout and
 * checks that every required child view exists. It wraps them in a ReserveBillBinding held by a
 * ReserveBillViewHolder. onBindViewHolder fills that binding from the item at the position:
 * avatar, nickname, a status label styled by status code, room name with amount, operator and a
 * shortened time. items may be null, which shows an empty list.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ReserveBillVO;

import java.util.List;

public final class ReserveBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null or empty makes getItemCount return 0, so onBindViewHolder never indexes into it.
     */
    public List<ReserveBillVO> items;

    public final Context context;

    public BookRoomListener roomCallbacks;

    public ReserveBillAdapter(Context context) {
        super();

        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReserveBillVO item = items.get(position);
        // Every holder is cast to ReserveBillViewHolder, which is the only type onCreateViewHolder
        // returns.
        final ReserveBillBinding binding = ((ReserveBillViewHolder) holder).binding;
        // A new listener is built on each bind, carrying 6, this adapter, the position and the
        // item.
        holder.itemView.setOnClickListener(
                new RecyclerItemClickListener(position, 6, this, item));

        ImageLoader2.getInstance().load(
                binding.avatarImage,
                item.getHeadImage(),
                R.mipmap.icon_avatar_default);

        binding.nicknameText.setText(item.getNickName());

        final CodeNameable status = item.getStatus();
        String rgb;
        int theme;
        // Codes 4 and 5 share one style, 3 depends on the logged-in user's club type, 1 and 6 have
        // their own, and any other code falls to the primary style. Each string is #AARRGGBB with
        // alpha 0x19, about 10 percent opacity, so the label background is a pale tint.
        switch (status.getCode()) {
            case 4:
            case 5:
                rgb = "#19d5313c";
                theme = R.color.darkColorRed;
                break;
            case 6:
                rgb = "#19A04CCA";
                theme = R.color.tagBg;
                break;
            case 3:
                if (LoginUserManager.getInstance().isClubTypeTwo()) {
                    rgb = "#193D60CC";
                    theme = R.color.colorPrimary;
                } else {
                    rgb = "#19ff0101";
                    theme = R.color.colorRed;
                }
                break;
            case 1:
                rgb = "#19f88465";
                theme = R.color.busyBg;
                break;
            default:
                rgb = "#193D60CC";
                theme = R.color.colorPrimary;
                break;
        }
        binding.statusText.setText(status.getName());
        // Text colour comes from the colour resource and the background tint from the parsed
        // string, so the two are set independently.
        binding.statusText.setTextColor(ColorCompat.Impl.getColor(context, theme));
        binding.statusText.setBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor(rgb)));

        binding.roomAmountText.setText(
                String.format("%s - ¥%s", item.getRoomName(), MoneyFormatter.formatAmount(item.getAmount())));
        binding.operatorText.setText(item.getOperator());

        // Reformats the create time from full date-time to month, day, hour and minute, dropping
        // year and seconds.
        String time = DateFormatUtil.reformatDate(item.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss",
                "MM-dd HH:mm");
        binding.timeText.setText(time);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching because RecyclerView adds the row itself.
        final View root = LayoutInflater.from(context)
                .inflate(R.layout.item_customer_book_room_order, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = com.igexin.hwp.R.id.divider;
        // missingId is set before each lookup, and the first null lookup falls through to the
        // throw with that id; the divider is bound as its own DividerBinding.
        View divider = MoneyFormatter.findChildViewById(com.igexin.hwp.R.id.divider, root);
        if (divider != null) {
            DividerBinding dividerBinding = DividerBinding.bind(divider);
            missingId = R.id.img_avatar;
            CircleImageView avatar = (CircleImageView) MoneyFormatter.findChildViewById(R.id.img_avatar, root);
            if (avatar != null) {
                missingId = R.id.img_label_next;
                ImageView labelNext = (ImageView) MoneyFormatter.findChildViewById(R.id.img_label_next, root);
                if (labelNext != null) {
                    missingId = R.id.tv_custom;
                    TextView customText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_custom, root);
                    if (customText != null) {
                        missingId = R.id.tv_floor;
                        TextView floorText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_floor, root);
                        if (floorText != null) {
                            missingId = R.id.tv_serial_no;
                            TextView serialNoText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_serial_no, root);
                            if (serialNoText != null) {
                                missingId = R.id.tv_status;
                                TextView statusText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_status, root);
                                if (statusText != null) {
                                    missingId = R.id.tv_time;
                                    TextView timeText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_time, root);
                                    if (timeText != null) {
                                        // The layout root must be a ConstraintLayout; all nine
                                        // views have been found at this point.
                                        final ReserveBillBinding binding = new ReserveBillBinding((ConstraintLayout) root,
                                                dividerBinding, avatar, labelNext, customText, floorText, serialNoText,
                                                statusText, timeText, 2);

                                        return new ReserveBillViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the full resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public final class ReserveBillViewHolder extends RecyclerView.ViewHolder {

        public final ReserveBillBinding binding;

        public ReserveBillViewHolder(ReserveBillBinding binding) {
            super(binding.root);

            this.binding = binding;
        }
    }
}
