/*
 * Feeds a paged member list to a RecyclerView. Members sit in an insertion-ordered map, so a key
 * that is put again keeps its first position but takes the newer data. One footer row after the
 * members drives load-more: FooterLoadMoreAdapter builds and binds the footer, and its request
 * reaches the page's listener through onLoadMore.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Member rows keyed by member id in load order, with the load-more footer after the last row. A
 * tap opens the member's details.
 */
public final class MemberListAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LinkedHashMap<Long, MemberInfo> memberMap = new LinkedHashMap<>();
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public MemberListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadMore() {
        // With no listener set, the footer's request for more is dropped.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when there is at least one member, so an empty list shows no
        // footer: 3 members give 4 rows, 0 members give 0 rows.
        return memberMap.isEmpty() ? 0 : memberMap.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row, at index equal to the member count, gets footer type 1122; with 3
        // members, position 3 is the footer.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_member_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) viewHolder);
            return;
        }
        MemberHolder holder = (MemberHolder) viewHolder;
        // The map's values are copied into a list on every bind so a row can be reached by
        // position, which makes each bind cost time in proportion to the member count.
        List<MemberInfo> members = new ArrayList<>(memberMap.values());
        MemberInfo item = members.get(position);
        ImageLoader2.getInstance().display(holder.avatar, item.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
        // The remark name, when one is set, is shown instead of the nickname.
        holder.nameText.setText(TextUtils.isEmpty(item.getRemarkName()) ? item.getNickname() : item.getRemarkName());
        holder.phoneText.setText(item.getPhone());
        // The balance is in fen and is shown as yuan: 1250 gives ¥12.50.
        holder.balanceText.setText(String.format("¥%s", MoneyFormatter.format(item.getTotalBalance())));
        // A new listener is set on every bind, so a reused holder never acts on the member it
        // showed before.
        holder.itemView.setOnClickListener(new ActionClickListener3(5, item));
    }

    public static final class MemberHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView nameText;
        public final TextView phoneText;
        public final TextView balanceText;

        public MemberHolder(View root) {
            super(root);
            avatar = root.findViewById(R.id.img_avatar);
            nameText = root.findViewById(R.id.tv_name);
            phoneText = root.findViewById(R.id.tv_phone_num);
            balanceText = root.findViewById(R.id.tv_member_balance);
        }
    }
}
