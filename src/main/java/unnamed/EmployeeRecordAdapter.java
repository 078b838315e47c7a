/*
 * Lists employees with the same row layout, holder and trailing load-more footer as
 * EmployeeAdapter. It shows only the nickname, and fills the last text with the role or, for
 * resignation records, with the resignation time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * Employees of one role, or resignation records (resign true, which show the resignation time
 * instead of the role). A tap reports the row to itemCallback.
 */
public final class EmployeeRecordAdapter extends BaseRecyclerAdapter<EmployeeInfo> {
    public final boolean resign;

    public EmployeeRecordAdapter(Context context, boolean resign) {
        super(context);
        this.resign = resign;
    }

    @Override
    public final int getItemCount() {
        // Adds one slot for the footer when there is data; an empty or null list shows nothing,
        // not even the footer.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is the footer: with 5 records, position 5 gets type 1122.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
            return;
        }
        EmployeeAdapter.EmployeeViewHolder vh = (EmployeeAdapter.EmployeeViewHolder) holder;
        EmployeeInfo info = data.get(position);
        ImageLoader2.getInstance().load(vh.avatar, info.getAvatarUrl(), R.mipmap.icon_avatar_default);
        vh.nameView.setText(info.getNickname());
        vh.phoneView.setText(info.getPhone());
        // With resign true, a time string t is shown as "t 离职".
        vh.roleView.setText(resign ? String.format("%s 离职", info.getDimissionTime()) : info.getRoleStr());
        // itemCallback is read at click time, so it can be set after binding; clicks before it is
        // set do nothing.
        vh.itemView.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onItemSelected(position, info);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        return new EmployeeAdapter.EmployeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_employee, parent, false));
    }
}
