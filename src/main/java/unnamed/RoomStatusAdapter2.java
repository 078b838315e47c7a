/*
 * Adapter for a RecyclerView of room status items. Each row shows the room name, a status label
 * whose text color and faint background tint come from the status, the reservation times joined by
 * separators, and a check-box icon following the item's selection flag. Each view holder wraps a
 * binding built from four required child views of the inflated layout. If a view is missing,
 * creation fails with that view's resource name. Row clicks go to a CouponToggleListener built
 * from the adapter, item and position.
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

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.StatusRoom;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.List;

public final class RoomStatusAdapter2 extends BaseRecyclerAdapter<RpRoomStatus> {
    public RoomStatusAdapter2(Context context) {
        super(context);
    }


    @Override
    public final int getItemCount() {
        List<RpRoomStatus> list = this.data;
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RpRoomStatus item = data.get(position);

        RoomStatusViewHolder rsViewHolder = (RoomStatusViewHolder) holder;

        final RoomStatusBinding binding = rsViewHolder.binding;

        ((TextView) binding.tvRoom).setText(item.getRoomName());


        StatusRoom status = item.getStatus();
        
        String bgColor = "#19999999";
        final int textColor;
        // Colors are #AARRGGBB strings for Color.parseColor, so the first byte sets the tint's
        // alpha; any status not listed takes the default branch.
        switch (status) {
            case OPEN:
                textColor = R.color.openRoom;
                bgColor = "#19ffd700";
                break;
            case CLEAR:
                textColor = R.color.cleaning;
                bgColor = "#19999999";
                break;
            case USED:
                textColor = R.color.service;
                bgColor = "#19e33e33";
                break;
            case DISABLE:
                textColor = R.color.disable;
                bgColor = "#19cbc8c8";
                break;
            case RESET:
                textColor = R.color.resetBg;
                bgColor = "#195772cd";
                break;
            default:
                textColor = R.color.emptyBg;
                bgColor = "#1945ca87";
                break;
        }


        ((TextView) binding.tvStatus).setText(status.getName());

        ((TextView) binding.tvStatus).setTextColor(ColorResources.ColorLookup.getColor(context, textColor));


        ((TextView) binding.tvStatus).setBackgroundTintList(ColorStateList.valueOf( Color.parseColor(bgColor) ));


        List<BookRoomInfo> reserveRooms = item.getReserveRooms();
        // The size check keeps the trailing-separator delete in range; e.g. two reservations build
        // "订 | A | B | " and end as "订 | A | B".
        if (reserveRooms != null && reserveRooms.size() > 0) {
            ((TextView) binding.tvBookRoomTime).setVisibility(View.VISIBLE);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("订 | ");
            String txt;
            for (BookRoomInfo roomInfo : reserveRooms) {
                // Each reservation time string is parsed to milliseconds and then formatted as a
                // relative date.
                long millis = DateFormatUtil.toMillis(roomInfo.getReserveTime());
                txt = DateFormatUtil.formatRelativeDate(millis);
                stringBuilder.append(txt);
                stringBuilder.append(" | ");
            }
            // 去掉末尾多余的 " | "
            stringBuilder.delete(stringBuilder.length() - 3, stringBuilder.length());
            ((TextView) binding.tvBookRoomTime).setText(stringBuilder.toString());

        } else {
            ((TextView) binding.tvBookRoomTime).setVisibility(View.GONE);
        }


        boolean select = item.isSelect();
        if (select) {
            ((ImageView) binding.imgSelect).setImageResource(R.mipmap.icon_check_box);
        } else {
            ((ImageView) binding.imgSelect).setImageResource(R.mipmap.icon_unselected_box);
        }


        // A new listener is set on every bind so it carries the item and position now bound to
        // this row.
        holder.itemView.setOnClickListener(new CouponToggleListener(this, item, position, 9));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_multiple_select_room, parent, false);


        // id tracks the view being looked up, so when a lookup fails the exception names that
        // view; the lookups run in order from img_select to tv_status.
        int id = R.id.img_select;
        ImageView imgSelect = (ImageView) MoneyFormatter.findChildViewById(R.id.img_select, inflate);
        if (imgSelect != null) {
            id = R.id.tv_book_room_time;
            TextView tvBookRoomTime = (TextView) MoneyFormatter.findChildViewById(R.id.tv_book_room_time, inflate);
            if (tvBookRoomTime != null) {
                id = R.id.tv_room;
                TextView tvRoom = (TextView) MoneyFormatter.findChildViewById(R.id.tv_room, inflate);
                if (tvRoom != null) {
                    id = R.id.tv_status;
                    TextView tvStatus = (TextView) MoneyFormatter.findChildViewById(R.id.tv_status, inflate);
                    if (tvStatus != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one.
                        RoomStatusBinding binding = new RoomStatusBinding((ConstraintLayout) inflate, imgSelect, tvBookRoomTime, tvRoom, tvStatus, 3);
                        return new RoomStatusViewHolder(binding);
                    }
                }
            }
        }

        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }


    /**
     * The binding's root becomes itemView, and onBindViewHolder reads the views through this
     * binding.
     */
    public final class RoomStatusViewHolder extends RecyclerView.ViewHolder {
        public final RoomStatusBinding binding;

        public RoomStatusViewHolder(RoomStatusBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;

        }
    }
}
