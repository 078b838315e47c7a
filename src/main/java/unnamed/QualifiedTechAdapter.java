/*
 * RecyclerView adapter that shows QualifiedTechInfo rows followed by one load-more footer from
 * FooterLoadMoreAdapter. getItemCount adds a slot for the footer and getItemViewType tags that
 * last slot as 1122. onCreateViewHolder uses that tag, and onBindViewHolder uses the holder class,
 * to tell the footer from a row. Rows show an avatar, a name with number, three counts, a status
 * badge and an activation button whose clicks go to ClickDispatcher5. Load-more requests are
 * forwarded to loadMoreListener when one is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.call.QualifiedTechInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;
import java.util.Locale;

public final class QualifiedTechAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    /**
     * Read directly on every count and bind, so the adapter must be notified after this list is
     * replaced or changed.
     */
    public List<QualifiedTechInfo> techList;
    /**
     * May be null, in which case onLoadMore does nothing.
     */
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    public QualifiedTechView qualifiedTechView;
    public int pageSize = 20;

    public final Context context;

    public QualifiedTechAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so the footer never shows on its own; otherwise, for
        // example, 3 techs give 4 items, with the footer at position 3.
        return techList == null || techList.isEmpty() ? 0 : techList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is the load-more footer
        if (position + 1 == getItemCount()) {
            // Must match the check in onCreateViewHolder, which builds the footer holder for this
            // type.
            return 1122;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) viewHolder);
        } else {
            // Footer holders are handled above and sit at the last position, so position is always a
            // valid index into techList here.
            QualifiedTechInfo qualifiedTechInfo = techList.get(position);
            QualifiedTechViewHolder qualifiedTechViewHolder = (QualifiedTechViewHolder) viewHolder;
            // Loads the avatar from its URL through ImageLoader2, with
            // R.mipmap.icon_avatar_default passed as the default image.
            ImageLoader2.getInstance().display(qualifiedTechViewHolder.avatar, qualifiedTechInfo.getAvatarUrl(), R.mipmap.icon_avatar_default);
            // The name line has four cases: name "A" with number "7" shows "A(7)", name only shows
            // "A", number only shows "7", and neither shows an empty string.
            if (TextUtils.isEmpty(qualifiedTechInfo.getTechName())) {
                qualifiedTechViewHolder.nickNameText.setText(TextUtils.isEmpty(qualifiedTechInfo.getTechNo()) ? "" : qualifiedTechInfo.getTechNo());
            } else {
                qualifiedTechViewHolder.nickNameText.setText(TextUtils.isEmpty(qualifiedTechInfo.getTechNo()) ? qualifiedTechInfo.getTechName()
                        : String.format(Locale.CHINA, "%s(%s)", qualifiedTechInfo.getTechName(), qualifiedTechInfo.getTechNo()));
            }
            // Locale.CHINA fixes how %d is formatted, whatever the device locale is.
            String userCountStr = String.format(Locale.CHINA, "用户 %d", qualifiedTechInfo.getTechCount());
            qualifiedTechViewHolder.userCountText.setText(userCountStr);
            String fansCountStr = String.format(Locale.CHINA, "粉丝 %d", qualifiedTechInfo.getFollowCount());
            qualifiedTechViewHolder.fansCountText.setText(fansCountStr);
            String momentsCountStr = String.format(Locale.CHINA, "动态 %d", qualifiedTechInfo.getMomentCount());
            qualifiedTechViewHolder.momentsCountText.setText(momentsCountStr);

            // Statuses 3, 4 and 7 each get their own label and one colour used for both text and
            // background tint; any other status hides the badge. Every branch sets visibility, so
            // a recycled holder never keeps a badge from an earlier row.
            if (qualifiedTechInfo.getStatus() == 3) {
                qualifiedTechViewHolder.statusText.setVisibility(View.VISIBLE);
                qualifiedTechViewHolder.statusText.setText("在线");
                qualifiedTechViewHolder.statusText.setTextColor(ColorResources.resolver.resolve(context, R.color.emptyBg));
                qualifiedTechViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.resolver.resolve(context, R.color.emptyBg)));
            } else if (qualifiedTechInfo.getStatus() == 4) {
                qualifiedTechViewHolder.statusText.setVisibility(View.VISIBLE);
                qualifiedTechViewHolder.statusText.setText("下线");
                qualifiedTechViewHolder.statusText.setTextColor(ColorResources.resolver.resolve(context, R.color.resetBg));
                qualifiedTechViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.resolver.resolve(context, R.color.resetBg)));
            } else if (qualifiedTechInfo.getStatus() == 7) {
                qualifiedTechViewHolder.statusText.setVisibility(View.VISIBLE);
                qualifiedTechViewHolder.statusText.setText("离线");
                qualifiedTechViewHolder.statusText.setTextColor(ColorResources.resolver.resolve(context, R.color.cleaning));
                qualifiedTechViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.resolver.resolve(context, R.color.cleaning)));
            } else {
                qualifiedTechViewHolder.statusText.setVisibility(View.GONE);
            }

            // The button shows only for status 7. Its listener is replaced on every bind, so a
            // recycled button always passes case 0, this adapter and the current row's
            // QualifiedTechInfo to ClickDispatcher5.
            qualifiedTechViewHolder.activationButton.setVisibility(qualifiedTechInfo.getStatus() == 7 ? View.VISIBLE : View.GONE);
            qualifiedTechViewHolder.activationButton.setOnClickListener(new ClickDispatcher5(0, this, qualifiedTechInfo));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }

        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qualifed_tech_list, parent, false);
        return new QualifiedTechViewHolder(view);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public final class QualifiedTechViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView nickNameText;
        public final TextView statusText;
        public final TextView userCountText;
        public final TextView fansCountText;
        public final TextView momentsCountText;
        public final Button activationButton;

        public QualifiedTechViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.avatar);
            nickNameText = (TextView) view.findViewById(R.id.tv_nick_name);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            userCountText = (TextView) view.findViewById(R.id.tv_user_count);
            fansCountText = (TextView) view.findViewById(R.id.tv_fans_count);
            momentsCountText = (TextView) view.findViewById(R.id.tv_moments_count);
            activationButton = (Button) view.findViewById(R.id.btn_activation);
        }
    }
}
