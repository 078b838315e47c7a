/*
 * Inflates a shared empty-content layout that fills this view and exposes setters for its icon,
 * its message and the message's bottom margin, plus click handling. The button setters do nothing
 * while the button field is null.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;

import unnamed.DensityUtil;

public class ViewNoContent extends ConstraintLayout {

    public TextView messageView;
    public Button button;
    public ImageView iconView;
    public ConstraintLayout contentView;

    public ViewNoContent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with a null root, so the layout's own root params are dropped and replaced by
        // the match-parent params below.
        contentView = (ConstraintLayout)
                LayoutInflater.from(getContext()).inflate(R.layout.view_common_no_content, null);
        contentView.setId(View.generateViewId());
        iconView = contentView.findViewById(R.id.icon_no_content);
        messageView = contentView.findViewById(R.id.tv_msg_no_content);

        Constraints.LayoutParams lp = new Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView, lp);
    }

    /**
     * Converts the dp value to pixels for the message's bottom margin; the cast requires the
     * message's parent to be a ConstraintLayout.
     */
    public void setBottomMargin(int dp) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
        lp.bottomMargin = DensityUtil.dpToPx(getContext(), dp);
        messageView.setLayoutParams(lp);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        if (button == null)
            return;
        button.setOnClickListener(listener);
    }

    public void setButtonText(String text) {
        if (button == null)
            return;
        button.setText(text);
    }

    public void setIconResource(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Registers the listener on this whole view, not on the button.
     */
    public void setListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        messageView.setText(text);
    }

}
