/*
 * Lists team conversations in a recycler, with a load-more footer row appended after the data.
 * getItemCount adds one slot for the footer whenever data is non-empty, and getItemViewType marks
 * that last slot with type 1122. onCreateViewHolder and onBindViewHolder branch on that type to
 * build and fill either the shared footer or a TeamViewHolder. Each data row gets a new
 * ItemClickListener carrying its position and item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * Team conversations: avatar, team name, last message, its time and the unread count. A tap
 * clears the count and reports the team to itemCallback.
 */
public final class TeamConversationAdapter extends BaseRecyclerAdapter<TeamConversation> {
    public final int avatarSize;

    public TeamConversationAdapter(Context context) {
        super(context);
        // Converts 4 dp to pixels once per adapter; the same value is passed to the image loader
        // with every avatar.
        avatarSize = DensityUtil.dpToPx(context, 4f);
    }

    @Override
    public final int getItemCount() {
        // Null or empty data shows nothing, not even the footer; e.g. 3 conversations give 4 slots
        // and 0 give 0.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The last slot is the footer: with 4 slots, position 3 gets 1122 and positions 0 to 2 get
        // 0.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checks the holder class rather than the position, so the footer never reaches data.get,
        // whose index data.size() would be out of range.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
            return;
        }
        TeamViewHolder vh = (TeamViewHolder) holder;
        TeamConversation item = data.get(position);
        ImageLoader2.getInstance().load(avatarSize, R.mipmap.mine_default_avatar_icon, vh.avatar, item.getImageUrl());
        vh.nameView.setText(item.getConversationName());
        vh.contentView.setText(item.getMessagePreview());
        // A time of 0 or less is shown as blank rather than formatted.
        vh.timeView.setText(item.getLastMsgTime() > 0 ? AlbumResult.formatTime(item.getLastMsgTime()) : "");
        vh.countView.setText(String.valueOf(item.getUnreadCount()));
        // The count text is set even when hidden; zero or negative counts hide the badge.
        vh.countView.setVisibility(item.getUnreadCount() <= 0 ? View.GONE : View.VISIBLE);
        // A new listener is created on every bind so it captures this position and item;
        // ItemClickListener is given 5 along with them.
        vh.itemView.setOnClickListener(new ItemClickListener(this, position, item, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        // Inflates against parent with attachToRoot false, so the row gets the parent's layout
        // params and the recycler attaches it.
        return new TeamViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation_list, parent, false));
    }

    public static final class TeamViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameView;
        public final TextView contentView;
        public final TextView timeView;
        public final TextView countView;

        public TeamViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.tv_nick_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
