/*
 * Shows project categories as a single-choice list. The selected row gets a highlight background
 * and is reported to the select listener each time it is bound, and every row gets a click handler
 * carrying its position. selectItem only changes the data flags, so the caller must refresh the
 * adapter for the highlight to move.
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

public final class ProjectCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so nothing is bound.
     */
    public List<ProjectCategoryInfo> mDatas;
    public ItemSelectListener<ProjectCategoryInfo> itemSelectListener;

    public final class ProjectCategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ProjectCategoryViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.tv_project);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProjectCategoryInfo info = mDatas.get(position);
        ProjectCategoryViewHolder projectCategoryViewHolder = (ProjectCategoryViewHolder) holder;

        // The listener fires on bind rather than on click, so it is called again whenever the
        // selected row is rebound, for example while scrolling.
        if (info.isSelect()) {
            projectCategoryViewHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(position, info);
            }
        } else {
            projectCategoryViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        projectCategoryViewHolder.nameView.setText(info.getCategoryName());
        // A new ClickRouter is made on each bind so that it carries the row's current position.
        projectCategoryViewHolder.itemView.setOnClickListener(new ClickRouter(this, position, 3));
    }

    public void selectItem(int position) {
        // Every item's flag is written, so at most one item stays selected; a position out of
        // range clears all selections.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == position) {
                mDatas.get(i).setSelect(true);

            } else {
                mDatas.get(i).setSelect(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflateView = AppUtils2.inflateView(viewGroup, R.layout.item_select_project, viewGroup, false);
        ProjectCategoryViewHolder myViewHolder = new ProjectCategoryViewHolder(inflateView);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
