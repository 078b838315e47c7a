/*
 * Binds technicians into selectable item_select_ungrouped_tech rows. Each row shows an avatar, the
 * name with an optional serial number, the category, a group description that is hidden when
 * empty, and a check icon taken from isSelect. A row click goes to an ItemClickListener built with
 * this adapter, the item, its position and the value 11.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

public final class TechSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TechSortInfo> techs;
    public ItemSelectListener<TechSortInfo> itemListener;

    public TechSortAdapter() {}

    public int getItemCount() {
        List<TechSortInfo> infoList = techs;
        return infoList == null ? 0 : infoList.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TechViewHolder(AppUtils2.inflateView(parent, R.layout.item_select_ungrouped_tech, parent, false));
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so techs is non-null here.
        final TechSortInfo info = techs.get(position);
        TechViewHolder vh = (TechViewHolder) holder;
        ImageLoader2.getInstance().display(vh.avatarView, info.getAvatarUrl(), R.mipmap.icon_avatar_default);

        // A nickname "A" with serial "12" gives "A (12)"; an empty serial leaves the nickname
        // alone.
        StringBuilder stringBuilder = new StringBuilder(info.getNickname());
        if (!TextUtils.isEmpty(info.getSerialNo())) {
            stringBuilder.append(" (");
            stringBuilder.append(info.getSerialNo());
            stringBuilder.append(")");
        }
        String name = stringBuilder.toString();
        vh.nameView.setText(name);

        String categoryName = info.getCategoryName();
        vh.categoryView.setText(categoryName);

        vh.groupDescView.setText(info.getGroupDesc());
        // Hidden when the description is empty so the row shows no blank line.
        vh.groupDescView.setVisibility(TextUtils.isEmpty(info.getGroupDesc()) ? View.GONE : View.VISIBLE);

        // Set on every bind because recycled holders keep the previous row's icon.
        if (info.isSelect()) {
            vh.checkStatusView.setImageResource(R.mipmap.icon_check_box);
        } else {
            vh.checkStatusView.setImageResource(R.mipmap.icon_unselected_box);
        }
        // A new listener is made on each bind so it captures the current item and position.
        vh.itemView.setOnClickListener(new ItemClickListener(this, info, position, 11));
    }

    public final class TechViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkStatusView;
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView categoryView;
        public final TextView groupDescView;
        public TechViewHolder(View view) {
            super(view);
            checkStatusView = view.findViewById(R.id.img_check_status);
            avatarView = view.findViewById(R.id.img_avatar);
            nameView = view.findViewById(R.id.tv_name);
            categoryView = view.findViewById(R.id.tv_category);
            groupDescView = view.findViewById(R.id.tv_group_desc);
        }
    }
}
