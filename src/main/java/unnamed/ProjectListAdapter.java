/*
 * RecyclerView adapter that lists ProjectSubData entries as selectable rows with an image, a name
 * and up to three price lines. A full bind sets the selection styling, click handler, image, name
 * and prices. A click flips the item's select flag and calls notifyItemChanged with the item as
 * payload, so the payload overload restyles only the selection state. context is captured in
 * onCreateViewHolder and read by both bind paths. An optional listener hears each toggle after the
 * row is notified.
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

public final class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount treats null as an empty list.
     */
    public List<ProjectInfo.ProjectSubData> projects;
    public ItemSelectListener<ProjectInfo.ProjectSubData> listener;
    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so binds see a non-null value.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        return projects == null ? 0 : projects.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind. Otherwise only the first payload is read, as the item
        // passed by the click handler, and only the background, name color, weight and check icon
        // change.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ProjectInfo.ProjectSubData project = (ProjectInfo.ProjectSubData) payloads.get(0);
            ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
            if (project.isSelect()) {
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
                viewHolder.nameText.setTextColor(ColorResources.Api.getColor(context, R.color.colorPrimary));
                viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.nameText.setTextColor(ColorResources.Api.getColor(context, R.color.text3));
                viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = AppUtils2.inflateView(parent, R.layout.item_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectInfo.ProjectSubData project = projects.get(position);
        ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        if (project.isSelect()) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            viewHolder.nameText.setTextColor(ColorResources.Api.getColor(context, R.color.colorPrimary));
            viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewHolder.nameText.setTextColor(ColorResources.Api.getColor(context, R.color.text3));
            viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }

        // Each bind installs a new click listener that replaces the old one, so a recycled row
        // never toggles the item it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The toggle happens before notifying, so the payload rebind reads the new state;
                // the listener then gets the same position and item.
                project.setSelect(!project.isSelect());
                notifyItemChanged(position, project);
                if (listener == null) {
                    return;
                }
                listener.onItemSelected(position, project);
            }
        });

        // The corner size is 4dp converted to pixels for the device density;
        // icon_default_item_cover is passed along with the avatar view and the image URL.
        ImageLoader2.getInstance().load(DensityUtil.dpToPx(context, 4.0F), R.mipmap.icon_default_item_cover, viewHolder.avatar, project.getHeadImageUrl());

        String itemName = project.getItemName();
        viewHolder.nameText.setText(itemName);
        // All six price views are hidden first because holders are recycled and a previous item
        // may have left some visible. An item with no prices keeps them all hidden.
        viewHolder.upperBellTypeText.setVisibility(View.GONE);
        viewHolder.upperBellText.setVisibility(View.GONE);
        viewHolder.projectFirstText.setVisibility(View.GONE);
        viewHolder.projectSecondText.setVisibility(View.GONE);
        viewHolder.upperBellThirdText.setVisibility(View.GONE);
        viewHolder.projectThirdText.setVisibility(View.GONE);

        List<ProjectInfo.ProjectPrice> prices = project.getPriceDetail();
        if (prices == null || prices.isEmpty()) {
            return;
        }
        // At most the first three entries are shown: two entries bind indexes 0 and 1, and five
        // bind 0 to 2. Each entry picks its row by type, so two entries of the same type fill the
        // same row and the later one wins.
        bindPrice(viewHolder, prices.get(0));
        if (prices.size() > 2) {
            bindPrice(viewHolder, prices.get(1));
            bindPrice(viewHolder, prices.get(2));
        } else if (prices.size() > 1) {
            bindPrice(viewHolder, prices.get(1));
        }
    }

    /**
     * Type 1 fills the first row, type 2 the second and type 3 the third; any other type changes
     * nothing. With formatPrice giving "98", num 60 and unit "min", the text is 98元/60min.
     * String.format here uses the default locale.
     */
    public static void bindPrice(ProjectViewHolder viewHolder, ProjectInfo.ProjectPrice price) {
        String text;
        if (price.getType() == 1) {
            viewHolder.upperBellTypeText.setVisibility(View.VISIBLE);
            viewHolder.upperBellTypeText.setText("头钟");
            text = String.format("%s元/%d%s", MoneyFormatter.formatPrice(price.getPrice()), price.getNum(), price.getUnitName());
            viewHolder.projectFirstText.setText(text);
            viewHolder.projectFirstText.setVisibility(View.VISIBLE);
        } else if (price.getType() == 2) {
            viewHolder.upperBellText.setVisibility(View.VISIBLE);
            viewHolder.upperBellText.setText("加钟");
            text = String.format("%s元/%d%s", MoneyFormatter.formatPrice(price.getPrice()), price.getNum(), price.getUnitName());
            viewHolder.projectSecondText.setText(text);
            viewHolder.projectSecondText.setVisibility(View.VISIBLE);
        } else if (price.getType() == 3) {
            viewHolder.upperBellThirdText.setVisibility(View.VISIBLE);
            viewHolder.upperBellThirdText.setText("加项");
            text = String.format("%s元/%d%s", MoneyFormatter.formatPrice(price.getPrice()), price.getNum(), price.getUnitName());
            viewHolder.projectThirdText.setText(text);
            viewHolder.projectThirdText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner class holding the row's views, looked up once per holder rather than on every bind.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatar;
        public final TextView nameText;
        public final TextView upperBellTypeText;
        public final TextView projectFirstText;
        public final TextView upperBellText;
        public final TextView projectSecondText;
        public final ImageView selectedIcon;
        public final TextView upperBellThirdText;
        public final TextView projectThirdText;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            upperBellTypeText = (TextView) itemView.findViewById(R.id.tv_upper_bell_type);
            projectFirstText = (TextView) itemView.findViewById(R.id.tv_project_first);
            upperBellText = (TextView) itemView.findViewById(R.id.tv_upper_bell);
            projectSecondText = (TextView) itemView.findViewById(R.id.tv_project_second);
            selectedIcon = (ImageView) itemView.findViewById(R.id.img_selected);
            upperBellThirdText = (TextView) itemView.findViewById(R.id.tv_upper_bell_third);
            projectThirdText = (TextView) itemView.findViewById(R.id.tv_project_third);
            // The check icon image is set once here; binds only toggle its visibility.
            selectedIcon.setImageResource(R.mipmap.icon_check_box);
        }
    }
}
