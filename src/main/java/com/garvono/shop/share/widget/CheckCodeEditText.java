/*
 * Code-entry widget that keeps the typed text in one EditText and mirrors it into six TextView
 * cells, shown either as the characters or as masking dots. The constructor does not inflate
 * anything; initViews must run before the listeners or setNextInputDisplay touch codeEdit.
 * initViews attaches textWatcher, and setNextInputDisplay(true) removes textWatcher and
 * levelWatcher and adds nextInputWatcher instead. Each watcher calls completeListener when the
 * text length equals the number of cells.
 */
package com.garvono.shop.share.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

import java.util.ArrayList;

import unnamed.ActionTask2;

/**
 * 确认码验证的输入框
 */
public class CheckCodeEditText extends LinearLayout {

    //确认码的框，即外面的LayoutLayout;
    public LinearLayout codeContainer;
    //包含在linearLayout里面
    public EditText codeEdit;
    //六个显示数字的容器
    public TextView digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix;
    //用于循环赋值显示数字
    public final ArrayList<TextView> digitViews = new ArrayList<>();
    //编码完成后的回调监听器
    public ActionTask2 completeListener;
    //是否以数字显示
    public boolean isCodeDisplay = true;
    //输入时是否先短暂显示数字再显示圆点
    public boolean isNextInputDisplay = false;

    /**
     * Only passes context and attributes on; cells and listeners exist after initViews.
     */
    public CheckCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initViews() {
        inflate(getContext(), R.layout.check_code_layout_6, this);
        codeContainer = (LinearLayout) findViewById(R.id.checkcode_linear);
        codeEdit = (EditText) findViewById(R.id.checkcode_edit);
        digitOne = (TextView) findViewById(R.id.codeOne);
        digitTwo = (TextView) findViewById(R.id.codeTow);
        digitThree = (TextView) findViewById(R.id.codeThree);
        digitFour = (TextView) findViewById(R.id.codeFour);
        digitFive = (TextView) findViewById(R.id.codeFive);
        digitSix = (TextView) findViewById(R.id.codeSix);

        // Cleared first so a repeated initViews call still leaves exactly six cells in order.
        digitViews.clear();
        digitViews.add(digitOne);
        digitViews.add(digitTwo);
        digitViews.add(digitThree);
        digitViews.add(digitFour);
        digitViews.add(digitFive);
        digitViews.add(digitSix);

        initEditListener();
    }


    public EditText getCheckCodeEdit() {
        return codeEdit;
    }

    public LinearLayout getLinearLayoutContainer() {
        return codeContainer;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void initEditListener() {
        codeContainer.setOnClickListener(clickListener); //此监听设置在外层LinearLayout上
        codeEdit.setOnFocusChangeListener(focusListener); //此监听设置在EditText上
        codeEdit.addTextChangedListener(textWatcher); //此监听设置在EditText上
    }


    /**
     * 设置点击事件
     */
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the frame toggles the soft keyboard, focuses the hidden edit and puts the
            // caret at the end so typing appends.
            if (v.getId() == codeContainer.getId()) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                codeEdit.requestFocus();
                codeEdit.setSelection(codeEdit.getText().length());
            }
        }
    };

    //焦点有无背景设置
    public final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                codeContainer.setBackgroundResource(R.drawable.bg_check_code_focus);
            } else {
                // Resource 0 removes the focus background.
                codeContainer.setBackgroundResource(0);
            }
        }
    };

    //文本变化监听
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence c, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            // Every change redraws all cells from scratch: all are cleared, then filled up to six
            // characters. Example: text 12 with isCodeDisplay false shows two dots and four empty
            // cells.
            for (int i = 0; i < digitViews.size(); i++) {
                digitViews.get(i).setText("");
            }
            for (int i = 0; i < c.length() && i < digitViews.size(); i++) {
                if (isCodeDisplay) {
                    digitViews.get(i).setText(c.charAt(i) + "");
                } else {
                    digitViews.get(i).setText("•");
                }
            }
            // Fires on any change that leaves exactly six characters, so an edit that keeps a full
            // code fires it again.
            if (digitViews.size() > 0 && c.length() == digitViews.size()) {
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final TextWatcher nextInputWatcher = new TextWatcher() {
        // Length before the change, captured in beforeTextChanged, tells growth from shrink.
        private int lastLength;

        @Override
        public void beforeTextChanged(CharSequence c, int start, int count, int after) {
            lastLength = c.length();
        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            int current = c.length();
            // On growth every cell from the insertion point to the new end is written, so a
            // multi-character insert fills all of its cells.
            if (current > lastLength) {
                for (int index = start; index < current; index++) {
                if (index < 0) {
                    return;
                }

                if (isCodeDisplay) {
                    digitViews.get(index).setText(c.charAt(index) + "");
                } else if (isNextInputDisplay) {
                    digitViews.get(index).setText(c.charAt(index) + "");
                    final int li = index;
                    digitViews.get(index).postDelayed(() -> digitViews.get(li).setText("●"), 150);
                } else {
                    digitViews.get(index).setText("●");
                }
                }
            } else {
                // On shrink, cells from the last down to the new length are cleared, e.g. going to
                // 2 characters clears indices 5 down to 2.
                for (int i = digitViews.size(); i > current; i--) {
                    digitViews.get(i - 1).setText("");
                }
            }

            if (digitViews.size() > 0 && c.length() == digitViews.size()) {
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //按输入位数切换背景level
    public final TextWatcher levelWatcher = new TextWatcher() {
        // Same before and after length comparison as nextInputWatcher, but it switches each cell's
        // background drawable level instead of its text.
        private int lastLength;

        @Override
        public void beforeTextChanged(CharSequence c, int start, int count, int after) {
            lastLength = c.length();
        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            int current = c.length();
            if (current > lastLength) {
                // Growth marks only the newest cell with level 1; shrink resets the cell at the
                // new length, e.g. 3 to 2 characters sets index 2 back to level 0.
                int index = current - 1;
                if (index < 0) {
                    return;
                }
                digitViews.get(index).getBackground().setLevel(1);
            } else {
                if (current > digitViews.size()) {
                    return;
                }
                digitViews.get(current).getBackground().setLevel(0);
            }

            if (digitViews.size() > 0 && c.length() == digitViews.size()) {
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Affects later text changes only; cells already drawn keep their content.
     */
    public void setCodeDisplay(boolean codeDisplay) {
        isCodeDisplay = codeDisplay;
    }

    public void setNextInputDisplay(boolean showTime) {
        isNextInputDisplay = showTime;
        // Only true swaps watchers; false just clears the flag and leaves the current watcher
        // attached.
        if (showTime) {
            codeEdit.removeTextChangedListener(textWatcher);
            codeEdit.removeTextChangedListener(levelWatcher);
            codeEdit.addTextChangedListener(nextInputWatcher);
        }
    }

    /**
     * Reads the hidden edit, not the cells, so a masked code comes back as typed.
     */
    public String getText() {
        return codeEdit.getText().toString();
    }
}
