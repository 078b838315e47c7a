/*
 * Lists every saved account held by the login manager, one row per user, showing the avatar,
 * "loginName(phone)" and the club name. The row whose login name equals the signed-in user's is
 * marked as selected. Tapping a row hands that user to a click listener, and long-press is
 * attached only to rows for other accounts. The list is read once when the adapter is built, and
 * there is no paging.
 */
package com.garvono.shop.share.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;

import java.util.ArrayList;

import unnamed.AccountDeleteClickListener;
import unnamed.ActionClickListener2;
import unnamed.FooterLoadMoreAdapter;
import unnamed.ImageLoader2;
import unnamed.LoginUserManager;

public final class AccountListAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Untyped list. Binding casts each element to User, so it must hold only User objects.
     */
    public ArrayList accounts;

    public AccountSelectListener listener;

    public AccountListAdapter(Context context) {
        this.context = context;
        // A snapshot taken once. Later changes in the login manager are not shown unless this
        // field is replaced.
        accounts = LoginUserManager.getInstance().getAllUsers();
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder viewHolder = (AccountViewHolder) holder;
        final User user = (User) accounts.get(position);
        ImageLoader2.getInstance().loadImage(viewHolder.avatarView, user.getAvatar(), R.mipmap.mine_default_avatar_icon);
        viewHolder.nameView.setText(String.format("%s(%s)", user.getLoginName(), user.getPhone()));
        viewHolder.clubNameView.setText(user.getClubName());
        // Matching is by login name alone, so any entries sharing the signed-in login name all
        // show the marker.
        viewHolder.selectedView.setVisibility(LoginUserManager.getInstance().user.getLoginName().equals(user.getLoginName()) ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new ActionClickListener2(9, AccountListAdapter.this, user));
        String loginName = LoginUserManager.getInstance().user.getLoginName();
        // The signed-in account gets no long-press handler here. A null current login name also
        // skips the handler for every row.
        if (loginName != null && !loginName.equals(user.getLoginName())) {
            viewHolder.itemView.setOnLongClickListener(new AccountDeleteClickListener(AccountListAdapter.this, user));
        }
    }

    @Override
    public final void onLoadMore() {

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_list, parent, false));
    }

    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView clubNameView;
        public final View selectedView;

        public AccountViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.img_avatar);
            nameView = view.findViewById(R.id.tv_name);
            clubNameView = view.findViewById(R.id.tv_club_name);
            selectedView = view.findViewById(R.id.selected);
        }
    }

    public interface AccountSelectListener {
    }
}
