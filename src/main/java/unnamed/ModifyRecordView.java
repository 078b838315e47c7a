/*
 * Card-style vertical LinearLayout that shows one row per modification record, built entirely in
 * code. The constructor sets the card background, full width, 15dp side margins and an 8dp top
 * margin. setModifyRecordData builds a ConstraintLayout row for each record. A numbered label sits
 * at the top left with the modification time opposite it on the right. The one-line content sits
 * below the label, with the operator name opposite it on the right.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.ModifyRecordListBean;

import java.util.List;

public final class ModifyRecordView extends LinearLayout {
    public ModifyRecordView(Context context) {
        super(context);
        // Margins are given in dp and converted to pixels so the spacing matches across screen
        // densities.
        int marginSide = DensityUtil.dpToPx(getContext(), 15);
        int marginBetwin = DensityUtil.dpToPx(getContext(), 8);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_bg_5dp);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = marginSide;
        layoutParams.rightMargin = marginSide;
        layoutParams.topMargin = marginBetwin;
        setLayoutParams(layoutParams);
    }

    /**
     * Rows are appended to any already added; nothing is removed first, so a second call adds a
     * second set.
     */
    public void setModifyRecordData(List<ModifyRecordListBean> modifyRecordList) {
        int marginSmall = DensityUtil.dpToPx(getContext(), 8);
        int marginSmall2 = DensityUtil.dpToPx(getContext(), 4);
        for (int i = 0; i < modifyRecordList.size(); i++) {
            ModifyRecordListBean bean = modifyRecordList.get(i);
            ConstraintLayout container = new ConstraintLayout(getContext());
            container.setPadding(0, 0, 0, marginSmall);
            // The container id is set before any constraint reads container.getId(). Every row
            // reuses the same ids, and each one resolves within its own container.
            container.setId(R.id.cly_container);

            TextView tvLabelTime = new TextView(getContext());
            Object lock = ColorResources.lock;
            tvLabelTime.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text6));
            tvLabelTime.setTextSize(12);
            // The row number is i + 1, so the first record is labelled 1.
            tvLabelTime.setText(String.format("修改%d", i + 1));
            tvLabelTime.setId(R.id.tv_label_time);
            ConstraintLayout.LayoutParams parms = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            parms.leftMargin = marginSmall;
            parms.topMargin = marginSmall;
            parms.leftToLeft = container.getId();
            parms.topToTop = container.getId();
            container.addView(tvLabelTime, parms);

            TextView tvTime = new TextView(getContext());
            tvTime.setTextSize(12);
            tvTime.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
            tvTime.setText(bean.getModifyTime());
            parms = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The time has no id of its own; it is aligned to the label's baseline and pinned to
            // the container's right edge.
            parms.baselineToBaseline = tvLabelTime.getId();
            parms.rightToRight = container.getId();
            parms.rightMargin = marginSmall;
            container.addView(tvTime, parms);

            TextView tvContent = new TextView(getContext());
            tvContent.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text6));
            tvContent.setTextSize(12);
            tvContent.setText(bean.getContent());
            // Long content is cut to one line and ends in an ellipsis.
            tvContent.setSingleLine();
            tvContent.setMaxLines(1);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvContent.setGravity(Gravity.START);
            tvContent.setId(R.id.tv_content);
            parms = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            parms.leftMargin = marginSmall;
            parms.topMargin = marginSmall2;
            parms.leftToLeft = container.getId();
            // Placed 4dp below the label, so the second line always follows the first.
            parms.topToBottom = tvLabelTime.getId();
            container.addView(tvContent, parms);

            TextView tvOperator = new TextView(getContext());
            tvOperator.setTextSize(12);
            tvOperator.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
            tvOperator.setText(bean.getOperatorName());
            parms = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The operator is aligned to the content's baseline, so it sits on the second line at
            // the right edge.
            parms.baselineToBaseline = tvContent.getId();
            parms.rightToRight = container.getId();
            parms.rightMargin = marginSmall;
            container.addView(tvOperator, parms);
            addView(container);
        }
    }
}
