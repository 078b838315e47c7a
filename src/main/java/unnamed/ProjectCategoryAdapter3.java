/*
 * Lists project categories in a RecyclerView where the selected category is highlighted and
 * reported to a listener. selectCategory stores which index is selected in the items' flags.
 * Binding reads those flags, painting the selected row light blue and passing it to
 * itemClickListener, and painting the other rows white. Each row's click goes to
 * AdapterClickListener along with its bound position.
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

public final class ProjectCategoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ProjectCategoryInfo> categories;
    public ItemSelectListener<ProjectCategoryInfo> itemClickListener;

    /**
     * Clears the flag on every other item, so at most one category is selected, and an
     * out-of-range position leaves none selected; nothing here refreshes the views, so the new
     * highlight appears only when rows are bound again.
     */
    public final void selectCategory(int position) {
        for (int i = 0; i < this.categories.size(); i++) {
            if (i == position) {
                this.categories.get(i).setSelect(true);
            } else {
                this.categories.get(i).setSelect(false);
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (this.categories == null) {
            return 0;
        }
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProjectCategoryInfo categoryInfo = this.categories.get(position);
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        if (categoryInfo.isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            // The listener fires each time the selected row is bound, including rebinds during
            // scrolling, and not only on user clicks.
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemSelected(position, categoryInfo);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.nameText.setText(categoryInfo.getCategoryName());
        // The click handler keeps the bind-time position, so it stays valid only while the list
        // order is unchanged.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_select_project,
                viewGroup, false));
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public CategoryViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tv_project);
        }
    }
}
