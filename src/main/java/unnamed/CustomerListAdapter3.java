/*
 * Binds a customer list to a RecyclerView and adds one footer row after the customers. Each
 * customer row shows the avatar, nickname, phone or a placeholder, optional time and channel
 * lines, and a wrapping row of colour-tinted tag labels that is rebuilt on every bind.
 * getItemViewType and onCreateViewHolder share the footer view type, and onBindViewHolder tells
 * the two kinds of row apart by holder class.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.List;

public final class CustomerListAdapter3 extends BaseRecyclerAdapter<CustomerInfo> {
    /**
     * Horizontal padding in pixels for each tag label, converted once from 4dp for the given
     * context.
     */
    public final int padding;
    /**
     * When true, rows show the modify time and channel; when false, both views are GONE and take
     * no space.
     */
    public final boolean showDetails;

    public CustomerListAdapter3(Context context, boolean showDetails) {
        super(context);
        padding = DensityUtil.dpToPx(context, 4);
        this.showDetails = showDetails;
    }

    @Override
    public final int getItemViewType(int position) {
        // the last position is the footer
        if (position + 1 == getItemCount()) {
            // This view type must match the value checked in onCreateViewHolder. With 3 customers
            // the count is 4, so position 3 gets the footer.
            return 1122;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        // An empty or null list yields 0, so not even the footer shows. Otherwise one row is added
        // for the footer, so 5 customers give 6 rows.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders are created only for the footer view type, so this class check selects
        // the same row that getItemViewType marks as the footer.
        if (viewHolder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) viewHolder);
        } else {
            CustomerViewHolder customerViewHolder = (CustomerViewHolder) viewHolder;
            // position is below data.size() here because the only extra position, the last one, is
            // the footer handled above.
            CustomerInfo customerInfo = data.get(position);
            // A new listener is attached on every bind, so it carries this row's customer and
            // position rather than those of a recycled holder.
            customerViewHolder.itemView.setOnClickListener(new ContactClickListener(this, customerInfo, position, 2));
            ImageLoader2.getInstance().displayImageWithDefaultIcon(customerViewHolder.avatar, customerInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);

            customerViewHolder.nameText.setText(customerInfo.getNickname());
            if (showDetails) {
                customerViewHolder.timeText.setText(customerInfo.getModifyTimeMess());
                customerViewHolder.timeText.setVisibility(View.VISIBLE);
                customerViewHolder.sourceText.setText(customerInfo.getChannel());
                customerViewHolder.sourceText.setVisibility(View.VISIBLE);
            } else {
                customerViewHolder.timeText.setVisibility(View.GONE);
                customerViewHolder.sourceText.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty treats null and "" alike, and both show a fixed placeholder
            // instead of a blank line.
            if (TextUtils.isEmpty(customerInfo.getPhone())) {
                customerViewHolder.phoneText.setText("(无)");
            } else {
                customerViewHolder.phoneText.setText(customerInfo.getPhone());
            }

            List<CustomerTag> tagList = customerInfo.getTagList();
            // Clearing comes first because holders are recycled; without it, tags from earlier
            // rows would pile up. It runs before the null check, so a row with no tag list ends
            // with an empty box.
            customerViewHolder.tagBox.removeAllViews();

            if (tagList == null) {
                return;
            }
            for (CustomerTag tag : tagList) {
                TextView textView = new TextView(context);
                textView.setText(tag.getName());
                textView.setBackgroundResource(R.drawable.shape_upper_bell_bg);
                // The tag type picks one colour that is used for both the text and the background
                // tint. Types 4, 2 and 3 each have their own colour, and any other value falls
                // back to busyBg.
                switch (tag.getType()) {
                    case 4:
                        textView.setTextColor(ColorResources.ColorLookup.getColor(context, R.color.tagBg));
                        textView.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorLookup.getColor(context, R.color.tagBg)));
                        break;
                    case 2:
                        textView.setTextColor(ColorResources.ColorLookup.getColor(context, R.color.emptyBg));
                        textView.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorLookup.getColor(context, R.color.emptyBg)));
                        break;
                    case 3:
                        textView.setTextColor(ColorResources.ColorLookup.getColor(context, R.color.colorPrimary));
                        textView.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorLookup.getColor(context, R.color.colorPrimary)));
                        break;
                    default:
                        textView.setTextColor(ColorResources.ColorLookup.getColor(context, R.color.busyBg));
                        textView.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorLookup.getColor(context, R.color.busyBg)));
                        break;
                }
                textView.setTextSize(11);
                textView.setPadding(padding, 0, padding, 0);
                customerViewHolder.tagBox.addView(textView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type other than the footer inflates a customer row without attaching it,
        // because RecyclerView attaches the row itself.
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(viewGroup);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_customer_list, viewGroup, false);
            return new CustomerViewHolder(itemView);
        }

    }

    /**
     * An inner, non-static class, so the constructor can reach the adapter's context for the
     * divider drawable.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView nameText;
        public final TextView phoneText;
        public final TextView timeText;
        public final TextView sourceText;
        public final FlexboxLayout tagBox;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone_num);
            timeText = itemView.findViewById(R.id.tv_time);
            sourceText = itemView.findViewById(R.id.tv_source);
            tagBox = itemView.findViewById(R.id.flex_box);
            // Tags flow left to right and wrap onto new lines, with a divider drawn between tags
            // and after the last one.
            tagBox.setFlexDirection(FlexDirection.ROW);
            tagBox.setFlexWrap(FlexWrap.WRAP);
            tagBox.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE | FlexboxLayout.SHOW_DIVIDER_END);
            FlexDividerDrawable drawable = new FlexDividerDrawable(context);
            tagBox.setDividerDrawable(drawable);
        }
    }
}
