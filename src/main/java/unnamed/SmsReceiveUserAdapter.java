/*
 * Feeds a paged RecyclerView showing one SMS send record as a header, the users who received it,
 * and a load-more footer. Position 0 is the header, the last position is the footer built by the
 * inherited createFooter and bindFooter, and positions between map to users offset by one.
 * Load-more requests are forwarded to an external listener when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CallRecord;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class SmsReceiveUserAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public ItemSelectListener<SmsUserInfo> userClickListener;
    public List<SmsUserInfo> users;
    public final Context context;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    /**
     * Source of the header texts; while null the header keeps whatever its views already show.
     */
    public CallRecord callRecord;

    public SmsReceiveUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // The header check comes first, so with users null the single position 0 is the header,
        // not the footer.
        if (position == 0) {
            return 0;
        }
        if (position + 1 == getItemCount()) {
            return 1122;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        // Null users give only the header; otherwise header and footer surround the users, e.g. 3
        // users give 5 positions with 4 as the footer, and an empty list gives header and footer.
        return users == null ? 1 : users.size() + 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_sms_record_detail, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sms_receive_user, parent, false);
            return new UserViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holderV = (HeaderViewHolder) holder;
            if (callRecord == null) {
                return;
            }

            String title = callRecord.getTitle();
            holderV.title.setText(title);

            String content = callRecord.getContent();
            holderV.content.setText(content);

            // Converting with String.valueOf keeps the call off TextView's int overload, which
            // takes a resource id.
            String count = String.valueOf(callRecord.getSelectCount());
            holderV.count.setText(count);

            String receiveCount = String.valueOf(callRecord.getSuccessCount());
            holderV.receiveCount.setText(receiveCount);

            String time = callRecord.getSendTime();
            holderV.time.setText(time);

            String sender = callRecord.getOperatorName();
            holderV.sender.setText(sender);
        } else {
            UserViewHolder userHolder = (UserViewHolder) holder;
            // Position 0 would map to user index -1, so it is skipped along with a null list.
            if (users == null || position == 0) {
                return;
            }
            // Adapter position minus the header: position 1 is users index 0.
            final SmsUserInfo user = users.get(position - 1);
            ImageLoader2.getInstance().loadImage(userHolder.avatar, user.getAvatar(), R.mipmap.icon_avatar_default);
            String name = user.getName();
            userHolder.name.setText(name);

            String phone = user.getPhone();
            userHolder.phone.setText(phone);

            // The dispatcher gets the adapter position rather than the user index, the user and
            // the constant 0.
            userHolder.itemView.setOnClickListener(new ClickDispatcher2(this, position, user, 0));
        }
    }

    @Override
    public final void onLoadMore() {
        // Without a listener, load-more requests are dropped.
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView name;
        public final TextView phone;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            phone = (TextView) itemView.findViewById(R.id.tv_phone_num);

        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView count;
        public final TextView receiveCount;
        public final TextView time;
        public final TextView sender;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_sms_title);
            content = (TextView) itemView.findViewById(R.id.tv_sms_content);
            count = (TextView) itemView.findViewById(R.id.tv_count);
            receiveCount = (TextView) itemView.findViewById(R.id.tv_receive_count);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            sender = (TextView) itemView.findViewById(R.id.tv_sender);

        }
    }
}
