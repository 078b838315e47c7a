/*
 * Shows one customer's details in a RecyclerView. Position 0 is a header with the profile,
 * spending totals and coloured tags. One row per pay order follows, and a footer from
 * FooterLoadMoreAdapter comes last. getItemCount, getItemViewType and onCreateViewHolder share
 * this layout: view type 0 is the header, 1122 the footer and 1 an order row. customerInfo and
 * payOrders are public fields that callers set directly. onLoadMore forwards to loadMoreListener
 * when it is set.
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
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;
import java.util.Locale;

public final class CustomerDetailAdapter2 extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {

    public final Context context;
    public CustomerInfo customerInfo;
    public List<PayOrderInfo> payOrders;
    public ItemSelectListener<PayOrderInfo> payOrderCallback;
    /**
     * Horizontal padding of each tag label: 4dp converted to pixels once, in the constructor.
     */
    public final int itemPadding;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public CustomerDetailAdapter2(Context context) {
        this.context = context;
        itemPadding = DensityUtil.dpToPx(this.context, 4.0f);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;

    @Override
    public void onLoadMore() {
        if (null != loadMoreListener) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // With no order list, only the header is counted (1). Otherwise the count is header plus
        // orders plus footer: 3 orders give 5 items, with position 0 the header, 1 to 3 the orders
        // and 4 the footer. An empty list gives 2.
        return payOrders == null ? 1 : payOrders.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with a count of 1 position 0 is the header and not the
        // footer.
        if (0 == position) {
            return TYPE_HEADER;
        } else if (position + 1 == getItemCount()) {
            // Footer view type; onCreateViewHolder maps this value to createFooter.
            return 1122;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding is chosen by the holder's class rather than by position, and the footer is
        // handled before the others.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }

        if (holder instanceof CustomerInfoHolder) {
            CustomerInfoHolder customerInfoHolder = (CustomerInfoHolder) holder;
            // The header keeps its inflated contents until customerInfo is set.
            if (customerInfo == null) {
                return;
            }
            ImageLoader2.getInstance().display(customerInfoHolder.avatarView, customerInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);
            String nickname = customerInfo.getNickname();
            customerInfoHolder.nameView.setText(nickname);
            String phoneNumber = customerInfo.getPhone();
            customerInfoHolder.phoneView.setText(phoneNumber);
            // An empty item name or seller serial is shown as "--".
            String itemName = TextUtils.isEmpty(customerInfo.getItemName()) ? "--" : customerInfo.getItemName();
            customerInfoHolder.itemNameView.setText(itemName);
            String techName = TextUtils.isEmpty(customerInfo.getSellerSerialNo()) ? "--" : customerInfo.getSellerSerialNo();
            customerInfoHolder.sellerSerialView.setText(techName);
            // Amounts are formatted by MoneyFormatter.formatAmount and shown with a ¥ prefix. The
            // count reads "消费N次".
            String maxConsume = String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(customerInfo.getMaxConsumeAmount()));
            customerInfoHolder.maxConsumeView.setText(maxConsume);
            String totalConsume = String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(customerInfo.getTotalConsumeAmount()));
            customerInfoHolder.totalConsumeView.setText(totalConsume);
            String consumeCount = String.format(Locale.CHINA, "消费%d次", customerInfo.getTotalConsumeCount());
            customerInfoHolder.consumeCountView.setText(consumeCount);

            List<CustomerTag> customerTagList = customerInfo.getTagList();
            // Old tag views are cleared first so a rebound header does not collect duplicate
            // labels.
            customerInfoHolder.tagContainer.removeAllViews();
            if (customerTagList != null) {
                for (CustomerTag tag : customerTagList) {
                    TextView createUser = new TextView(context);
                    createUser.setText(tag.getName());
                    // The tag type picks one colour, used for both the text and the background
                    // tint: 4 gives tagBg, 2 emptyBg, 3 colorPrimary and any other type busyBg.
                    int id = tag.getType() == 4 ? R.color.tagBg :
                            tag.getType() == 2 ? R.color.emptyBg :
                            tag.getType() == 3 ? R.color.colorPrimary : R.color.busyBg;
                    createUser.setBackgroundResource(R.drawable.shape_upper_bell_bg);
                    createUser.setTextColor(ColorCompat.Resolver.getColor(context, id));
                    createUser.setBackgroundTintList(ColorStateList.valueOf(ColorCompat.Resolver.getColor(context, id)));
                    createUser.setTextSize(11.0f);
                    createUser.setPadding(itemPadding, 0, itemPadding, 0);
                    customerInfoHolder.tagContainer.addView(createUser);
                }
                // The source label and name are set only inside the tag-list null check, so a
                // customer with no tag list leaves these two views unchanged.
                String sourceLabel = "来源";
                customerInfoHolder.sourceLabelView.setText(sourceLabel);
                String sourceName = customerInfo.getBusinessGroupName();
                customerInfoHolder.sourceView.setText(sourceName);
            }
        } else {
            PayOrderHolder payOrderHolder = (PayOrderHolder) holder;
            // Order rows need the order list, and position 0 belongs to the header.
            if (payOrders == null || 0 == position) {
                return;
            }
            // Positions are offset by one for the header: position 1 reads payOrders index 0.
            PayOrderInfo payOrderInfo = payOrders.get(position - 1);
            // Once the header customer is loaded, its avatar is used for every row. Otherwise each
            // order's user avatar is shown.
            String avatarUrl = customerInfo == null ? payOrderInfo.getUserAvatar() : customerInfo.getAvatarUrl();
            ImageLoader2.getInstance().display(payOrderHolder.avatarView, avatarUrl, R.mipmap.icon_avatar_default);
            String payName = payOrderInfo.getBusinessName();
            payOrderHolder.businessNameView.setText(payName);
            String payTime = payOrderInfo.getPayTime();
            payOrderHolder.timeView.setText(payTime);
            String payAmount = String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(payOrderInfo.getPayAmount()));
            payOrderHolder.amountView.setText(payAmount);
            String payType = payOrderInfo.getPayToolStr();
            payOrderHolder.payTypeView.setText(payType);
            // Rows with business type "intranet" show the amount in the primary colour with the
            // arrow visible. All others use text3 with the arrow gone. Both branches set both
            // views, so a recycled row never keeps the previous row's styling.
            if ("intranet".equals(payOrderInfo.getBusinessType())) {
                payOrderHolder.amountView.setTextColor(ColorCompat.Resolver.getColor(context, R.color.colorPrimary));
                payOrderHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                payOrderHolder.amountView.setTextColor(ColorCompat.Resolver.getColor(context, R.color.text3));
                payOrderHolder.arrowView.setVisibility(View.GONE);
            }
            // A new listener is built on every bind so it carries the order and position currently
            // shown.
            payOrderHolder.itemView.setOnClickListener(new ContactClickListener(this, payOrderInfo, position, 3));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type is checked first. Type 0 gets the header, and any other type gets an
        // order row.
        if (viewType == 1122) {
            return createFooter(parent);
        }
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_user_detail, parent, false);
            return new CustomerInfoHolder(view);
        }

        View item = LayoutInflater.from(context).inflate(R.layout.item_consume_record, parent, false);
        return new PayOrderHolder(item);
    }


    /**
     * Looks up the header views once per inflated header. The tag container lays tags out in
     * wrapping rows with a divider drawable between them.
     */
    public final class CustomerInfoHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView phoneView;
        public final FlexboxLayout tagContainer;
        public final TextView itemNameView;
        public final TextView sellerSerialView;
        public final TextView maxConsumeView;
        public final TextView consumeCountView;
        public final TextView totalConsumeView;
        public final TextView sourceLabelView;
        public final TextView sourceView;

        public CustomerInfoHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone_num);
            tagContainer = itemView.findViewById(R.id.flex_box);
            itemNameView = itemView.findViewById(R.id.tv_item);
            sellerSerialView = itemView.findViewById(R.id.tv_tech);
            maxConsumeView = itemView.findViewById(R.id.tv_max_consume);
            consumeCountView = itemView.findViewById(R.id.tv_consume_count);
            totalConsumeView = itemView.findViewById(R.id.tv_consume);
            sourceLabelView = itemView.findViewById(R.id.tv_label_source);
            sourceView = itemView.findViewById(R.id.tv_source);
            TextView markView = itemView.findViewById(R.id.tv_add_time);

            tagContainer.setFlexDirection(FlexDirection.ROW);
            tagContainer.setFlexWrap(FlexWrap.WRAP);
            tagContainer.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
            tagContainer.setDividerDrawable(new FlexDividerDrawable(itemView.getContext()));
        }
    }

    /**
     * Holds the order-row views, looked up once when the row is inflated.
     */
    public final class PayOrderHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView businessNameView;
        public final TextView amountView;
        public final TextView payTypeView;
        public final TextView timeView;
        public final ImageView arrowView;

        public PayOrderHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            businessNameView = itemView.findViewById(R.id.tv_name);
            amountView = itemView.findViewById(R.id.tv_amount);
            timeView = itemView.findViewById(R.id.tv_time);
            payTypeView = itemView.findViewById(R.id.tv_pay_type);
            arrowView = itemView.findViewById(R.id.img_label_next);
        }
    }
}
