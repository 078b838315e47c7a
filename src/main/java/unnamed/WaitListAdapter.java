/*
 * A `RecyclerView` adapter over `items`, a list assigned directly to the field, with no notify
 * call in this class. Each bind looks up the row views by id in the inflated `item_wait_list` row
 * and fills them from the row's `WaitInfo`; `isPlan == 1` switches both the wait text and the
 * button label. The button gets `ClickDispatcher6` and the whole row gets `ItemClickHandler`, both
 * with type 14, the adapter and the same `WaitInfo`.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.WaitInfo;

import java.util.List;
import java.util.Locale;

/**
 * Services waiting for a tech: room, project, tech and how long they wait. A tap opens the menu,
 * the button changes (or, for a planned one, arranges) the tech.
 */
public final class WaitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<WaitInfo> items;
    public WaitListCallback callback;

    public WaitListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // `items` is not null-checked here; since the count is 0 while it is null, bind is only
        // reached once a list is set.
        WaitInfo info = items.get(position);
        View itemView = holder.itemView;
        CircleImageView avatar = itemView.findViewById(R.id.img_avatar);
        ImageLoader2.getInstance().display(avatar, info.getTechAvatarUrl(), R.mipmap.inuse_icon_avatar);
        ((TextView) itemView.findViewById(R.id.tv_serial_no)).setText(info.getSerialNo());
        ((TextView) itemView.findViewById(R.id.tv_room_name)).setText(String.format("%s房", info.getRoomName()));
        ((TextView) itemView.findViewById(R.id.tv_item_name)).setText(String.format("%s (%s)", info.getItemName(), info.getBellName()));
        ((TextView) itemView.findViewById(R.id.tv_wait_time)).setText(info.getIsPlan() == 1 ? "可安排服务"
                : String.format(Locale.CHINA, "还需等待%d分钟", info.getWaitNum()));
        // For `isPlan` 1 the row reads 可安排服务 and the button 安排服务; otherwise a `waitNum` of 5 shows
        // 还需等待5分钟 and the button reads 修改技师.
        TextView changeView = itemView.findViewById(R.id.tv_change);
        changeView.setText(info.getIsPlan() == 1 ? "安排服务" : "修改技师");
        changeView.setOnClickListener(new ClickDispatcher6(14, this, info));
        itemView.setOnClickListener(new ItemClickHandler(14, this, info));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare anonymous holder is enough because the views are looked up again on every bind
        // instead of being cached in the holder.
        return new RecyclerView.ViewHolder(AppUtils2.inflateView(parent, R.layout.item_wait_list, parent, false)) {
        };
    }
}
