/*
 * A circular ImageView with an oval ShapeDrawable background and an elevation scaled to screen
 * density. It forwards its own animation start and end to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;


public final class OvalShadowView extends ImageView {

    /**
     * Optional. It is left null unless set by a caller, and when null the animation hooks only
     * call super.
     */
    public Animation.AnimationListener listener;

    public OvalShadowView(Context context) {
        super(context);

        float density = getContext().getResources().getDisplayMetrics().density;
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());

        // 4 dp converted to pixels: at density 2.0 the elevation is 8 px.
        setElevation(4.0F * density); // 设置ImageView的阴影高度

        circle.getPaint().setColor(-328966);  // 圆形背景的颜色
        this.setBackground(circle);
    }

    @Override
    public final void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ShapeDrawable drawable = (ShapeDrawable) getBackground();
            drawable.getPaint().setColor(color);
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (listener != null) {
            listener.onAnimationStart(this.getAnimation());
        }
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (listener != null) {
            listener.onAnimationEnd(this.getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
