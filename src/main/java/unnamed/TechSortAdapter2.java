/*
 * Recycler adapter over techList: each row inflates item_work_sort_tech into a TechHolder.
 * onBindViewHolder picks a background drawable from the tech's status, loads the avatar with a
 * placeholder and shows the serial number. No click handling is set, so rows only display.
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
 * The techs of one rotation group in a row of the overview, in rotation order: avatar and serial
 * number on a background by status (1 free, 2 busy, 3 rest, 4 stopped, 5 off work, 6 kept, 7 leave).
 */
public final class TechSortAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TechSortInfo> techList;

    @Override
    public final int getItemCount() {
        // A null list gives no rows.
        return techList == null ? 0 : techList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TechSortInfo tech = techList.get(position);
        TechHolder holder = (TechHolder) viewHolder;
        int background;
        // Status 1 has no case and falls to default along with any unknown code, so free techs and
        // unexpected values share the empty background; e.g. status 9 shows empty and status 3
        // shows rest.
        switch (tech.getStatus()) {
            case 2:
                background = R.drawable.layer_work_sort_busy;
                break;
            case 3:
                background = R.drawable.layer_work_sort_rest;
                break;
            case 4:
                background = R.drawable.layer_work_sort_stop;
                break;
            case 5:
                background = R.drawable.layer_work_sort_offwork;
                break;
            case 6:
                background = R.drawable.layer_work_sort_stay;
                break;
            case 7:
                background = R.drawable.layer_work_sort_leave;
                break;
            default:
                background = R.drawable.layer_work_sort_empty;
                break;
        }
        // Every branch assigns a drawable, so a recycled row never keeps the background of its
        // previous tech.
        holder.itemView.setBackgroundResource(background);
        ImageLoader2.getInstance().display(holder.avatarView, tech.getAvatarUrl(), R.mipmap.inuse_icon_avatar);
        holder.serialNoView.setText(tech.getSerialNo());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching the row to the recycler.
        return new TechHolder(AppUtils2.inflateView(parent, R.layout.item_work_sort_tech, parent, false));
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class TechHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView serialNoView;

        public TechHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.img_avatar);
            serialNoView = view.findViewById(R.id.tv_serial_no);
        }
    }
}
