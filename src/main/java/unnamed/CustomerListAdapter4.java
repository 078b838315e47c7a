/*
 * Binds a list of CustomerInfo records to RecyclerView rows and adds one footer row after the last
 * record whenever the list is non-empty. getItemCount and getItemViewType together reserve the
 * final position for the footer, which has view type 1122. onCreateViewHolder inflates either the
 * footer or an item_customer_list row for that type. onBindViewHolder fills a customer row from
 * data.get(position) with a selection image controlled by the public showCheckBox flag, the
 * avatar, the name, the phone and a wrapping row of coloured tag labels.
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

public final class CustomerListAdapter4 extends BaseRecyclerAdapter<CustomerInfo> {
    public boolean showCheckBox = false; //选择框
    public boolean multiSelect = false;

    /**
     * Horizontal padding in pixels for each tag label, computed once in the constructor from 4dp,
     * so the pixel value depends on screen density.
     */
    public final int tagSpacing;
    /**
     * Final and set to false by the only constructor, so onBindViewHolder always takes the branch
     * that hides the time and source views.
     */
    public final boolean showExtraInfo;

    /**
     * Caches a row's child views so binding does not search the layout again. The constructor also
     * sets the tag container to lay labels out in wrapping rows, with a divider between labels and
     * one after the last.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView selectImage;
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView timeView;
        public final TextView sourceView;
        public final FlexboxLayout tagLayout;

        public CustomerViewHolder(View view) {
            super(view);
            selectImage = (ImageView) view.findViewById(R.id.img_select);
            avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.tv_name);

            phoneView = (TextView) view.findViewById(R.id.tv_phone_num);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            sourceView = (TextView) view.findViewById(R.id.tv_source);

            tagLayout = (FlexboxLayout) view.findViewById(R.id.flex_box);
            tagLayout.setFlexDirection(FlexDirection.ROW);
            tagLayout.setFlexWrap(FlexWrap.WRAP);
            tagLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE | FlexboxLayout.SHOW_DIVIDER_END);
            tagLayout.setDividerDrawable(new FlexDividerDrawable(view.getContext()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 customers getItemCount is 4, so positions 0–2 get type 0 and position 3, the last
        // one, gets 1122; onCreateViewHolder checks for the same constant.
        if (position + 1 == getItemCount()) {
            return 1122;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no footer is shown on its own; otherwise one
        // extra row is counted for the footer.
        if (data == null || data.isEmpty()) {
            return 0;
        } else {
            return data.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are recognised by holder class rather than by position. Every other holder
        // is cast to CustomerViewHolder, and position can index data directly because the footer
        // is always the last row.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
        } else {
            CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
            final CustomerInfo customerBean = data.get(position);
            viewHolder.selectImage.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            // The image is set in both branches because holders are recycled and may still show
            // the previous customer's state.
            if (customerBean.isSelect()) {
                viewHolder.selectImage.setImageResource(R.mipmap.icon_check_box);
            } else {
                viewHolder.selectImage.setImageResource(R.mipmap.icon_unselected_box);
            }
            // A new listener is attached on each bind so it captures this row's customer and
            // position rather than those a recycled holder was last bound to.
            viewHolder.itemView.setOnClickListener(new CouponToggleListener(this, customerBean, position, 2));
            ImageLoader2.get().display(viewHolder.avatarView, customerBean.getAvatarUrl(), R.mipmap.icon_avatar_default);
            viewHolder.nameView.setText(customerBean.getNickname());
            if (showExtraInfo) {
                viewHolder.timeView.setText(customerBean.getModifyTimeMess());
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.sourceView.setText(customerBean.getChannel());
                viewHolder.sourceView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
                viewHolder.sourceView.setVisibility(View.GONE);
            }
            // A null or empty phone shows a fixed placeholder instead of a blank field.
            if (TextUtils.isEmpty(customerBean.getPhone())) {
                viewHolder.phoneView.setText("(无)");
            } else {
                viewHolder.phoneView.setText(customerBean.getPhone());
            }

            List<CustomerTag> customerTags = customerBean.getTagList();
            // Old tag views are removed before the null check, so a recycled row never keeps a
            // previous customer's tags even when this customer has none.
            viewHolder.tagLayout.removeAllViews();
            if (customerTags == null) {
                return;
            }
            for (CustomerTag customerTag : customerTags) {
                TextView textView = new TextView(context);
                textView.setText(customerTag.getName());

                // Tag type picks the colour: 4 gives tagBg, 2 gives emptyBg, 3 gives colorPrimary,
                // and any other value falls back to busyBg, so type 1 renders as busyBg.
                int colorRes = R.color.busyBg;
                if (customerTag.getType() == 4) {
                    colorRes = R.color.tagBg;
                } else if (customerTag.getType() == 2) {
                    colorRes = R.color.emptyBg;
                } else if (customerTag.getType() == 3) {
                    colorRes = R.color.colorPrimary;
                }

                textView.setBackgroundResource(R.drawable.shape_upper_bell_bg);
                // The same colour is used for the text and as the tint of the shared background
                // shape, so one colour value styles the whole label.
                textView.setTextColor(ColorResources.Resolver.getColor(context, colorRes));
                textView.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Resolver.getColor(context, colorRes)));
                // The single-argument setTextSize is read in sp, so tag text scales with the
                // user's font-size setting.
                textView.setTextSize(11);
                int padding = tagSpacing;
                textView.setPadding(padding, 0, padding, 0); //左右边留点空
                viewHolder.tagLayout.addView(textView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        } else {
            // Inflating against parent with attachToRoot false gives the row layout params from
            // the RecyclerView without adding it; RecyclerView attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false);
            return new CustomerViewHolder(view);
        }
    }

    public CustomerListAdapter4(Context context) {
        super(context);
        tagSpacing = DensityUtil.dpToPx(context, 4.0F);
        showExtraInfo = false;
    }
}
