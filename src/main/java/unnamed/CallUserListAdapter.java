/*
 * Adapts a list of user records to a RecyclerView and adds one load-more footer row after the
 * data. Item count, view type and holder creation all follow the same rule: the last position is
 * the footer, and every earlier position indexes directly into the data list. Each user row shows
 * the avatar, the nickname with the phone, the technician and follow counts, and who added the
 * user.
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
import com.garvono.shop.share.bean.call.CallMyUser;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 用户列表适配器
 */
public final class CallUserListAdapter extends BaseRecyclerAdapter<CallMyUser> {
    public CallUserListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. With null data nothing is shown, not even the footer,
        // while an empty list still shows the footer alone (count 1).
        return data == null ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets the footer type: with 3 users the count is 4, so position 3
        // returns 1122 and positions 0 to 2 return 0.
        return (position + 1 == getItemCount()) ? 1122 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer holders come from the shared load-more footer factory; every other type inflates
        // a user row.
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_call_user_list, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so the footer position, which
        // equals data.size(), is never used to index the data list.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
        } else {
            CallMyUser callMyUser = data.get(position);
            UserViewHolder userViewHolder = (UserViewHolder) holder;

            ImageLoader2.getInstance().loadImage(userViewHolder.avatarView, callMyUser.getAvatarUrl(),
                    R.mipmap.icon_avatar_default);

            // nick(phone): phone没有就只显示nick
            if (TextUtils.isEmpty(callMyUser.getNickname())) {
                // With no nickname the phone is shown alone, or an empty string when both are
                // missing.
                userViewHolder.nickNameView.setText(TextUtils.isEmpty(callMyUser.getPhone()) ? "" : callMyUser.getPhone());
            } else {
                userViewHolder.nickNameView.setText(TextUtils.isEmpty(callMyUser.getPhone()) ?
                        callMyUser.getNickname() :
                        String.format(Locale.CHINA, "%s(%s)", callMyUser.getNickname(), callMyUser.getPhone()));
            }

            userViewHolder.techNumberView.setText(String.format(Locale.CHINA, "技师 %d", callMyUser.getRelatedSellerCount()));
            userViewHolder.followNumberView.setText(String.format(Locale.CHINA, "关注 %d", callMyUser.getFollowedCount()));

            // The adder label follows the same pattern: "由nickname(serial)添加" when both are
            // present, only the non-empty part when one is missing, and an empty label when both
            // are empty.
            if (TextUtils.isEmpty(callMyUser.getSellerNickname())) {
                userViewHolder.addTechNicknameView.setText(TextUtils.isEmpty(callMyUser.getSellerSerialNo()) ?
                        "" : String.format(Locale.CHINA, "由%s添加", callMyUser.getSellerSerialNo()));
            } else {
                userViewHolder.addTechNicknameView.setText(TextUtils.isEmpty(callMyUser.getSellerSerialNo()) ?
                        String.format(Locale.CHINA, "由%s添加", callMyUser.getSellerNickname()) :
                        String.format(Locale.CHINA, "由%s(%s)添加", callMyUser.getSellerNickname(), callMyUser.getSellerSerialNo()));
            }
        }
    }

    /**
     * Holds the five views of one user row; they are looked up once per inflated item, so binding
     * does no view lookups.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;               // 用户头像
        public final TextView nickNameView;                    // 用户昵称(手机号)
        public final TextView techNumberView;                  // 技师数量
        public final TextView followNumberView;                // 关注数量
        public final TextView addTechNicknameView;        // 由技师添加

        public UserViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            techNumberView = (TextView) itemView.findViewById(R.id.tv_tech_number);
            followNumberView = (TextView) itemView.findViewById(R.id.tv_follow_number);
            addTechNicknameView = (TextView) itemView.findViewById(R.id.tv_add_tech_nickname);
        }
    }
}
