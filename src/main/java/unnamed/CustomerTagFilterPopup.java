/*
 * Builds a half-screen popup that lists customer tags grouped by filter type, each group shown as
 * a title above a wrapping row of fixed-size tag chips. showFilters rebuilds all content from a
 * TagFilter list and highlights any chip whose id is in selectedTagIds. setSelectedTagIds replaces
 * those ids and hands them to the listener. A chip's look is set by its background drawable level,
 * 0 when plain and 1 when highlighted, together with a text color from ColorResources. Button and
 * chip clicks go to listener classes that receive this popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.customer.TagFilter;

import java.util.ArrayList;
import java.util.List;

public final class CustomerTagFilterPopup extends BasePopupWindow {
    public LinearLayout container;
    /**
     * Long tag ids to highlight when showFilters builds chips; replaced by setSelectedTagIds.
     */
    public final ArrayList selectedTagIds = new ArrayList();
    /**
     * Every chip TextView from the latest showFilters call; cleared at the start of each rebuild.
     */
    public final ArrayList tagViews = new ArrayList();
    public Button cancelButton, confirmButton;
    public final View rootView;
    public TextView statusView;
    /**
     * Gets the id list from setSelectedTagIds; when null, no one is notified.
     */
    public RefreshableContent listener;

    /**
     * Returns a chip to its plain look, background level 0 and the text6 color, which undoes the
     * level 1 highlight set in showFilters.
     */
    public static void resetTagStyle(TextView view) {
        view.getBackground().setLevel(0);
        Context context = view.getContext();
        Object theme = ColorResources.theme;
        view.setTextColor(ColorResources.resolver.resolve(context, R.color.text6));
    }

    public CustomerTagFilterPopup(Activity activity, TextView anchor) {
        super(activity, anchor);
        int height = DensityUtil.screenHeight;
        // A zero cached height means it was not read yet, so the display metrics height is stored
        // in DensityUtil. The popup then takes half of it; for example, 1920 px gives 960 px.
        if (height == 0) DensityUtil.screenHeight = height = activity.getResources().getDisplayMetrics().heightPixels;
        height /= 2;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_list_filter, null, false);
        setContentView(rootView, -1, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A transparent ColorDrawable gives the window a background without drawing any color.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.anim_room_list_spinner);
        container = rootView.findViewById(R.id.ly_container);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        statusView = rootView.findViewById(R.id.tv_status);
        // Each click handler receives an action code and this popup.
        cancelButton.setOnClickListener(new ActionClickListener10(15, this));
        confirmButton.setOnClickListener(new ActionClickListener6(16, this));
        statusView.setOnClickListener(new ActivityClickListener(18, this));
    }

    public final void showFilters(List<TagFilter> filters) {
        // Clearing both the layout and tagViews first keeps tagViews matched to the chips on
        // screen, so repeated calls do not pile up.
        container.removeAllViews();
        tagViews.clear();
        if (filters != null && !filters.isEmpty()) {
            statusView.setVisibility(View.GONE);
            Context context = container.getContext();
            // Pixel spacing: 15 dp for left and title margins, 12 dp above each chip row, and 8 dp
            // for the gap between chips.
            int margin = DensityUtil.dpToPx(context, 15.0F), rowMargin = DensityUtil.dpToPx(context, 12.0F), dividerSize = DensityUtil.dpToPx(context, 8.0F);

            for (TagFilter filter : filters) {
                TextView titleView = new TextView(context);
                titleView.setText(filter.getTypeName());
                titleView.setTextSize(16.0F);
                Object theme = ColorResources.theme;
                titleView.setTextColor(ColorResources.resolver.resolve(context, R.color.text3));
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleParams.leftMargin = margin;
                titleParams.topMargin = margin;
                container.addView(titleView, titleParams);
                FlexboxLayout flexbox = new FlexboxLayout(context);
                // Flexbox row direction with wrapping and dividers only between items, so chips
                // flow left to right onto new lines, separated by the 8 dp divider.
                flexbox.setFlexDirection(0);
                flexbox.setFlexWrap(1);
                flexbox.setShowDivider(2);
                flexbox.setDividerDrawable(new FlexDividerDrawable(dividerSize));
                List<CustomerTag> tagList = filter.getTagList();
                // A filter with no tags still gets its title and an empty row.
                if (tagList != null && !tagList.isEmpty()) {
                    int tagWidth = DensityUtil.dpToPx(flexbox.getContext(), 106.0F), tagHeight = DensityUtil.dpToPx(flexbox.getContext(), 36.0F);

                    for (CustomerTag tag : tagList) {
                        TextView tagView = new TextView(flexbox.getContext());
                        tagView.setText(tag.getName());
                        tagView.setBackgroundResource(R.drawable.level_tag_bg);
                        tagView.setTextSize(14.0F);
                        tagView.setGravity(Gravity.CENTER);
                        // Each chip starts plain; the loop below highlights it only if its id is
                        // selected.
                        resetTagStyle(tagView);
                        tagViews.add(tagView);
                        // Width and height are set after construction, so every chip is 106 by 36
                        // dp.
                        ViewGroup.MarginLayoutParams tagParams = new FlexboxLayout.LayoutParams(0, 0);
                        tagParams.width = tagWidth;
                        tagParams.height = tagHeight;
                        tagView.setOnClickListener(new ActionClickListener(1, this, tag));
                        flexbox.addView(tagView, tagParams);
                        ArrayList selected = selectedTagIds;
                        if (selected != null && !selected.isEmpty()) {
                            // Checks each selected id against this tag; duplicate ids only reapply
                            // the same style.
                            for (Long id : (ArrayList<Long>) selected) {
                                // Highlight tags that are already selected
                                if (id.longValue() == tag.getId()) {
                                    tagView.getBackground().setLevel(1);
                                    Context tagContext = tagView.getContext();
                                    Object tagTheme = ColorResources.theme;
                                    tagView.setTextColor(ColorResources.resolver.resolve(tagContext, R.color.colorPrimary));
                                }
                            }
                        }
                    }
                }

                LinearLayout.LayoutParams flexParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                flexParams.topMargin = rowMargin;
                flexParams.leftMargin = margin;
                container.addView(flexbox, flexParams);
            }
        } else {
            // No filters: the status view is shown with its placeholder text instead of any
            // groups.
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("暂无数据");
        }
    }

    /**
     * A null or empty list is ignored, so the selection is neither cleared nor reported. Chips
     * already on screen keep their look until the next showFilters call.
     */
    public final void setSelectedTagIds(List<Long> ids) {
        if (ids != null && !ids.isEmpty()) {
            ArrayList selected = this.selectedTagIds;
            selected.clear();
            selected.addAll(ids);
            RefreshableContent listener = this.listener;
            if (listener == null) return;

            // The listener receives the live selectedTagIds list itself, not a copy.
            listener.onTagsSelected(selected);
        }
    }
}
