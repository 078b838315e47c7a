/*
 * convert binds each VerifyPlatform row from its select flag and sets a click listener that flips
 * the flag and mirrors it into the activity's pendingItems. The flag on the bean and the list stay
 * in step, and every toggle redraws all rows.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

import java.util.List;

/**
 * The verify terminals of the disable-verify picker. Tapping a row toggles it: a selected
 * terminal is kept in the activity's pendingItems, which the confirm button returns.
 */
public final class VerifyPlatformSelectAdapter extends BaseRecyclerAdapter {
    public final DisableVerifyActivity activity;

    public VerifyPlatformSelectAdapter(DisableVerifyActivity activity, List platforms) {
        super(R.layout.item_list_verify_platform_select, platforms);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        final VerifyPlatform platform = (VerifyPlatform) item;
        holder.setText2(R.id.tv_platform_name, platform.getName());
        holder.setText2(R.id.tv_platform_state, platform.isSelect() ? "已选" : "");
        // A new listener is set on every bind and captures this row's platform, so a recycled row
        // acts on the bean it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = !platform.isSelect();
                platform.setSelect(select);
                if (select) {
                    // The contains check keeps each platform in the list at most once, even if the
                    // list already held it.
                    if (!activity.pendingItems.contains(platform)) {
                        activity.pendingItems.add(platform);
                    }
                } else {
                    activity.pendingItems.remove(platform);
                }
                // All rows are redrawn so that each state label follows its flag.
                notifyDataSetChanged();
            }
        });
    }
}
