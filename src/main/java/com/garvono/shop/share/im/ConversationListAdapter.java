/*
 * Feeds a RecyclerView with one header row that summarises system messages, followed by one row
 * per UserConversation held in the base adapter's data list. getItemCount and getItemViewType
 * reserve position 0 for the header, and onBindViewHolder shifts every later position back by one
 * to reach its conversation. onCreateViewHolder inflates a layout for each view type and builds
 * its binding by looking up each required child view, throwing as soon as one is absent. The
 * header reads the public conversationInfo field at bind time, so a new value shows only once the
 * header is bound again.
 */
package com.garvono.shop.share.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.ConversationInfo;
import com.garvono.shop.share.bean.im.SystemMsg;
import com.garvono.shop.share.bean.im.UserConversation;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import unnamed.AlbumResult;
import unnamed.BindingUtils;
import unnamed.ChatAppointmentFromBinding;
import unnamed.ConversationItemBinding;
import unnamed.DateFormatUtil;
import unnamed.DensityUtil;
import unnamed.DividerBinding;
import unnamed.FooterLoadMoreAdapter;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener;
import unnamed.RecyclerItemClickListener;

/**
 * Taps are reported through RecyclerItemClickListener with code 3 for the header and
 * ItemClickListener with code 4 for conversation rows; neither is set from outside the adapter.
 */
public final class ConversationListAdapter extends BaseRecyclerAdapter<UserConversation> {

    /**
     * Callback signature that receives the SystemMsg of the header row; an instance can be stored
     * in systemClickListener.
     */
    public interface SystemClickListener {
        void onSystemClick(SystemMsg data);
    }


    /**
     * View type of the header row. It only has to differ from 0, which conversation rows use, and
     * from 1122, which onCreateViewHolder treats as the footer and checks first.
     */
    private final static int NORMAL_FLAG = 1133;


    /**
     * Pixel value derived once from 4 dp and passed as the first argument of every
     * ImageLoader2.load call, for both the system icon and the conversation avatars.
     */
    public final int avatarSize;

    /**
     * Source of the header's SystemMsg. It is read on every header bind, and while it is null the
     * header bind returns before touching any view.
     */
    public ConversationInfo conversationInfo;
    public ConversationListAdapter.SystemClickListener systemClickListener;

    public ConversationListAdapter(Context context) {
        super(context);
        avatarSize = DensityUtil.dpToPx(context, 4f);
    }

    /**
     * The count is the number of conversations plus one for the header. With null or empty data it
     * is still 1, so the header row always exists. Example: three conversations give 4 items, and
     * positions 1 to 3 map to data indexes 0 to 2.
     */
    @Override
    public final int getItemCount() {
        if (data != null && !data.isEmpty()) {
            return data.size() + 1;
        }
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 is the header; every other position reports type 0.
        if (position == 0) {
            return NORMAL_FLAG;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding path is chosen by holder class, not by position, so it follows whatever
        // onCreateViewHolder returned for the view type.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
        } else if (holder instanceof SystemViewHolder) {
            SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
            // With no conversationInfo, or no SystemMsg inside it, the header's views keep
            // whatever they showed before.
            if(conversationInfo == null){
                return;
            }
            SystemMsg systemInfo = conversationInfo.getSystemMsg();
            if (systemInfo != null) {
                ChatAppointmentFromBinding binding = systemViewHolder.binding;

                // 头像
                ImageLoader2.getInstance().load(
                        avatarSize,
                        R.mipmap.icon_system,
                        binding.imgIcon,
                        systemInfo.getImageUrl()
                );

                // 小红点数量
                int unreadCount = systemInfo.getUnreadMessageCount();
                // The count text is always set, but the badge is hidden for zero or negative
                // counts, so a count of 0 is never shown.
                binding.tvClubAddress.setText(String.valueOf(unreadCount));
                binding.tvClubAddress.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);

                // 系统消息
                binding.tvClubName.setText(systemInfo.getConversationName());

                // 消息内容
                String preview = systemInfo.getMessagePreview();
                // A null or empty preview is replaced by a fixed placeholder that says there are
                // no new messages yet.
                if (TextUtils.isEmpty(preview)) {
                    preview = "暂无新消息";
                }
                binding.tvArriveCode.setText(preview);

                // 消息时间
                String time = AlbumResult.formatTime(DateFormatUtil.toMillis(systemInfo.getLatestMessageTime()));
                // The time shown is the latest-message time, converted to milliseconds by
                // DateFormatUtil and then formatted by AlbumResult.formatTime.
                binding.tvLabelCheck.setText(time);

                // The listener captures the bind-time position, code 3, the holder and this
                // SystemMsg. A later change to conversationInfo therefore reaches clicks only
                // after the header is bound again.
                binding.viewBg.setOnClickListener(new RecyclerItemClickListener(position, 3, systemViewHolder, systemInfo));
            }
        } else {
            ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
            // The position check keeps position 0 from becoming data.get(-1), and null data leaves
            // the row unbound.
            if (data == null || position == 0) {
                return;
            }
            // One is subtracted to skip the header, so position 1 reads data.get(0).
            UserConversation item = data.get(position - 1);
            ConversationItemBinding binding = conversationViewHolder.binding;
            ImageLoader2.getInstance().load(
                    avatarSize,
                    R.mipmap.mine_default_avatar_icon,
                    binding.avatar,
                    item.getImageUrl()
            );
            binding.tvNickName.setText(item.getConversationName());
            binding.tvContent.setText(item.getMessagePreview());

            String time = AlbumResult.formatTime(DateFormatUtil.toMillis(item.getLatestMessageTime()));
            binding.tvTime.setText(time);
            // Same badge rule as the header: the text is always set, and the view is hidden when
            // the unread count is zero or less.
            binding.tvCount.setText(String.valueOf(item.getUnreadMessageCount()));
            binding.tvCount.setVisibility(item.getUnreadMessageCount() <= 0 ? View.GONE : View.VISIBLE);
            // Code 4 marks conversation rows; the listener also receives this adapter, the item
            // and the bind-time position.
            conversationViewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, position, 4));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1122 yields the shared load-more footer holder from FooterLoadMoreAdapter.
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        if (viewType == NORMAL_FLAG) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_conversation_list, parent, false);
            // missingId is advanced just before each lookup, so when a lookup returns null the
            // exception below names exactly that view. Example: if system_avatar is absent, the
            // nesting stops with missingId equal to R.id.system_avatar.
            int missingId = R.id.container_system;
            View containerSystem = BindingUtils.findChildViewById(R.id.container_system, view);
            if (containerSystem != null) {
                missingId = R.id.system_avatar;
                ImageView systemAvatar = (ImageView) BindingUtils.findChildViewById(R.id.system_avatar, view);
                if (systemAvatar != null) {
                    missingId = R.id.system_divider;
                    View systemDivider = BindingUtils.findChildViewById(R.id.system_divider, view);
                    if (systemDivider != null) {
                        // The divider's own binding is passed into ChatAppointmentFromBinding
                        // along with the other header views.
                        DividerBinding dividerBinding = DividerBinding.bind(systemDivider);
                        missingId = R.id.tv_system_content;
                        TextView contentView = (TextView) BindingUtils.findChildViewById(R.id.tv_system_content, view);
                        if (contentView != null) {
                            missingId = R.id.tv_system_count;
                            TextView countView = (TextView) BindingUtils.findChildViewById(R.id.tv_system_count, view);
                            if (countView != null) {
                                missingId = R.id.tv_system_name;
                                TextView nameView = (TextView) BindingUtils.findChildViewById(R.id.tv_system_name, view);
                                if (nameView != null) {
                                    missingId = R.id.tv_system_time;
                                    TextView timeView = (TextView) BindingUtils.findChildViewById(R.id.tv_system_time, view);
                                    if (timeView != null) {
                                        // The root is cast to ConstraintLayout, so the header
                                        // layout's root must be one.
                                        ChatAppointmentFromBinding binding = new ChatAppointmentFromBinding(
                                                (ConstraintLayout) view, containerSystem, systemAvatar, dividerBinding,
                                                contentView, countView, nameView, timeView);
                                        return new SystemViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required header view is missing; getResourceName turns the id
            // into its full resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every type other than 1122 and NORMAL_FLAG inflates a conversation row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_conversation_list, parent, false);
        int missingId = R.id.avatar;
        ImageView avatarView = (ImageView) BindingUtils.findChildViewById(R.id.avatar, itemView);
        if (avatarView != null) {
            missingId = R.id.divider;
            View dividerView = BindingUtils.findChildViewById(R.id.divider, itemView);
            if (dividerView != null) {
                // The divider and tv_label_temp must be present for the row to build, although
                // ConversationItemBinding keeps neither of them.
                DividerBinding.bind(dividerView);
                missingId = R.id.tv_content;
                TextView contentView = (TextView) BindingUtils.findChildViewById(R.id.tv_content, itemView);
                if (contentView != null) {
                    missingId = R.id.tv_count;
                    TextView countView = (TextView) BindingUtils.findChildViewById(R.id.tv_count, itemView);
                    if (countView != null) {
                        missingId = R.id.tv_label_temp;
                        if ((TextView) BindingUtils.findChildViewById(R.id.tv_label_temp, itemView) != null) {
                            missingId = R.id.tv_nick_name;
                            TextView nickNameView = (TextView) BindingUtils.findChildViewById(R.id.tv_nick_name, itemView);
                            if (nickNameView != null) {
                                missingId = R.id.tv_time;
                                TextView timeView = (TextView) BindingUtils.findChildViewById(R.id.tv_time, itemView);
                                if (timeView != null) {
                                    // The row root is cast to ConstraintLayout, so
                                    // item_conversation_list must have one as its root.
                                    ConversationItemBinding conversationItemBinding = new ConversationItemBinding(
                                            avatarView, contentView, countView, nickNameView, timeView,
                                            (ConstraintLayout) itemView);
                                    return new ConversationViewHolder(conversationItemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the header: the message names the first required row view that was
        // not found.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Holder for the header row; outer keeps a reference to the enclosing adapter.
     */
    public final class SystemViewHolder extends RecyclerView.ViewHolder {

        public final ChatAppointmentFromBinding binding;
        public final ConversationListAdapter outer = ConversationListAdapter.this;

        public SystemViewHolder(ChatAppointmentFromBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for a conversation row, wrapping the binding built in onCreateViewHolder.
     */
    public final class ConversationViewHolder extends RecyclerView.ViewHolder {

        public final ConversationItemBinding binding;

        public ConversationViewHolder(ConversationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
