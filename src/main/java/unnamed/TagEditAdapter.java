/*
 * Lists customer tags as rows showing a name and description, with a check box in mode 1 and a
 * next arrow in every other mode. The tags, mode and tagClickListener fields are public and set
 * from outside; they are read at bind time, so changes only appear once rows are rebound. A row
 * click goes to ItemClickListener with this adapter, the tag, its position and the constant 2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerTag;

import java.util.List;

public final class TagEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CustomerTag> tags;
    public int mode;
    public ItemSelectListener<CustomerTag> tagClickListener;

    @Override
    public final int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerTag tag = tags.get(position);
        TagViewHolder viewHolder = (TagViewHolder) holder;
        viewHolder.nameView.setText(tag.getName());
        viewHolder.descriptionView.setText(tag.getDescription());
        // Exactly one of the two icons is visible: the check box in mode 1, and the arrow for any
        // other value, including 0.
        if (mode == 1) {
            viewHolder.checkStatus.setVisibility(View.VISIBLE);
            viewHolder.nextArrow.setVisibility(View.GONE);
        } else {
            viewHolder.checkStatus.setVisibility(View.GONE);
            viewHolder.nextArrow.setVisibility(View.VISIBLE);
        }
        // The check image follows isSelect in every mode, even while the check box is hidden.
        if (tag.isSelect()) {
            viewHolder.checkStatus.setImageResource(R.mipmap.icon_check_box);
        } else {
            viewHolder.checkStatus.setImageResource(R.mipmap.icon_unselected_box);
        }
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, tag, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, since viewType is not consulted.
        View view = AppUtils2.inflateView(parent, R.layout.item_tag_custom_edit, parent, false);

        return new TagViewHolder(view);
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkStatus;
        public final TextView nameView;
        public final TextView descriptionView;
        public final ImageView nextArrow;

        public TagViewHolder(View root) {
            super(root);
            checkStatus = root.findViewById(R.id.img_check_status);
            nameView = root.findViewById(R.id.tv_name);
            descriptionView = root.findViewById(R.id.tv_description);
            nextArrow = root.findViewById(R.id.img_label_next);
        }
    }

}
