/*
 * Binds customer records into rows that show a selection box, an avatar, a name, a phone number
 * and a wrapping row of colored tag labels, and adds one load-more footer row after the last
 * record. getItemCount reserves that extra position and getItemViewType gives it the footer type.
 * onCreateViewHolder then builds either the footer or a CustomerViewHolder, and onBindViewHolder
 * fills whichever holder it receives. Row clicks go to ItemClickListener2 along with this adapter,
 * the record and its position.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class CustomerListAdapter2 extends BaseRecyclerAdapter<CustomerInfo> {
    /**
     * Horizontal padding in pixels for every tag label, converted once from 4dp in the
     * constructor.
     */
    public final int tagPadding;
    public final boolean checkboxVisible;
    public boolean multiSelect = false;

    public CustomerListAdapter2(Context context) {
        super(context);
        tagPadding = DensityUtil.dpToPx(context, 4.0F);
        // This is the only place it is assigned, so selection boxes are shown on every customer
        // row.
        checkboxVisible = true;
    }

    @Override
    public final int getItemCount() {
        // A null or empty list gives zero rows and no footer; otherwise the footer adds one row,
        // so 3 records give 4 rows.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the final position gets the footer type: with 3 records, position 3 matches because
        // 3 + 1 equals the count of 4.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is detected by holder class and returns before data.get, whose index would be
        // one past the end of the list at this position.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
            return;
        }
        CustomerViewHolder vh = (CustomerViewHolder) holder;
        CustomerInfo customerInfo = data.get(position);

        vh.selectIcon.setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);
        if (customerInfo.isSelect()) {
            vh.selectIcon.setImageResource(R.mipmap.icon_check_box);
        } else {
            vh.selectIcon.setImageResource(R.mipmap.icon_unselected_box);
        }

        // The listener captures the bind-time position, and passes the constant 5 through
        // unchanged.
        vh.itemView.setOnClickListener(new ItemClickListener2(this, customerInfo, position, 5));
        ImageLoader2.getInstance().load(vh.avatar, customerInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);
        vh.nameView.setText(customerInfo.getNickname());
        // A null or empty phone shows a fixed placeholder text instead of a blank field.
        if (TextUtils.isEmpty(customerInfo.getPhone())) {
            vh.phoneView.setText("(无)");
        } else {
            vh.phoneView.setText(customerInfo.getPhone());
        }
        List<CustomerTag> tags = customerInfo.getTagList();
        // Old tags are cleared before the null check, so a recycled row never keeps tags from an
        // earlier customer, even when the new one has no tag list.
        vh.tagLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (CustomerTag tag : tags) {
            TextView tagView = new TextView(context);
            tagView.setText(tag.getName());
            int color;
            // Types 3, 4 and 2 each pick their own color resource; every other type value falls
            // back to busyBg.
            switch (tag.getType()) {
                case 3:
                    color = R.color.colorPrimary;
                    break;
                case 4:
                    color = R.color.tagBg;
                    break;
                case 2:
                    color = R.color.emptyBg;
                    break;
                default:
                    color = R.color.busyBg;
                    break;
            }
            tagView.setBackgroundResource(R.drawable.shape_upper_bell_bg);
            int fixColor = color;
            // The same color resource sets both the label text color and the tint over the shared
            // background shape.
            tagView.setTextColor(ColorResources.Compat.getColor(context, fixColor));
            tagView.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Compat.getColor(context, fixColor)));
            tagView.setTextSize(11.0F);
            tagView.setPadding(tagPadding, 0, tagPadding, 0);
            vh.tagLayout.addView(tagView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        View root = LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false);
        return new CustomerViewHolder(root);
    }


    /**
     * Looks up the row's child views once per inflated row, so binding only has to set values.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectIcon;
        public final CircleImageView avatar;
        public final TextView nameView;
        public final TextView phoneView;
        public final FlexboxLayout tagLayout;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.img_select);
            avatar = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone_num);
            TextView timeView = itemView.findViewById(R.id.tv_time);
            TextView sourceView = itemView.findViewById(R.id.tv_source);
            tagLayout = itemView.findViewById(R.id.flex_box);

            // Tags flow in a row and wrap onto new lines, with FlexDividerDrawable drawn between
            // tags and after the last one.
            tagLayout.setFlexDirection(FlexDirection.ROW);
            tagLayout.setFlexWrap(FlexWrap.WRAP);
            tagLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE | FlexboxLayout.SHOW_DIVIDER_END);

            tagLayout.setDividerDrawable(new FlexDividerDrawable(itemView.getContext()));
        }
    }
}
