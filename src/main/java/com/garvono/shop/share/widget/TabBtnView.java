/*
 * Builds a tab button from XML attributes. The constructor reads the styled values into public
 * fields, then assembles a centered vertical LinearLayout holding an optional icon and label, plus
 * an optional indicator view placed directly in this FrameLayout. setBtnState then switches
 * background, icon, label color and weight, and indicator visibility between the selected and
 * unselected field sets. It relies on the constructor having created iconView, textView and
 * indicatorView first. getRootLayoutParams lazily supplies equal-weight params for placing the
 * button in a horizontal row.
 */
package com.garvono.shop.share.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.ColorResources;
import unnamed.CryptoUtils;

public class TabBtnView extends FrameLayout {
    /**
     * Icon size in pixels, or the raw int when the attribute is typed as hex. The icon is added to
     * the layout only when both are nonzero.
     */
    public int iconWidth = 0, iconHeight = 0;
    public String text;
    public int textSize = 0, textTopMargin = 0;
    public int selectedTextColor = 0, unselectedTextColor = 0;
    public int indicatorWidth = 0, indicatorHeight = 0;
    /**
     * Compared by exact equality further down, so combined flags such as TOP|START match none of
     * the special cases.
     */
    public int indicatorGravity;
    //距离边框边距,只有当indicatorGravity为 Gravity.START 或 Gravity.END 有效
    public int indicatorMarginLeft = 0, indicatorMarginTop = 0, indicatorMarginRight = 0, indicatorMarginBottom = 0;
    public LinearLayout.LayoutParams rootLayoutParams;
    public ImageView iconView;
    public TextView textView;
    public View indicatorView;
    public boolean selected = false;
    public boolean selectedTextBold;
    /**
     * For each background state, a nonzero resource id wins over the color. Zero means unset, so a
     * color whose int value is 0 can never be applied.
     */
    public int selectedBgColor;
    public int unselectedBgColor;
    public int selectedBgResId;
    public int unselectedBgResId;
    public int iconResId;
    public int selectedIconResId;
    public int indicatorColor;
    public int indicatorResId;

    public ImageView getIconView() {
        return iconView;
    }

    public Builder getBuilder() {
        return null;
    }

    /**
     * Created once and cached, so every caller shares and can mutate the same instance. Weight 1
     * with MATCH_PARENT lets several tabs in a horizontal LinearLayout split the width equally.
     */
    public LinearLayout.LayoutParams getRootLayoutParams() {
        if (rootLayoutParams == null) {
            rootLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        return rootLayoutParams;
    }

    public TabBtnView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        context.getResources().getDisplayMetrics();
        // Every index below is a position in CryptoUtils.BORDER_ATTRS, so reordering that array
        // changes which value each field receives.
        TypedArray array = context.obtainStyledAttributes(attrs, CryptoUtils.BORDER_ATTRS);
        TypedValue selectedBgTv = new TypedValue();
        // getValue reveals how the attribute was written. A string or reference such as a drawable
        // is stored as a resource id, and a literal color is stored as an int color.
        if (array.getValue(12, selectedBgTv)) {
            if (selectedBgTv.type == TypedValue.TYPE_STRING || selectedBgTv.type == TypedValue.TYPE_REFERENCE) {
                selectedBgResId = array.getResourceId(12, 0);
            } else {
                selectedBgColor = array.getColor(12, getResources().getColor(R.color.colorPrimary));
            }
        }
        TypedValue unselectedBgTv = new TypedValue();
        if (array.getValue(21, unselectedBgTv)) {
            if (unselectedBgTv.type == TypedValue.TYPE_STRING || unselectedBgTv.type == TypedValue.TYPE_REFERENCE) {
                unselectedBgResId = array.getResourceId(21, 0);
            } else {
                unselectedBgColor = array.getColor(21, ColorResources.Impl.getColor(getContext(), R.color.colorWhite));
            }

        }
        iconResId = array.getResourceId(9, 0);
        selectedIconResId = array.getResourceId(13, 0);
        //图标宽度
        TypedValue iconWidthTV = new TypedValue();
        // A hex-typed value is read with getInt and passed unchanged as a LinearLayout size. Any
        // other value is converted from a dimension to pixels.
        if (array.getValue(11, iconWidthTV)) {
            if (iconWidthTV.type == TypedValue.TYPE_INT_HEX) {
                iconWidth = array.getInt(11, LayoutParams.WRAP_CONTENT);
            } else {
                iconWidth = array.getDimensionPixelOffset(11, LayoutParams.WRAP_CONTENT);
            }
        }

        TypedValue iconHeightTv = new TypedValue();
        if (array.getValue(10, iconHeightTv)) {
            if (iconHeightTv.type == TypedValue.TYPE_INT_HEX) {
                iconHeight = array.getInt(10, LayoutParams.WRAP_CONTENT);
            } else {
                iconHeight = array.getDimensionPixelOffset(10, LayoutParams.WRAP_CONTENT);
            }
        }

        text = array.getString(17);
        // The default 13 is taken as pixels, not sp, because it is applied later with
        // COMPLEX_UNIT_PX.
        textSize = array.getDimensionPixelOffset(20, 13);
        textTopMargin = array.getDimensionPixelOffset(19, 0);
        selectedTextColor = array.getColor(15, ColorResources.Impl.getColor(getContext(), R.color.colorWhite));
        unselectedTextColor = array.getColor(18, getResources().getColor(R.color.colorPrimary));
        // Bold defaults to true, but it only takes effect when selectedTextColor is nonzero, as
        // setBtnState shows.
        selectedTextBold = array.getBoolean(14, true);
        //指示器
        indicatorWidth = array.getDimensionPixelOffset(8, 0);
        indicatorHeight = array.getDimensionPixelOffset(1, 0);
        indicatorMarginLeft = array.getDimensionPixelOffset(5, 0);
        indicatorMarginTop = array.getDimensionPixelOffset(6, 0);
        indicatorMarginRight = array.getDimensionPixelOffset(4, 0);
        indicatorMarginBottom = array.getDimensionPixelOffset(3, 0);
        TypedValue indicatorDraTv = new TypedValue();
        if (array.getValue(7, indicatorDraTv)) {
            if (indicatorDraTv.type == TypedValue.TYPE_STRING || indicatorDraTv.type == TypedValue.TYPE_REFERENCE) {
                indicatorResId = array.getResourceId(7, 0);
            } else {
                indicatorColor = array.getColor(7, getResources().getColor(R.color.colorPrimary));
            }
        }
        TypedValue indicatorTv = new TypedValue();
        if (array.getValue(0, indicatorTv)) {
            if (indicatorTv.type == TypedValue.TYPE_STRING || indicatorTv.type == TypedValue.TYPE_REFERENCE) {
                array.getResourceId(0, 0);
            } else {
                array.getColor(0, ColorResources.Impl.getColor(getContext(), R.color.colorWhite));
            }
        }
        // When the attribute is absent, the indicator sits at bottom center of the button.
        indicatorGravity = array.getInt(2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //默认状态
        selected = array.getBoolean(16, false);
        // The TypedArray must not be read after this call, so every attribute read stays above it.
        array.recycle();

        LinearLayout itemLl = new LinearLayout(context);
        itemLl.setGravity(Gravity.CENTER);
        itemLl.setOrientation(LinearLayout.VERTICAL);
        // The content column fills the width but wraps its height, and Gravity.CENTER keeps it
        // vertically centered in the button.
        this.addView(itemLl, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));


        iconView = new ImageView(context);

        // The ImageView is always created even when it is not added, so setBtnState can set images
        // on it without a null check.
        if (iconResId != 0 && iconWidth != 0 && iconHeight != 0) {
            iconView.setImageResource(iconResId);
            itemLl.addView(iconView, new LinearLayout.LayoutParams(iconWidth, iconHeight));
        }
        textView = new TextView(context);
        // With empty text the TextView stays outside the layout. setTextString and setTextSize
        // then change a view that is not displayed.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);

            textView.setTextColor(unselectedTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = textTopMargin;
            params.gravity = Gravity.CENTER;
            itemLl.addView(textView, params);
        }

        indicatorView = new View(context);
        // The indicator exists only when both sizes are nonzero. Its background prefers the
        // resource id, then the color, and otherwise stays blank.
        if (indicatorWidth != 0 && indicatorHeight != 0) {
            if (indicatorResId != 0) {
                indicatorView.setBackgroundResource(indicatorResId);
            } else if (indicatorColor != 0) {
                indicatorView.setBackgroundColor(indicatorColor);
            }
            LayoutParams layoutParams = new LayoutParams(indicatorWidth, indicatorHeight);
            layoutParams.gravity = indicatorGravity;
            if (indicatorGravity == Gravity.START || indicatorGravity == Gravity.END) {
                layoutParams.setMargins(indicatorMarginLeft, indicatorMarginTop, indicatorMarginRight, indicatorMarginBottom);
            }

            // A spacer shifts the content away from the indicator. For top gravity, a view of
            // height indicatorMarginBottom goes first in the column. For bottom gravity, one of
            // height indicatorMarginTop is appended at index -1. With the default bottom gravity
            // and a 6px top margin, a 6px spacer follows the label.
            if (layoutParams.gravity == Gravity.TOP || layoutParams.gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
                View vv = new View(context);
                itemLl.addView(vv, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorMarginBottom));
            } else if (layoutParams.gravity == Gravity.BOTTOM || layoutParams.gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
                View vv = new View(context);
                itemLl.addView(vv, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorMarginTop));
            }
            this.addView(indicatorView, layoutParams);
        }


        // Applies the XML default state so the initial background, icon, text and indicator match
        // selected.
        setBtnState(selected);

    }

    /**
     * Each branch applies only the values that are nonzero, so an unset value leaves whatever the
     * previous state drew. The indicator is shown or hidden even when it was never added.
     */
    public void setBtnState(boolean isSelect) {
        this.selected = isSelect;

        if (selected) {
            if (selectedBgResId != 0) {
                setBackgroundResource(selectedBgResId);
            } else if (selectedBgColor != 0) {
                setBackgroundColor(selectedBgColor);
            }

            if (selectedIconResId != 0) {
                iconView.setImageResource(selectedIconResId);
            }
            if (selectedTextColor != 0) {
                textView.setTextColor(selectedTextColor);
                if (selectedTextBold) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            if (unselectedBgResId != 0) {
                setBackgroundResource(unselectedBgResId);
            } else if (unselectedBgColor != 0) {
                setBackgroundColor(unselectedBgColor);
            }

            if (iconResId != 0) {
                iconView.setImageResource(iconResId);
            }
            // The typeface resets to NORMAL only when an unselected color exists, mirroring how
            // bold depends on selectedTextColor.
            if (unselectedTextColor != 0) {
                textView.setTextColor(unselectedTextColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            indicatorView.setVisibility(View.GONE);
        }
    }

    public boolean getState() {
        return selected;
    }

    public void setTextString(CharSequence str) {
        if (textView == null) {
            return;
        }
        textView.setText(str);
    }

    /**
     * Unlike the constructor, which applies textSize in pixels, this method interprets its
     * argument as sp.
     */
    public void setTextSize(int sp) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    ///////////////////////////////////////
    public static final class Builder {
    }
}
