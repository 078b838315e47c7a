/*
 * RecyclerView adapter for tech groups. Each row shows the group name, a check mark when the group
 * is selected, and a click listener built from the row position and code 5. Binding a selected row
 * notifies the select listener. selectItem changes the flags without redrawing any rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.GroupInfo;

import java.util.List;

public final class TechGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GroupInfo> groups;
    public ItemSelectListener<GroupInfo> selectListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_tech_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupInfo data = groups.get(position);
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        // A selected item is reported to the listener, when one is set; the row is bound either way.
        if (data.isSelect()) {
            if (selectListener != null) {
                // Because this runs on every bind, the listener is called again each time a
                // selected row is rebound, for example after scrolling.
                selectListener.onItemSelected(position, data);
            }
        }
        groupViewHolder.checkView.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

        String labelName = data.getName();
        groupViewHolder.nameView.setText(labelName);

        // The position is captured at bind time, so the listener keeps that value until the row is
        // bound again.
        groupViewHolder.itemView.setOnClickListener(new AdapterClickListener(TechGroupAdapter.this, position, 5));
    }

    /**
     * Marks only the group at position as selected.
     */
    public final void selectItem(int position) {
        // All other flags are cleared, so a position outside the list leaves no group selected.
        // groups must be set before this call, and the caller must notify the adapter for the rows
        // to redraw.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelect(i == position);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty rather than failing.
        return groups == null ? 0 : groups.size();
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView checkView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_group_name);
            checkView = itemView.findViewById(R.id.img_select);
        }
    }
}
