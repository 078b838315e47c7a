/*
 * Lists customers in a RecyclerView through BaseContextAdapter. createItemViewHolder inflates
 * item_my_customer, checks that six required child views exist and wraps them in an
 * ItemMyCustomerBinding held by a CustomerViewHolder. If a view is missing, it throws a
 * NullPointerException naming the first absent ID. bindItemViewHolder fills that binding from the
 * customer at the given position in data and attaches an ItemClickListener2 built from the
 * adapter, the position, the customer and 10.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.MyCustomer;

public final class CustomerListAdapter5 extends BaseContextAdapter<MyCustomer> {
    public CustomerListAdapter5(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_customer, parent, false);
        // id of the first child view that could not be found
        int missingId = R.id.avatar;
        // Each lookup runs only if the previous one succeeded, and missingId moves ahead just
        // before each one. After a failure it therefore holds the ID that failed: if tv_role is
        // absent, the message names tv_role.
        CircleImageView avatar = (CircleImageView) MoneyFormatter.findChildViewById(R.id.avatar, view);
        if (avatar != null) {
            missingId = R.id.tv_nick_name;
            TextView nickNameView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_nick_name, view);
            if (nickNameView != null) {
                missingId = R.id.tv_phone_num;
                TextView phoneView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_phone_num, view);
                if (phoneView != null) {
                    missingId = R.id.tv_role;
                    TextView roleView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_role, view);
                    if (roleView != null) {
                        missingId = R.id.tv_time;
                        TextView timeView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_time, view);
                        if (timeView != null) {
                            missingId = R.id.tv_tips;
                            TextView tipsView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_tips, view);
                            if (tipsView != null) {
                                ItemMyCustomerBinding binding = new ItemMyCustomerBinding((ConstraintLayout) view, avatar,
                                        nickNameView, phoneView, roleView, timeView, tipsView);
                                return new CustomerViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the view exactly.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyCustomer customer = data.get(position);
        final CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
        ItemMyCustomerBinding binding = viewHolder.binding;
        ImageLoader2.getInstance().display(binding.avatarView, customer.getAvatarUrl(), R.mipmap.icon_avatar_default);
        binding.phoneView.setText(customer.getPhone());
        // A remark takes priority. With remark "VIP" and nickname "Tom", the row shows "VIP" and
        // "(Tom)". With no remark it shows "Tom" and clears the second view, so a recycled row
        // keeps no old text.
        String nickNameRemark = customer.getNickNameRemark();
        if (TextUtils.isEmpty(nickNameRemark)) {
            binding.nickNameView.setText(customer.getNickName());
            binding.originalNameView.setText("");
        } else {
            binding.nickNameView.setText(nickNameRemark);
            binding.originalNameView.setText(String.format("(%s)", customer.getNickName()));
        }
        // The recent-activity time is converted to milliseconds by DateFormatUtil and then shown
        // as a relative date.
        long recentTime = DateFormatUtil.toMillis(customer.getRecentTime());
        binding.timeView.setText(DateFormatUtil.formatRelativeDate(recentTime));

        // The click listener is rebuilt on every bind so it carries the current position and
        // customer.
        viewHolder.itemView.setOnClickListener(new ItemClickListener2(this, position, customer, 10));
    }

    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyCustomerBinding binding;

        public CustomerViewHolder(ItemMyCustomerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
