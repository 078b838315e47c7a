/*
 * Builds a single form row: a label on the left and, to its right, either a one-line ClearEditText
 * for typing or a TextView used as a tappable selector, plus an optional thin divider along the
 * bottom. Each constructor fills the configuration fields, from styled XML attributes or from a
 * Builder, and then calls initViews (the XML one only when attrs is non-null). initViews reads
 * those fields once to create and constrain the child views, so changing a field afterwards does
 * not change what is shown. selectMode decides which of editText and selectView exists, and the
 * content, error and listener methods check for null and do nothing for the one that was never
 * built.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;

import unnamed.AppUtils2;
import unnamed.ColorResources;
import unnamed.CryptoUtils;
import unnamed.DensityUtil;
import unnamed.StringUtil;

public class InputOperateFormView extends ConstraintLayout {

    //输入框模式下的输入框
    public ClearEditText editText;
    //选择器按钮
    public TextView selectView;

    // xml控制
    public int backgroundColor = Color.WHITE;

    public String leftTipsContent = "";
    /**
     * Sizes here are raw pixels because initViews applies them with COMPLEX_UNIT_PX, so 30.0f
     * means 30 px on every screen density, not 30 sp.
     */
    public float leftTipsTextSize = 30.0f;
    public int leftTipsColor = Color.BLACK;
    /**
     * Minimum label width in ems, so labels shorter than two ems still take the same width and the
     * content views start at the same position.
     */
    public int leftTipsMinEms = 2;
    //0 上下都居中，1 上居中，2 下居中
    public int leftTipsAlign = 0;
    /**
     * Typeface style constant such as Typeface.BOLD, passed together with Typeface.DEFAULT to
     * setTypeface.
     */
    public int leftTipsStyle = Typeface.NORMAL;

    public String contentText = "";
    public String hintText = "";
    public float contentTextSize = 30.0f;
    public int contentColor = Color.BLACK;
    public int hintColor = Color.GRAY;

    /**
     * Chooses the selector TextView (true) or the editable ClearEditText (false). initViews reads
     * it once, and every content accessor reads it again, so changing it later makes the accessors
     * look for a view that was never created and return early.
     */
    public boolean selectMode = false;
    /**
     * Used only in select mode: when true, the selector gets the state_btn_white drawable as its
     * background.
     */
    public boolean showSelectBackground = true;
    /**
     * 0 draws no divider, 1 starts the divider at the label's right edge, and 2 starts it at the
     * layout's left edge.
     */
    public int dividerMode = 1;

    /**
     * Gravity of the text inside whichever content view is built.
     */
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public boolean showArrow = true;

    //选择器模式下的padding
    public int selectPadding = -1;

    public int inputType = InputType.TYPE_CLASS_TEXT;

    /**
     * Applied only to the edit field as an InputFilter.LengthFilter, so with 999 any typed or
     * pasted text is cut at 999 characters.
     */
    public int maxLength = 999;

    public TextView leftTipsView;

    /**
     * Styled-attribute constructor that reads each setting by its index in CryptoUtils.TEXT_ATTRS,
     * repeating the field defaults as fallbacks. When attrs is null nothing is read and initViews
     * is never called, so every child view stays null.
     */
    public InputOperateFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, CryptoUtils.TEXT_ATTRS, 0, 0);
            // getString returns null when the attribute is absent, which replaces the empty-string
            // default. setText and setHint accept null and show nothing.
            leftTipsContent = typedArray.getString(15);
            // getDimension converts the XML value, for example 15sp, to pixels, which matches the
            // px unit used when the size is applied.
            leftTipsTextSize = typedArray.getDimension(13, 30.0f);
            leftTipsColor = typedArray.getColor(11, Color.BLACK);
            leftTipsMinEms = typedArray.getInt(16, 2);
            leftTipsAlign = typedArray.getInt(12, 0);
            leftTipsStyle = typedArray.getInt(14, Typeface.NORMAL);

            contentText = typedArray.getString(6);
            hintText = typedArray.getString(3);

            contentTextSize = typedArray.getDimension(8, 30.0f);
            contentColor = typedArray.getColor(7, Color.BLACK);
            hintColor = typedArray.getColor(4, Color.GRAY);

            selectMode = typedArray.getBoolean(18, false);
            showSelectBackground = typedArray.getBoolean(10, true);
            dividerMode = typedArray.getInt(9, 1);

            gravity = typedArray.getInt(0, Gravity.START | Gravity.CENTER_VERTICAL);
            showArrow = typedArray.getBoolean(17, true);
            // selectPadding itself is the fallback, so an absent attribute keeps -1, and initViews
            // later replaces that with 8dp.
            selectPadding = (int) typedArray.getDimension(5, selectPadding);
            inputType = typedArray.getInt(2, InputType.TYPE_CLASS_TEXT);
            maxLength = typedArray.getInt(1, 999);
            // Must come after the last read; the TypedArray is not usable once recycled.
            typedArray.recycle();
            // Children are constrained to getId(), so the layout needs a real id before initViews
            // runs. An id given in XML is kept.
            if (getId() == View.NO_ID) {
                setId(View.generateViewId());
            }
            initViews(context);
        }
    }

    /**
     * Settings for building the row in code. Anything not covered here, such as the hint, padding,
     * input type, length limit and label style and alignment, keeps its default.
     */
    public static final class Builder {
        public final Context context;
        public String leftTipsText = "";
        public float leftTipsTextSize = 30.0f;
        public int leftTipsColor = Color.BLACK;
        public String content = "";
        public float contentTextSize = 30.0f;
        public int contentColor = Color.BLACK;
        public boolean selectMode = false;
        public int dividerMode = 1;
        public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        public boolean showArrow = true;
        public Builder(Context context) {
            this.context = context;
        }
    }


    /**
     * Code constructor that copies the Builder values, resets the rest to the same defaults as the
     * field initializers, and gives the row full width and content height. It always generates a
     * fresh id, because the Builder carries none and initViews needs one.
     */
    public InputOperateFormView(Builder builder) {
        super(builder.context);
        leftTipsMinEms = 2;
        leftTipsColor = builder.leftTipsColor;
        leftTipsTextSize = builder.leftTipsTextSize;
        leftTipsContent = builder.leftTipsText;
        contentText = builder.content;
        hintText = "";
        hintColor = Color.GRAY;
        contentColor = builder.contentColor;
        contentTextSize = builder.contentTextSize;
        showArrow = builder.showArrow;
        selectPadding = -1;
        gravity = builder.gravity;
        selectMode = builder.selectMode;
        showSelectBackground = true;
        dividerMode = builder.dividerMode;
        inputType = InputType.TYPE_CLASS_TEXT;
        maxLength = 999;
        backgroundColor = Color.WHITE;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setId(View.generateViewId());
        initViews(builder.context);
    }

    /**
     * Empties whichever content view selectMode chose. Does nothing if initViews has not built
     * that view.
     */
    public final void clearContent() {
        if (selectMode) {
            if (selectView == null) {
                return;
            }
            selectView.setText("");
        } else {
            if (editText == null) {
                return;
            }
            editText.setText("");
        }
    }

    public ClearEditText getEditText() {
        return editText;
    }

    /**
     * Reads back the error set through setErrorTips. Returns an empty string in select mode or
     * when no error is set.
     */
    public String getErrorTips() {
        if (editText == null) {
            return "";
        }
        if (editText.getError() != null) {
            return editText.getError().toString();
        }
        return "";
    }

    /**
     * Returns the selector's text through StringUtil.getText in select mode, and otherwise the
     * edit field's text through AppUtils2.getTrimmedText. Returns "" when the expected view was
     * not built.
     */
    public String getFormContent() {
        if (selectMode) {
            if (selectView == null) {
                return "";
            }
            return StringUtil.getText(selectView);
        } else {
            if (editText == null) {
                return "";
            }
            return AppUtils2.getTrimmedText(editText);
        }
    }

    public TextView getLeftTipsView() {
        return leftTipsView;
    }

    /**
     * Affects only select mode; the edit field has no counterpart here.
     */
    public final void disableSelectView() {
        if (selectView == null) {
            return;
        }
        selectView.setEnabled(false);
    }
    /**
     * Builds the children in a fixed order: background, label, content view, then divider. The
     * content view and the mode-1 divider reference the label's id, so the label is created first.
     * Every constraint to the parent uses getId(), which the constructors set before calling this
     * method.
     */
    public final void initViews(Context context) {
        // Margins and the divider thickness are converted from dp to pixels once, for this screen
        // density.
        int margin15 = DensityUtil.dp2px(context, 15);
        int margin8 = DensityUtil.dp2px(context, 8);
        int dividerSize = DensityUtil.dp2px(context, 0.5f);
        final int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int zeroConstraints = 0;
        // A ColorDrawable background, for example android:background="#F5F5F5", overwrites
        // backgroundColor. Any other drawable type leaves it unchanged.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            //有背景才使用
            backgroundColor = ((ColorDrawable) background).getColor();
        }

        // 0 is fully transparent, so it falls back to white. This takes effect only when there is
        // no background drawable and the color is painted below.
        if (backgroundColor == 0) {
            backgroundColor = Color.WHITE;
        }
        // An existing drawable is set again as it is; backgroundColor is painted only when the
        // view had no background.
        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundColor(backgroundColor);
        }

        //leftTipsView
        leftTipsView = new TextView(context);
        int leftViewId = View.generateViewId();
        leftTipsView.setId(leftViewId);
        leftTipsView.setText(leftTipsContent);
        // Uses the pixel unit because leftTipsTextSize is already in px, from getDimension or the
        // Builder.
        leftTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTipsTextSize);
        leftTipsView.setTextColor(leftTipsColor);
        leftTipsView.setMinEms(leftTipsMinEms);
        leftTipsView.setTypeface(Typeface.DEFAULT, leftTipsStyle);
        Constraints.LayoutParams leftTipParams =
                new Constraints.LayoutParams(wrapContent, wrapContent);
        leftTipParams.leftToLeft = getId();
        leftTipParams.leftMargin = margin15;
        // The label is always attached to the parent's start with a 15dp margin. Align 1 pins only
        // the top, 2 pins only the bottom, and any other value pins both, which centers the label
        // vertically.
        if (leftTipsAlign == 1) {
            //0 上下都居中，1 上居中，2 下居中
            leftTipParams.topToTop = getId();
        } else if (leftTipsAlign == 2) {
            leftTipParams.bottomToBottom = getId();
        } else {
            //居中
            leftTipParams.topToTop = getId();
            leftTipParams.bottomToBottom = getId();
        }
        addView(leftTipsView, leftTipParams);

        //contentView
        final boolean centerInParentY = selectMode;
        // These locals only copy fields; both branches below read the same settings.
        final int endId = leftViewId;
        final int selectGravity = gravity;
        final int marginEnd = margin15;
        final int startViewPadding = margin8;
        final Context sActivity = context;
        final int hintRoColor = hintColor;
        final String selectHint = hintText;
        final int selectContentColor = contentColor;
        final float selectContentTextSize = contentTextSize;
        final String selectContent = contentText;
        // Select mode: a non-editable TextView fills the space right of the label, optionally with
        // a button background and a trailing arrow.
        if (centerInParentY) {
            selectView = new TextView(sActivity);
            int selectViewId = View.generateViewId();
            selectView.setId(selectViewId);
            selectView.setGravity(selectGravity);
            if (showSelectBackground) {
                selectView.setBackground(
                        ColorResources.DrawableLoader.getDrawable(sActivity, R.drawable.state_btn_white));
            }
            if (showArrow) {
                Drawable rightArrowDrawable =
                        ColorResources.DrawableLoader.getDrawable(sActivity, R.mipmap.mine_next_icon);
                // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds
                // variant, so the bounds are set here to the drawable's intrinsic size.
                rightArrowDrawable.setBounds(0, 0, rightArrowDrawable.getIntrinsicWidth(), rightArrowDrawable.getIntrinsicHeight());
                selectView.setCompoundDrawables(null, null, rightArrowDrawable, null);
                selectView.setCompoundDrawablePadding(startViewPadding);
            }
            // -1 means no padding was configured, so it becomes the 8dp spacing. The resolved
            // value is written back to the field.
            if (selectPadding == -1) {
                selectPadding = startViewPadding;
            }
            // The 15dp right padding keeps the text and arrow off the layout's right edge. The
            // left side gets no padding because the 15dp leftMargin below already separates it
            // from the label.
            selectView.setPadding(0, selectPadding, marginEnd, selectPadding);
            selectView.setText(selectContent);
            selectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectContentTextSize);
            selectView.setTextColor(selectContentColor);
            selectView.setHint(selectHint);
            selectView.setHintTextColor(hintRoColor);
            selectView.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with left and right constraints stretches the view from the label's right
            // edge to the parent's right edge. The height matches the parent, and the top and
            // bottom are pinned to it.
            Constraints.LayoutParams contentParams =
                    new Constraints.LayoutParams(zeroConstraints, ViewGroup.LayoutParams.MATCH_PARENT);
            contentParams.topToTop = getId();
            contentParams.bottomToBottom = getId();
            contentParams.leftToRight = endId;
            contentParams.rightToRight = getId();
            contentParams.leftMargin = marginEnd;
            addView(selectView, contentParams);
        } else {
            // Input mode: a borderless single-line ClearEditText goes in the same slot and takes
            // the same constraints.
            editText = new ClearEditText(sActivity);
            int editViewId = View.generateViewId();
            editText.setId(editViewId);
            editText.setGravity(selectGravity);
            //clearBackground
            editText.setBackground(null);
            editText.setPadding(0, 0, marginEnd, 0);
            editText.setMaxLines(1);
            editText.setSingleLine();
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setText(selectContent);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectContentTextSize);
            editText.setTextColor(selectContentColor);
            editText.setHint(selectHint);
            editText.setHintTextColor(hintRoColor);
            // With IME_ACTION_NEXT the keyboard's action key moves focus to the next focusable
            // field instead of closing the keyboard.
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            editText.setInputType(inputType);
            InputFilter inputFilter = new InputFilter.LengthFilter(maxLength); //限制长度
            // setFilters replaces the whole filter array, so this length limit is the only filter
            // on the field.
            editText.setFilters(new InputFilter[]{inputFilter});
            Constraints.LayoutParams contentParams =
                    new Constraints.LayoutParams(zeroConstraints, ViewGroup.LayoutParams.MATCH_PARENT);
            contentParams.topToTop = getId();
            contentParams.bottomToBottom = getId();
            contentParams.leftToRight = endId;
            contentParams.rightToRight = getId();
            contentParams.leftMargin = marginEnd;
            addView(editText, contentParams);
        }
        //dividerView
        final int dividerViewMode = dividerMode;
        // Mode 0 skips the divider. A non-zero mode adds a 0.5dp line pinned to the bottom, with
        // 15dp margins at both ends.
        if (dividerViewMode != 0) {
            View divider = new View(sActivity);
            divider.setId(View.generateViewId());
            divider.setBackgroundColor(
                    ColorResources.ColorLoader.getColor(sActivity, R.color.divider));
            Constraints.LayoutParams dividerParams =
                    new Constraints.LayoutParams(zeroConstraints, dividerSize);
            // Mode 1 indents the line so it starts after the label; mode 2 runs it from the
            // layout's left edge.
            if (dividerViewMode == 1) {
                dividerParams.leftToRight = leftViewId;
            } else if (dividerViewMode == 2) {
                dividerParams.leftToLeft = getId();
            }
            dividerParams.rightToRight = getId();
            dividerParams.leftMargin = marginEnd;
            dividerParams.bottomToBottom = getId();
            dividerParams.rightMargin = marginEnd;
            addView(divider, dividerParams);
        }
    }

    /**
     * Shows the error on the edit field and moves focus there so the message is visible. Does
     * nothing in select mode.
     */
    public void setErrorTips(String errorTips) {
        if (editText == null) {
            return;
        }
        editText.setError(errorTips);
        editText.requestFocus();
    }

    /**
     * Uses the same branching as clearContent; this overload lets styled text with spans through
     * to the view.
     */
    public void setFormContent(CharSequence content) {
        if (selectMode) {
            if (selectView == null) {
                return;
            }
            selectView.setText(content);
        } else {
            if (editText == null) {
                return;
            }
            editText.setText(content);
        }
    }

    /**
     * Same behavior for plain strings; a String argument resolves to this overload rather than the
     * CharSequence one.
     */
    public void setFormContent(String content) {
        if (selectMode) {
            if (selectView == null) {
                return;
            }
            selectView.setText(content);
        } else {
            if (editText == null) {
                return;
            }
            editText.setText(content);
        }
    }

    /**
     * Adds a watcher rather than replacing one, so each call registers another watcher on the edit
     * field. Ignored in select mode.
     */
    public void setInputListener(TextWatcher textWatcher) {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Accepts styled text, such as a Spannable, for the label.
     */
    public void setLeftTipsSpan(CharSequence text) {
        leftTipsView.setText(text);
    }

    public void setLeftTipsText(String text) {
        leftTipsView.setText(text);
    }

    /**
     * Only select mode has a selector; in input mode the listener is dropped.
     */
    public void setSelectClick(OnClickListener clickListener) {
        if (selectView == null) {
            return;
        }
        selectView.setOnClickListener(clickListener);
    }
}
