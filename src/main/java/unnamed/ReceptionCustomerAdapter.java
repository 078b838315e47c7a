/*
 * Backs the reception dialog's list of waiting customers, with one footer row after them built and
 * bound by the FooterLoadMoreAdapter helpers. A full bind fills the avatar, the name, the techs
 * and the countdown, and attaches the tap handler. A bind with any payload only rewrites the
 * countdown text, so a per-second payload update leaves the rest of the row alone.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.ReceptionCustomer;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Customers waiting to be received: name, the techs they asked for and the time left. A row still
 * waiting (status 0) is redrawn with the payload "time" every second; a tap reports the customer
 * to itemCallback.
 */
public final class ReceptionCustomerAdapter extends BaseRecyclerAdapter<ReceptionCustomer> {

    public ReceptionCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // A null or empty list shows no footer either; otherwise there is one extra row, so 3
        // customers give 4 rows.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer, type 1122: with 3 customers, position 3 is the
        // footer and positions 0 to 2 are customers.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload takes this path, whatever it contains. The instanceof check keeps
        // the footer out, because its position equals data.size() and data.get would run past the
        // end of the list.
        if (!payloads.isEmpty() && holder instanceof CustomerViewHolder) {
            bindTime((CustomerViewHolder) holder, data.get(position));
            return;
        }
        // An empty payload, or a payload aimed at the footer, falls back to a full bind.
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
            return;
        }
        CustomerViewHolder vh = (CustomerViewHolder) holder;
        ReceptionCustomer customer = data.get(position);
        ImageLoader2.getInstance().load(vh.avatar, customer.getAvatarUrl(), R.mipmap.icon_avatar_default);
        vh.nameView.setText(customer.getReceiverName());
        vh.techView.setText(customer.getTechNames());
        bindTime(vh, customer);
        // The listener is replaced on every full bind and reports the position and customer from
        // that bind.
        vh.itemView.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onItemSelected(position, customer);
            }
        });
    }

    /** The waiting time left, as minutes and seconds; 已结束 once it ran out or was handled. */
    public final void bindTime(CustomerViewHolder vh, ReceptionCustomer customer) {
        // Any status other than the initial one shows the ended text and skips the countdown math.
        if (customer.getStatus() != CustomerReceptionDialog.INITIAL_STATE) {
            vh.timeView.setText("已结束");
            return;
        }
        // Refreshes the customer's remaining time before it is read, so every per-second bind
        // shows the current value.
        customer.calculateTime();
        // The remaining time is read as milliseconds: 125000 gives 125 seconds, shown as 02:05.
        // Past 99 minutes the minutes field grows to three digits.
        long seconds = customer.getTempTime() / 1000;
        vh.timeView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        return new CustomerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reception_customer, parent, false));
    }

    /**
     * Holds the four row views, each looked up once when the row is created.
     */
    public static final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameView;
        public final TextView techView;
        public final TextView timeView;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            techView = itemView.findViewById(R.id.tv_tech);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
