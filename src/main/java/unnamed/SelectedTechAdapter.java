/*
 * items is set from outside and read on each bind. Only one view type is used, so every holder
 * made by onCreateViewHolder is a TechHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

/**
 * The techs picked so far, in a row: avatar and serial number.
 */
public final class SelectedTechAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TechSortInfo> items;

    @Override
    public final int getItemCount() {
        // A null list shows no rows, so bind is never called for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TechSortInfo tech = items.get(position);
        // The cast holds because onCreateViewHolder only creates TechHolders.
        TechHolder holder = (TechHolder) viewHolder;
        // The avatar URL and a mipmap resource are passed together to the image loader.
        ImageLoader2.getInstance().display(holder.avatarView, tech.getAvatarUrl(), R.mipmap.inuse_icon_avatar);
        holder.serialNoView.setText(tech.getSerialNo());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TechHolder(AppUtils2.inflateView(parent, R.layout.item_work_sort_tech, parent, false));
    }

    public final class TechHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView serialNoView;

        public TechHolder(View view) {
            super(view);
            // Views are looked up once per holder, not on each bind.
            avatarView = view.findViewById(R.id.img_avatar);
            serialNoView = view.findViewById(R.id.tv_serial_no);
        }
    }
}
