/*
 * RecyclerView adapter for project items, each shown with an image, a name, a selection state and
 * up to three price rows. Tapping a row toggles its selection and posts a change with the item as
 * payload. The payload overload then restyles only the selection, and the optional listener is
 * told. The context is captured when the first holder is created and is used later for colors and
 * dp sizes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

public final class ProjectAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until onCreateViewHolder has run; bind code depends on it.
     */
    public Context context;
    /**
     * Optional; the click handler skips it when null.
     */
    public ItemSelectListener<ProjectInfo.ProjectSubData> clickListener;

    /**
     * A null list counts as empty in getItemCount.
     */
    public List<ProjectInfo.ProjectSubData> items;

    /**
     * Price type 1, 2 or 3 fills the matching label and text pair; other types change nothing.
     * Example: formatted price "98", num 60, unit "min" gives "98元/60min". A later entry of the
     * same type overwrites the earlier one's text.
     */
    public static void bindPriceDetail(ProjectViewHolder holder, ProjectInfo.ProjectPrice priceDetail) {
        if (priceDetail.getType() == 1) {
            holder.upperBellTypeText.setVisibility(View.VISIBLE);
            holder.upperBellTypeText.setText("头钟");
            String US = "%s元/%d%s";
            String string = String.format(US, MoneyFormatter.format(priceDetail.getPrice()),
                    priceDetail.getNum(), priceDetail.getUnitName());
            holder.projectFirstText.setText(string);
            holder.projectFirstText.setVisibility(View.VISIBLE);
        } else if (priceDetail.getType() == 2) {
            holder.upperBellText.setVisibility(View.VISIBLE);
            holder.upperBellText.setText("加钟");
            String US2 = "%s元/%d%s";
            String string = String.format(US2, MoneyFormatter.format(priceDetail.getPrice()),
                    priceDetail.getNum(), priceDetail.getUnitName());
            holder.projectSecondText.setText(string);
            holder.projectSecondText.setVisibility(View.VISIBLE);
        } else if (priceDetail.getType() == 3) {
            holder.upperBellThirdText.setVisibility(View.VISIBLE);
            holder.upperBellThirdText.setText("加项");
            String US = "%s元/%d%s";
            String string = String.format(US, MoneyFormatter.format(priceDetail.getPrice()),
                    priceDetail.getNum(), priceDetail.getUnitName());
            holder.projectThirdText.setText(string);
            holder.projectThirdText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // With no payload a full bind runs. Otherwise only the first payload is used, and it must
        // be a ProjectSubData, as the click handler posts; image, name and prices stay untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            ProjectInfo.ProjectSubData bean = (ProjectInfo.ProjectSubData) payloads.get(0);
            ProjectViewHolder holder = (ProjectViewHolder) viewHolder;
            if (bean.isSelect()) {
                holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
                Object lock = ColorCompat.LOCK;
                holder.nameText.setTextColor(
                        ColorCompat.Impl.getColor(this.context, R.color.colorPrimary));
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.selectedImage.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                Object lock = ColorCompat.LOCK;
                holder.nameText.setTextColor(ColorCompat.Impl.getColor(this.context, R.color.text3));
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.selectedImage.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured from the parent here, before any bind.
        context = parent.getContext();
        View view = AppUtils2.inflateView(parent, R.layout.item_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Items is non-null here, since getItemCount only returns a count above zero when the list
        // exists.
        final ProjectInfo.ProjectSubData item = this.items.get(position);

        ProjectViewHolder holder = (ProjectViewHolder) viewHolder;

        if (item.isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            Object lock = ColorCompat.LOCK;
            holder.nameText.setTextColor(
                    ColorCompat.Impl.getColor(this.context, R.color.colorPrimary));
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            Object lock = ColorCompat.LOCK;
            holder.nameText.setTextColor(ColorCompat.Impl.getColor(this.context, R.color.text3));
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.selectedImage.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is toggled before notifying, so the payload bind sees the new state.
                // The position is the one captured when this holder was bound.
                item.setSelect(!item.isSelect());
                // Passing the item as payload sends the refresh to the partial-bind overload.
                notifyItemChanged(position, item);
                if (clickListener == null) {
                    return;
                }
                clickListener.onItemSelected(position, item);
            }
        });


        // A 4dp corner radius, converted to pixels for the image loader.
        int defaultCornerRadius = DensityUtil.dpToPx(this.context, 4.0f);
        ImageLoader2 imageLoader = ImageLoader2.getInstance();
        int placeHolderResId = R.mipmap.icon_default_item_cover;
        ImageView imageView = holder.avatarImage;
        String headImageUrl = item.getHeadImageUrl();
        imageLoader.load(defaultCornerRadius, placeHolderResId, imageView, headImageUrl);
        String itemName = item.getItemName();
        holder.nameText.setText(itemName);
        // All price views are hidden first because holders are recycled; bindPriceDetail shows
        // only the ones matching the entries' types.
        holder.upperBellTypeText.setVisibility(View.GONE);
        holder.upperBellText.setVisibility(View.GONE);
        holder.projectFirstText.setVisibility(View.GONE);
        holder.projectSecondText.setVisibility(View.GONE);
        holder.upperBellThirdText.setVisibility(View.GONE);
        holder.projectThirdText.setVisibility(View.GONE);
        List<ProjectInfo.ProjectPrice> priceDetail = item.getPriceDetail();
        // At most the first three entries are used. Example: size 1 binds index 0; size 2 binds 0
        // and 1; size 5 binds 0, 1 and 2.
        if (priceDetail != null && !priceDetail.isEmpty()) {
            bindPriceDetail(holder, priceDetail.get(0));
            if (priceDetail.size() > 2) {
                bindPriceDetail(holder, priceDetail.get(1));
                bindPriceDetail(holder, priceDetail.get(2));
            } else if (priceDetail.size() > 1) {
                bindPriceDetail(holder, priceDetail.get(1));
            }
        }

    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatarImage;
        public final TextView nameText;
        public final TextView upperBellTypeText;
        public final TextView projectFirstText;
        public final TextView upperBellText;
        public final TextView projectSecondText;
        public final ImageView selectedImage;
        public final TextView upperBellThirdText;
        public final TextView projectThirdText;

        public ProjectViewHolder(View view) {
            super(view);
            this.avatarImage = view.findViewById(R.id.img_avatar);
            this.nameText = view.findViewById(R.id.tv_project_name);
            this.upperBellTypeText = view.findViewById(R.id.tv_upper_bell_type);
            this.projectFirstText = view.findViewById(R.id.tv_project_first);
            this.upperBellText = view.findViewById(R.id.tv_upper_bell);
            this.projectSecondText = view.findViewById(R.id.tv_project_second);
            this.selectedImage = view.findViewById(R.id.img_selected);
            this.upperBellThirdText = view.findViewById(R.id.tv_upper_bell_third);
            this.projectThirdText = view.findViewById(R.id.tv_project_third);
            // The check image is set once here; bind only toggles its visibility.
            this.selectedImage.setImageResource(R.mipmap.icon_check_box);
        }

    }
}
