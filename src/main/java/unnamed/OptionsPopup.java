/*
 * Popup menu anchored to an image view that shows string options as a vertical column of centered
 * white text rows with thin separators, reporting the tapped row's index to the listener. The
 * constructor builds the root layout, makes the popup focusable, touchable and dismissable by
 * outside touches over a transparent background, and calls buildItems. items is still null during
 * construction, so buildItems returns early there, and rows appear only once items is set and
 * buildItems is called again with the content layout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

import java.util.List;

public final class OptionsPopup extends BasePopupWindow {
    /**
     * Read at click time, so it can be set or replaced after the rows are built.
     */
    public OnItemSelectedListener listener;
    public final LinearLayout contentLayout;
    public List<String> items;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public OptionsPopup(androidx.fragment.app.FragmentActivity activity, ImageView anchor) {
        super(activity, anchor);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setBackground(ColorResources.Compat.getThemeBoardRes(activity, R.mipmap.bg_setting));
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setElevation(4f);

        buildItems(root);
        this.contentLayout = root;
        setContentView(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.anim_menu);
    }

    public final void buildItems(LinearLayout root) {
        // Null or empty items leave any existing rows untouched.
        if (this.items == null || this.items.isEmpty()) {
            return;
        }

        Activity sharedActivity = this.context;

        DensityUtil.dpToPx(sharedActivity, 32f);
        int pad = DensityUtil.dpToPx(sharedActivity, 12f);
        int dp95 = DensityUtil.dpToPx(sharedActivity, 95f);
        int dp124 = DensityUtil.dpToPx(sharedActivity, 124f);
        // Clearing first makes repeated calls rebuild the rows rather than append to them.
        root.removeAllViews();
        int position = 0;
        while (true) {
            if (position < items.size()) {
                String option = items.get(position);
                TextView textView = new TextView(sharedActivity);
                textView.setText(option);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setTextSize(15.0f);
                textView.setPadding(0, pad, 0, pad);
                textView.setBackground(ColorResources.Compat.getThemeBoardRes(sharedActivity, R.drawable.state_btn_general));
                textView.setGravity(Gravity.CENTER);
                // Captured per row so each click reports its own position.
                final int index = position;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(index);
                        }
                    }
                });
                // Rows are 124 dp wide with 12 dp of vertical padding; separators are 1 px high
                // and 95 dp wide.
                root.addView(textView, new ViewGroup.LayoutParams(dp124, ViewGroup.LayoutParams.WRAP_CONTENT));
                View view = new View(sharedActivity);
                view.setBackgroundColor(Color.parseColor("#4deeeeee"));
                ViewGroup.LayoutParams pix = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pix.height = 1;
                pix.width = dp95;
                // No separator follows the last row: with three items, separators are added after
                // rows 0 and 1 only.
                if (position != items.size() - 1) {
                    this.contentLayout.addView(view, pix);
                }
                position++;
            } else {
                return;
            }
        }
    }
}
