/*
 * Shows a RecyclerView list made of a header row, one row per user and a trailing load-more
 * footer. The header shows a message record's title, content, send and success counts, creation
 * time and operator name. getItemCount and getItemViewType map adapter positions onto these three
 * row kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the public fields record and users. Callers assign users, record and the two listeners directly,
 * and footer load requests are passed on to loadMoreListener through onLoadMore.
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
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class UserListAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until data is assigned, and while null only the header row is shown. The user at list
     * index i appears at adapter position i + 1.
     */
    public List<SmsUserInfo> users;

    private final Context context;

    private static final int HEADER_TYPE = 0;

    private static final int ITEM_TYPE = 1;

    /**
     * Footer view type, kept distinct from HEADER_TYPE and ITEM_TYPE so that onCreateViewHolder
     * can tell the three row kinds apart.
     */
    private static final int LOAD_MORE_TYPE = 1122;

    public NewsRecord record;

    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public ItemSelectListener<SmsUserInfo> selectListener;

    @Override
    public void onLoadMore() {
        // Load-more requests are dropped when no listener has been assigned.
        if (this.loadMoreListener == null) {
            return;
        }
        this.loadMoreListener.onLoadMore();
    }

    public UserListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // one header row, plus the users and a load-more footer once data is present
        return users == null ? 1 : users.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer. With users null the count is 1, so position 0
        // is the header. With an empty list the count is 2, so position 1 is the footer. With 3
        // users: 0 is the header, 1 to 3 are items, and 4 is the footer.
        if (position == 0) {
            return HEADER_TYPE;
        }
        if (position + 1 == getItemCount()) {
            return LOAD_MORE_TYPE;
        }
        return ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer is checked first because its holder comes from createFooter rather than from
        // this class. Any holder that is neither footer nor header is cast to UserItemHolder.
        if (viewHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) viewHolder);
            return;
        }
        if (viewHolder instanceof RecordHeaderHolder) {
            final RecordHeaderHolder holder = (RecordHeaderHolder) viewHolder;
            // With no record, the header keeps whatever text its layout or an earlier bind left in
            // it.
            if (record == null) {
                return;
            }
            holder.titleView.setText(record.getTitle());
            holder.contentView.setText(record.getContent());
            holder.countView.setText(String.valueOf(record.getSendNum()));
            holder.receiveCountView.setText(String.valueOf(record.getSuccessNum()));
            holder.timeView.setText(record.getCreateTime());
            holder.senderView.setText(record.getOperatorName());
        } else {
            final UserItemHolder holder = (UserItemHolder) viewHolder;
            if (users == null || position == 0) {
                return;
            }
            // Subtracting one skips the header, so position 1 reads users.get(0).
            final SmsUserInfo info = users.get(position - 1);
            ImageLoader2.getInstance().loadImage(holder.avatarView, info.getAvatar(), R.mipmap.icon_avatar_default);
            holder.nameView.setText(info.getName());
            holder.phoneView.setText(info.getPhone());
            holder.itemView.setOnClickListener(view -> {
                if (selectListener == null) {
                    return;
                }
                // Passes the adapter position captured at bind time, which includes the header
                // offset, not the index into users.
                selectListener.onItemSelected(position, info);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == LOAD_MORE_TYPE) {
            return createFooter(viewGroup);
        }
        if (viewType == HEADER_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_sms_record_detail, viewGroup, false);
            return new RecordHeaderHolder(view);
        }

        // Every view type other than footer and header gets the user row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sms_receive_user, viewGroup, false);
        return new UserItemHolder(view);
    }

    public final class RecordHeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public final TextView contentView;

        public final TextView countView;

        public final TextView receiveCountView;

        public final TextView timeView;

        public final TextView senderView;

        public RecordHeaderHolder(final View itemView) {
            super(itemView);
            // The views are looked up once here, so binding does not search the view hierarchy
            // each time.
            this.titleView = itemView.findViewById(R.id.tv_sms_title);
            this.contentView = itemView.findViewById(R.id.tv_sms_content);
            this.countView = itemView.findViewById(R.id.tv_count);
            this.receiveCountView = itemView.findViewById(R.id.tv_receive_count);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.senderView = itemView.findViewById(R.id.tv_sender);
        }
    }


    public final class UserItemHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;

        public final TextView nameView;

        public final TextView phoneView;


        public UserItemHolder(final View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.img_avatar);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.phoneView = itemView.findViewById(R.id.tv_phone_num);
        }

    }

}
