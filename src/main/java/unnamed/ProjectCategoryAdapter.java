/*
 * Keeps the category list it is given and changes the selection flags on those same items. When
 * the list is non-empty, setData makes sure one row is selected. Every bind of the selected row
 * reports it to listener. A tap makes the tapped row the only selected one and rebinds everything.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

/**
 * Project categories in a column, one selected (the first when the list arrives). Binding the
 * selected row, and tapping a row, reports it to listener, which shows that category's projects.
 */
public final class ProjectCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProjectInfo> categories;
    public ItemSelectListener listener;

    public final void setData(List<ProjectInfo> list) {
        categories = list;
        if (list != null && !list.isEmpty()) {
            boolean selected = false;
            for (ProjectInfo info : list) {
                selected |= info.isSelect();
            }
            // The first item is marked only when no item arrives selected, so a selection carried
            // in the data is kept; for example, flags false, true, false stay as they are.
            if (!selected) {
                list.get(0).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectInfo info = categories.get(position);
        TextView nameView = holder.itemView.findViewById(R.id.tv_project);
        nameView.setText(info.getCategoryName());
        if (info.isSelect()) {
            // Both branches set a background because holders are recycled and would otherwise keep
            // a previous row's highlight.
            holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            if (listener != null) {
                listener.onItemSelected(position, info);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // position is the bind-time position captured by the lambda; the full rebind after each
        // tap refreshes it for every row.
        holder.itemView.setOnClickListener(v -> {
            for (int i = 0; i < categories.size(); i++) {
                // Every flag is rewritten, so exactly one item is selected after a tap.
                categories.get(i).setSelect(i == position);
            }
            // Reported at once: a report from the bind runs inside this list's layout, where the
            // listener's refresh of another list is lost.
            if (listener != null) {
                listener.onItemSelected(position, categories.get(position));
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_select_project, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
