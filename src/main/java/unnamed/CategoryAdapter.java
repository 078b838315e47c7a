/*
 * Keeps a list of categories that a caller assigns straight to the categories field. It draws each
 * category as a row whose background shows its select flag, and turns taps and code calls into a
 * single-selection change. The selection is stored in the items themselves. So selectCategory
 * clears every other flag, notifies listener and redraws the whole list, and selectItem is just a
 * second way into it. Whoever replaces categories must then call notifyDataSetChanged, as
 * CategoryCountCallback does.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ProjectCategoryInfo;

import java.util.List;

/**
 * Categories (ProjectCategoryInfo) in a column with one selected. Tapping a row selects it and
 * reports it to listener; selectCategory does the same from code (the pickers select the "全部"
 * entry they put first).
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are changed in place: selectCategory writes their select flags, so any other holder of
     * this list sees the new selection.
     */
    public List<ProjectCategoryInfo> categories;
    public ItemSelectListener listener;

    /**
     * Marks only position as selected, tells the listener and redraws the rows.
     */
    public final void selectCategory(int position) {
        // A position outside the list is ignored and the selection stays as it was. This includes
        // the -1 (RecyclerView.NO_POSITION) that getAdapterPosition returns for a row that is
        // being removed.
        if (categories == null || position < 0 || position >= categories.size()) {
            return;
        }
        // Example: with three items and position 1, the flags become false, true, false.
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelect(i == position);
        }
        if (listener != null) {
            listener.onItemSelected(position, categories.get(position));
        }
        // Both the old row and the new row change colour, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public final void selectItem(int position) {
        selectCategory(position);
    }

    @Override
    public final int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectCategoryInfo info = categories.get(position);
        TextView nameView = holder.itemView.findViewById(R.id.tv_project);
        nameView.setText(info.getCategoryName());
        holder.itemView.setBackgroundColor(info.isSelect() ? Color.parseColor("#ebf4fe") : Color.WHITE);
        // The position is read when the tap happens, not when the row was bound, so a row that has
        // moved since binding still selects its own item.
        holder.itemView.setOnClickListener(v -> selectCategory(holder.getAdapterPosition()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_select_project, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
