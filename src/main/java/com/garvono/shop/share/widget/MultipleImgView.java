/*
 * Stack of up to four overlapping circular avatars for a service. Child 0, avatarView, is created
 * once and always kept; each setImageData call removes every other child before loading again.
 * Further avatars are inserted after it, shifted right 3 dp per position and given lower
 * elevation, so earlier avatars draw on top.
 */
package com.garvono.shop.share.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RoomServiceList;

import java.util.List;

import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.ImageLoader2;

public class MultipleImgView extends ConstraintLayout {
    public CircleImageView avatarView;
    public int avatarSpacing;

    public MultipleImgView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 3 dp converted to pixels, the horizontal step between stacked avatars.
        avatarSpacing = DensityUtil.dp2px(getContext(), 3.0F);
        avatarView = getCircleImgView();
        avatarView.setImageResource(R.mipmap.icon_avatar_default);

        // Width 0 with ratio w,1:1 makes the width follow the parent-matched height, keeping each
        // avatar square and pinned to the top-left.
        ConstraintLayout.LayoutParams layoutParams = new Constraints.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftToLeft = this.getId();
        layoutParams.topToTop = this.getId();
        layoutParams.dimensionRatio = "w,1:1";
        addView(avatarView, layoutParams);
    }

    private CircleImageView getCircleImgView() {
        CircleImageView circleImageView = new CircleImageView(getContext());
        circleImageView.setId(generateViewId());
        circleImageView.setBorderWidth(2);
        circleImageView.setBorderColor(ColorResources.Compat.getColor(getContext(), R.color.colorWhite));
        circleImageView.setBorderOverlay(false);
        return circleImageView;
    }

    public void setImageData(int id) {
        // Keeps child 0 and drops the rest.
        removeViews(1, getChildCount() - 1);
        avatarView.setImageResource(id);
    }

    public void setImageData(RoomServiceList serviceList) {
        removeViews(1, getChildCount() - 1);
        List<RoomServiceList> imgUrls = serviceList.getSaleTechList();
        if (imgUrls != null && !imgUrls.isEmpty()) {
            for (int i = 0; i < imgUrls.size(); i++) {
                // Caps the stack at four; e.g. three techs load the first into avatarView and add
                // two views with left margins of 3 dp and 6 dp.
                if (i >= 4) {
                    return;
                }
                RoomServiceList item = imgUrls.get(i);
                if (i == 0) {
                    ImageLoader2.getInstance().loadImage(avatarView, item.getTechAvatarUrl(), R.mipmap.icon_avatar_default);
                } else if (i > 0) {
                    CircleImageView circleImageView = getCircleImgView();
                    circleImageView.setElevation(-i);
                    ConstraintLayout.LayoutParams layoutParams = new Constraints.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.dimensionRatio = "w,1:1";

                    layoutParams.leftToLeft = this.getId();
                    layoutParams.topToTop = this.getId();
                    layoutParams.leftMargin = i * avatarSpacing;
                    // Index i places the view right after the earlier avatars in child order.
                    addView(circleImageView, i, layoutParams);
                    ImageLoader2.getInstance().loadImage(circleImageView, item.getTechAvatarUrl(), R.mipmap.icon_avatar_default);
                }
            }
        } else {
            // Without a tech list the service's own avatar URL is used; failing that, status 6
            // with tech id 0 shows the undetermined icon and anything else the default.
            if (!TextUtils.isEmpty(serviceList.getTechAvatarUrl())) {
                ImageLoader2.getInstance().loadImage(avatarView, serviceList.getTechAvatarUrl(), R.mipmap.icon_avatar_default);
            } else {
                if (serviceList.getStatus() == 6 && serviceList.getTechId() == 0) {
                    avatarView.setImageResource(R.mipmap.icon_undetermined_headportrait);
                } else {
                    avatarView.setImageResource(R.mipmap.icon_avatar_default);
                }
            }
        }
    }
}
