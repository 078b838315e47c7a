/*
 * Feeds a RecyclerView with customer rows followed by a single load-more footer row at the last
 * position. The footer is created and bound through the base adapter's createFooter and
 * bindFooter, and its onLoadMore is forwarded to loadMoreListener. Each customer row shows avatar,
 * name and phone, plus time and source only when showDetails is set. It also shows a wrapping flex
 * row of colored tag labels that is rebuilt on every bind. Count and bind both read customerList
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class CustomerListAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<CustomerInfo> customerList;
    public final int tagPadding;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    public ItemSelectListener<CustomerInfo> itemSelectListener;

    public final boolean showDetails;

    public CustomerListAdapter(Context context, boolean showDetails) {
        this.context = context;
        this.showDetails = showDetails;
        // Horizontal tag padding of 4dp, converted once to pixels for this context's display
        // density.
        tagPadding = DensityUtil.dpToPx(context, 4.0F);
    }

    @Override
    public void onLoadMore() {
        // Does nothing when no listener has been assigned.
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }

    /**
     * A null list gives no rows at all, not even a footer. An empty list gives only the footer, a
     * count of 1.
     */
    @Override
    public int getItemCount() {
        // 有数据时多出一项作为 footer
        return customerList == null ? 0 : customerList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position gets view type 1122, which onCreateViewHolder turns into the footer.
        // E.g. with 3 customers the count is 4, so position 3 is the footer.
        if (position + 1 == this.getItemCount())
            return 1122;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are told apart by their class, not by position.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else {
            CustomerViewHolder cHolder = (CustomerViewHolder) holder;
            CustomerInfo customerInfo = customerList.get(position);
            // A fresh click listener is set on each bind so it carries this row's customer and
            // position; the constant 5 is passed through as given.
            cHolder.itemView.setOnClickListener(new ContactClickListener(this, customerInfo, position, 5));
            ImageLoader2.getInstance().display(cHolder.avatarView, customerInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);
            String nickName = customerInfo.getNickname();
            cHolder.nameView.setText(nickName);
            // Visibility is set explicitly in both branches on every bind, since a recycled holder
            // keeps whatever visibility the previous row left.
            if (!showDetails) {
                cHolder.timeView.setVisibility(View.GONE);
                cHolder.sourceView.setVisibility(View.GONE);
            }else{
                String modifyTime = customerInfo.getModifyTimeMess();
                cHolder.timeView.setText(modifyTime);
                cHolder.timeView.setVisibility(View.VISIBLE);

                String channel = customerInfo.getChannel();
                cHolder.sourceView.setText(channel);
                cHolder.sourceView.setVisibility(View.VISIBLE);
            }

            String phone = customerInfo.getPhone();
            cHolder.phoneView.setText(phone);

            List<CustomerTag> tagList = customerInfo.getTagList();

            // Tags are cleared before the null check so a recycled holder never shows the previous
            // customer's tags, even when this customer has none.
            cHolder.tagContainer.removeAllViews();
            if (tagList == null) {
                return;
            }
            for (CustomerTag tag : tagList) {
                TextView textView = new TextView(context);
                textView.setText(tag.getName());
                // 根据type选颜色
                int type = tag.getType();
                // Types 4, 2 and 3 each pick their own color resource, and any other type falls
                // back to busyBg. The one resolved color drives both the text color and the
                // background tint.
                int color;
                if (type == 4) {
                    color = R.color.tagBg;
                } else if (type == 2) {
                    color = R.color.emptyBg;
                } else if (type == 3) {
                    color = R.color.colorPrimary;
                } else {
                    color = R.color.busyBg;
                }
                textView.setBackgroundResource(R.drawable.shape_upper_bell_bg);
                textView.setTextColor(ColorCompat.Resolver.getColor(context, color));
                textView.setBackgroundTintList(ColorStateList.valueOf(ColorCompat.Resolver.getColor(context, color)));
                // 字体大小
                textView.setTextSize(11.0F);
                // The size 11 above is in scaled pixels, as setTextSize(float) uses sp. Only the
                // left and right sides get tagPadding.
                textView.setPadding(tagPadding, 0, tagPadding, 0);
                cHolder.tagContainer.addView(textView);
            }
        }
    }

    /**
     * Inner, non-static holder, so it can read the outer adapter's context for the divider
     * drawable. The flex container is set up once per holder rather than per bind, so binds only
     * remove and add tag views.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView phoneView;
        public final FlexboxLayout tagContainer;
        public final TextView timeView;
        public final TextView sourceView;

        public  CustomerViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.phoneView = itemView.findViewById(R.id.tv_phone_num);
            this.tagContainer = itemView.findViewById(R.id.flex_box);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.sourceView = itemView.findViewById(R.id.tv_source);
            // 横向排列，可换行
            tagContainer.setFlexDirection(FlexDirection.ROW);
            tagContainer.setFlexWrap(FlexWrap.WRAP);
            // 分隔线
            tagContainer.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE | FlexboxLayout.SHOW_DIVIDER_END);
            tagContainer.setDividerDrawable(new FlexDividerDrawable(context));
        }
    }
}
