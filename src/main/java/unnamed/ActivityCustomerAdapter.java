/*
 * Lists an activity's customers in a RecyclerView with one trailing footer row. The last position
 * is always the footer, which the base class creates and binds. Every other position maps directly
 * onto data. Row clicks go to itemCallback when one is set.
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
import com.garvono.shop.share.bean.activity.CustomerDetail;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * Customers of one activity with their participation count, followed by a load-more footer.
 */
public final class ActivityCustomerAdapter extends BaseRecyclerAdapter<CustomerDetail> {

    public ActivityCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // Adds one slot for the footer. A null or empty list gives 0, so the footer never shows on
        // its own. For example, 3 customers give 4 items.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 3 customers, position 3 is the footer (type 1122) and positions 0 to 2 are customer
        // rows.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders return before data.get, whose index would be one past the end of the
        // list.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        CustomerDetail customer = data.get(position);
        View item = holder.itemView;
        ImageLoader2.getInstance().loadAvatar((ImageView) item.findViewById(R.id.avatar), customer.getAvatarUrl());
        ((TextView) item.findViewById(R.id.tv_name)).setText(customer.getNickname());
        ((TextView) item.findViewById(R.id.tv_phone_num)).setText(customer.getPhone());
        ((TextView) item.findViewById(R.id.tv_time)).setText("参与" + (customer.getParticipationNum() == null ? 0 : customer.getParticipationNum()) + "次");
        // The lambda captures this bind's position and customer, and a click reports exactly
        // those.
        item.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onItemSelected(position, customer);
            }
        });
    }
}
