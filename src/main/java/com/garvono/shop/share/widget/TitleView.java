/*
 * Builds a title bar from XML attributes. The constructor reads styled values, fixes a solid
 * background color, then adds a left back icon, an optional user icon beside it, a centered row of
 * a small icon and a single-line title, and optional right-side menu icon and menu text. Optional
 * views are created only when their visibility attribute is true, so their setters return early
 * when the field is null. backIconView and titleIconView always exist. setIconBackground and
 * clearIconBackground add or remove a rounded background, tinted with titleColor, behind the title
 * icon.
 */
package com.garvono.shop.share.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.BackClickListener;
import unnamed.ColorResources;
import unnamed.SolidColorDrawable;
import unnamed.RoundedIconDrawable;
import unnamed.CryptoUtils;

public class TitleView extends FrameLayout {
    public ImageView backIconView;
    public ImageView titleIconView;
    public TextView titleView;
    public TextView rightMenuView;
    public ImageView menuIconView;
    public ImageView userIconView;
    /**
     * Kept as a field because setIconBackground reads it after construction.
     */
    public int titleColor = Color.WHITE;
    public static final int titleTextColor = 0;
    /**
     * Resolved in the constructor and always nonzero after it.
     */
    public int backgroundColor = 0;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        //从xml中读取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, CryptoUtils.TITLE_BAR_ATTRS, 0, 0);
        //是否显示返回按钮
        boolean backVisibility = array.getBoolean(7, true);
        // Defaults to true, which installs a BackClickListener on the back icon below.
        boolean backListenerEnable = array.getBoolean(0, true);
        //标题内容
        String title = array.getString(12);
        //标题字体大小
        float titleSize = array.getDimension(11, 36);
        //标题字体颜色
        titleColor = array.getColor(10, Color.WHITE);
        //操作按键的内容
        String rightMenu = array.getString(6);
        //操作按键字体大小
        float rightMenuSize = array.getDimension(5, 32);
        //操作按键字体颜色
        int rightMenuColor = array.getColor(3, Color.BLACK);
        //操作按键是否显示
        boolean rightMenuVisibility = array.getBoolean(4, false);
        // These flags decide whether userIconView and menuIconView are created at all, not just
        // whether they are shown.
        boolean rightIconVisibility = array.getBoolean(9, false);
        boolean menuIconVisibility = array.getBoolean(8, false);

        // Each id is 0 when its attribute is absent. userIcon feeds userIconView, rightIcon feeds
        // menuIconView, and backIcon replaces the default back image.
        int userIcon = array.getResourceId(13, 0);
        int rightIcon = array.getResourceId(2, 0);
        int backIcon = array.getResourceId(1, 0);

        array.recycle();

        // Only a plain color background from XML is kept. Any other drawable is replaced by
        // colorPrimary, because setBackgroundColor below overwrites it.
        Drawable b = getBackground();
        if (b instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) b).getColor();
        } else {
            backgroundColor = ColorResources.Impl.getColor(context, R.color.colorPrimary);
        }
        // A resolved color of 0, which is fully transparent, becomes white.
        backgroundColor = backgroundColor == 0 ? Color.WHITE : backgroundColor;
        this.setBackgroundColor(backgroundColor);

        float density = getContext().getResources().getDisplayMetrics().density;

        //左侧的返回icon button
        FrameLayout.LayoutParams backIconParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        backIconView = new ImageView(context);
        if (backIcon != 0) {
            backIconView.setImageResource(backIcon);
        } else {
            // 默认返回图标
            backIconView.setImageResource(R.mipmap.common_back_white_icon);
        }
        // The padding is 8dp converted to pixels; at density 2.0 that gives 16px on each side.
        int toolbarIconVPadding = (int) (8 * density);
        backIconView.setPadding(toolbarIconVPadding, 0, toolbarIconVPadding, 0);
        backIconParams.leftMargin = (int) (10 * density);
        addView(backIconView, backIconParams);
        // Runs after the view is added, so a false attribute hides the icon with GONE while it
        // still exists for later toggling.
        setBackIconVisibility(backVisibility);

        if (backListenerEnable) {
            // A view holds one click listener, so a later setBackListener call replaces this one.
            setBackListener(new BackClickListener(this));
        }
        if (rightIconVisibility) {
            FrameLayout.LayoutParams userIconParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            userIconView = new ImageView(context);
            if (userIcon != 0) {
                userIconView.setImageResource(userIcon);
                setUserIconVisibility(true);
            } else {
                setUserIconVisibility(false);
            }
            // The user icon sits 54dp from the left to clear the visible back icon, or 18dp
            // otherwise. At density 3 that is 162px versus 54px.
            if (backVisibility) {
                userIconParams.leftMargin = (int) (54 * density);
            } else {
                userIconParams.leftMargin = (int) (18 * density);
            }
            addView(userIconView, userIconParams);
        }


        // Both the row height and the icon geometry derive from this value; at density 2, 35dp is
        // 70px.
        int titleHeight = (int) (35 * density);

        //标题
        //用线性布局扩展一下
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        //标题的头像
        FrameLayout.LayoutParams titleRowParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                titleHeight,
                Gravity.CENTER);
        // The negative margin shifts the centered row left by half the title height, offsetting
        // the icon placed before the text. At 70px the shift is 35px, the icon is 35x35, and the
        // top and right margins are 17px each through integer division.
        titleRowParams.leftMargin = -titleHeight / 2;
        addView(titleRow, titleRowParams);

        titleIconView = new ImageView(context);
        LinearLayout.LayoutParams titleIconParams = new LinearLayout.LayoutParams(
                titleHeight / 2, titleHeight / 2);
        titleIconParams.topMargin = titleHeight / 4;
        titleIconParams.rightMargin = titleHeight / 4;
        titleRow.addView(titleIconView, titleIconParams);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setSingleLine();
        titleView.setMaxLines(1);
        // Titles wider than 200dp are cut to one line with a trailing ellipsis by the settings
        // around this.
        titleView.setMaxWidth((int) (200 * density));
        titleView.setGravity(Gravity.CENTER);
        titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        titleView.setTextColor(titleColor);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        titleRow.addView(titleView, LayoutParams.WRAP_CONTENT, titleHeight);
        // The menu icon is anchored at the right edge with a 16dp margin, and its visibility
        // follows whether rightIcon was supplied.
        if (menuIconVisibility) {
            FrameLayout.LayoutParams menuIconParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            menuIconView = new ImageView(context);
            if (rightIcon != 0) {
                menuIconView.setImageResource(rightIcon);
                setMenuIconVisibility(true);
            } else {
                setMenuIconVisibility(false);
            }
            menuIconParams.rightMargin = (int) (16 * density);
            //左右保留8像素
            int menuIconPadding = 8;
            // This padding is not multiplied by density, unlike the back icon's padding.
            menuIconView.setPadding(menuIconPadding, 0, menuIconPadding, 0);
            addView(menuIconView, menuIconParams);
        }

        //右侧add文字提示
        if (rightMenuVisibility) {
            // The menu text uses the same right gravity and 16dp margin as the menu icon, so both
            // occupy the same spot. Because it is added later, it draws above the icon.
            FrameLayout.LayoutParams rightMenuParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            rightMenuView = new TextView(context);
            rightMenuView.setText(rightMenu);
            rightMenuView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightMenuSize);
            rightMenuView.setSingleLine();
            rightMenuView.setMaxLines(1);
            rightMenuView.setGravity(Gravity.CENTER);
            rightMenuView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            rightMenuView.setTextColor(rightMenuColor);
            rightMenuParams.rightMargin = (int) (16 * density);
            //左右保留8像素
            int rightMenuPadding = 8;
            // As with the menu icon, 8 here is raw pixels and is not scaled by density.
            rightMenuView.setPadding(rightMenuPadding, 0, rightMenuPadding, 0);
            addView(rightMenuView, rightMenuParams);
        }


        invalidate();
    }

    /**
     * These getters return null when the matching visibility attribute was false, because the view
     * was never created.
     */
    public ImageView getImgUserView() {
        return userIconView;
    }

    public ImageView getImgMenuView() {
        return menuIconView;
    }

    public TextView getRightMenu() {
        return rightMenuView;
    }


    //设置标题文字
    public void setTitleText(String tvStr) {
        if (titleView == null) {
            return;
        }
        titleView.setText(tvStr);
    }

    public void setMenuTextVisibility(boolean visibility) {
        if (rightMenuView == null) {
            return;
        }
        rightMenuView.setVisibility(visibility ? View.VISIBLE : GONE);
    }

    public void setMenuIconVisibility(boolean visibility) {
        if (menuIconView == null) {
            return;
        }
        menuIconView.setVisibility(visibility ? View.VISIBLE : GONE);
    }

    public void setUserIconVisibility(boolean visibility) {
        if (userIconView == null) {
            return;
        }
        userIconView.setVisibility(visibility ? View.VISIBLE : GONE);
    }


    public void setRightMenuText(String textStr) {
        if (rightMenuView == null) {
            return;
        }
        rightMenuView.setText(textStr);
    }

    /**
     * No null check is needed, because backIconView is always created in the constructor.
     */
    public void setBackListener(OnClickListener listener) {
        backIconView.setOnClickListener(listener);
    }

    public void setRightMenuListener(OnClickListener listener) {
        if (rightMenuView == null) {
            return;
        }
        rightMenuView.setOnClickListener(listener);
    }

    public void setUserIconListener(OnClickListener listener) {
        if (userIconView == null) {
            return;
        }
        userIconView.setOnClickListener(listener);
    }

    public void setBackIconVisibility(boolean visibility) {
        backIconView.setVisibility(visibility ? View.VISIBLE : GONE);
    }

    public void setMenuIconListener(OnClickListener listener) {
        if (menuIconView == null) {
            return;
        }
        menuIconView.setOnClickListener(listener);
    }

    public void setMenuLongClickListener(OnLongClickListener listener) {
        if (menuIconView == null) {
            return;
        }
        menuIconView.setOnLongClickListener(listener);
    }

    ///////////////////////////////////////

    public final void setIconBackground() {
        // The rounded drawable is handled through its SolidColorDrawable type to call setColor. It
        // uses titleColor as it stands at call time.
        SolidColorDrawable r = new RoundedIconDrawable(getContext());
        r.setColor(titleColor);
        titleIconView.setBackground(r);
    }

    public final void clearIconBackground() {
        // Clearing leaves the title icon image itself untouched.
        titleIconView.setBackground(null);
    }
}
