/*
 * A RecyclerView adapter listing service technicians for selection, with the search keyword
 * highlighted in each name. Binding loads the avatar, colors the keyword with the accent color,
 * and shows a status icon whose style depends on multiSelect. Clicks go to ItemClickListener2 with
 * the adapter, position and entry. In single-select mode, binding a selected row fires the
 * selection callback, so the callback runs again every time that row is rebound.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceTechInfo;

import java.util.List;

public final class TechSelectAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ServiceTechInfo> items;
    /**
     * Must be non-null and occur in every nickname text, because it sets the highlight range. For
     * example, text "Amy 07" with keyword "07" colors indices 4 to 6. A missing keyword gives a
     * start of -1, which setSpan rejects.
     */
    public String keyword;
    public ItemSelectListener<ServiceTechInfo> selectionCallback;

    /**
     * When true, both states show checkbox icons; when false, only selected rows show a single
     * check icon.
     */
    public boolean multiSelect;

    @Override
    public final int getItemCount() {
        List<ServiceTechInfo> list = items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ServiceTechInfo info = items.get(index);
        TechViewHolder holder = (TechViewHolder) viewHolder;
        ImageLoader2.getInstance().load(holder.avatarView, info.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
        String text = info.getNickNameAndSerialNo();
        SpannableString spannableText = new SpannableString(text);
        Context context = holder.itemView.getContext();
        Object lock = ColorResources.lock;
        int accentColor = ColorResources.ColorLoader.getColor(context, R.color.colorAccent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(accentColor);
        int start = text.indexOf(keyword);
        int end = text.indexOf(keyword) + keyword.length();
        spannableText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.nameView.setText(spannableText);
        if (info.isSelect()) {
            holder.statusView.setImageResource(multiSelect ? R.mipmap.icon_check_box : R.mipmap.icon_check);
            if (selectionCallback != null && !multiSelect) {
                selectionCallback.onItemSelected(index, info);
            }
        } else {
            // Resource 0 clears the image, so unselected rows in single-select mode show no icon.
            holder.statusView.setImageResource(multiSelect ? R.mipmap.icon_unselected_box : 0);
        }
        holder.itemView.setOnClickListener(new ItemClickListener2(this, index, info, 8));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_accounting_select_tech, parent, false);
        return new TechViewHolder(view);
    }

    public final class TechViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final ImageView statusView;

        public TechViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.img_avatar);
            nameView = view.findViewById(R.id.tv_tech_name);
            statusView = view.findViewById(R.id.img_tech_status);
        }
    }
}
