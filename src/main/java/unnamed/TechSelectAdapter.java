/*
 * RecyclerView adapter listing service techs, each with an avatar, serial number and idle or busy
 * badge. Tapping a row marks it as the only selected tech and rebinds every row. Binding a
 * selected row reports it to itemClickListener, so the listener fires on each bind of that row,
 * not only on the tap. getItemCount treats a null list as empty, but selectItem and binding expect
 * techs to be set.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceTechInfo;

import java.util.List;

@Deprecated
public final class TechSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ServiceTechInfo> techs;
    public ItemSelectListener<ServiceTechInfo> itemClickListener;

    /**
     * Sets the flag on every item, true only at position; a position outside the list clears all
     * selections.
     */
    public final void selectItem(int position) {
        for (int i = 0; i < techs.size(); ++i) {
            if (i == position)
                techs.get(i).setSelect(true);
            else
                techs.get(i).setSelect(false);
        }
    }

    @Override
    public int getItemCount() {
        return techs == null ? 0 : techs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ServiceTechInfo serviceTechInfo = techs.get(position);
        TechViewHolder holder = (TechViewHolder) viewHolder;
        // The selected row gets a light blue background and the others white, so every bind
        // repaints the highlight.
        if (serviceTechInfo.isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            // The listener is called from binding, so it runs again whenever the selected row is
            // rebound or scrolled back into view.
            if (itemClickListener != null)
                itemClickListener.onItemSelected(position, serviceTechInfo);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Status 1 shows the idle badge, and every other status value shows the busy one.
        if (serviceTechInfo.getStatus() == 1) {
            holder.status.setText("闲");
            holder.status.setBackgroundResource(R.drawable.shape_circle_idle);
        } else {
            holder.status.setText("忙");
            holder.status.setBackgroundResource(R.drawable.shape_circle_busy);
        }

        ImageLoader2.getInstance().display(holder.avatar, serviceTechInfo.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
        // The serial number, not a personal name, is shown in the name field.
        String techName = serviceTechInfo.getSerialNo();
        holder.name.setText(techName);
        // The click listener captures the position from this bind, which stays correct because
        // every tap rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(position);
                // A full data set change repaints all highlights and triggers the listener call
                // for the newly selected row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils2.inflateView(parent, R.layout.item_select_tech, parent, false);
        return new TechViewHolder(itemView);
    }

    public final class TechViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView name;
        public final TextView status;

        public TechViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_tech_name);
            status = (TextView) itemView.findViewById(R.id.tv_tech_status);
        }
    }
}
