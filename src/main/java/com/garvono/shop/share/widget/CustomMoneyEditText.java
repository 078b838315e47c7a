/*
 * Money input field: an InputFilter limits what may be typed, a MoneyTextWatcher is attached in
 * the constructor, and getMoney and setMoney convert between the text and an int through
 * MoneyFormatter. Watchers passed later to addTextChangedListener are kept in a list instead of
 * being registered with the view.
 */
package com.garvono.shop.share.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.ColoredEditText;
import unnamed.MoneyTextWatcher;
import unnamed.MoneyFormatter;

public class CustomMoneyEditText extends ColoredEditText{
    public final ArrayList watchers = new ArrayList();

    public CustomMoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置金额输入规则
        final InputFilter[] filters = {new MoneyInputFilter()};
        super.setFilters(filters);
        // Calls super directly because the overridden addTextChangedListener only records
        // watchers.
        super.addTextChangedListener(new MoneyTextWatcher(this));
    }

    public int getMoney() {
        return MoneyFormatter.parseMoney(getText().toString());
    }

    public void setMoney(int money) {
        setTextInner(MoneyFormatter.formatMoney(money));
    }

    private void setTextInner(CharSequence value) {
        setText(value);
        final int length = getText().toString().length();
        // Caret moves to the end after the text is replaced.
        setSelection(length);
    }

    @Override
    public final void addTextChangedListener(TextWatcher watcher) {
        watchers.add(watcher);
    }

    public static void setMoneyText(CustomMoneyEditText textView, String value) {
        textView.setTextInner(value);
    }

    public final class MoneyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // dest: 原有内容
            // source: 新添加内容
            // dstart,dend: 字符位置
            StringBuilder sb = new StringBuilder();
            // Builds the text as it would read after the edit; returning oldText keeps the
            // replaced span, which cancels the edit.
            sb.append(dest.subSequence(0, dstart));
            sb.append(source);
            sb.append(dest.subSequence(dend, dest.length()));
            CharSequence oldText = dest.subSequence(dstart, dend);
            String sbs = sb.toString();
            if (sbs.contains(".") && sbs.length() > 11) {       // 有小数点限制金额为十亿元
                return oldText;
            }
            if (!sbs.contains(".") && sbs.length() > 8) {       // 金额默认为千万元
                return oldText;
            }
            if (sbs.startsWith(".")) {      // .开头的设置默认为小于一元的金额
                // Typing a dot into an empty field inserts 0. instead.
                return "0" + source;
            }
            // Rejects a leading zero unless the text is 0 or starts with 0., e.g. 05 is refused.
            if (sbs.startsWith("0") && !(sbs.startsWith("0.") || "0".equals(sbs))) {
                return oldText;
            }
            int ri = sbs.indexOf(".");
            // At most two decimals: 12.34 gives ri 2 and length 5, accepted; 12.345 has length 6
            // and is refused.
            if (ri >= 0 && (ri + 2 + 1 < sbs.length())) {
                return oldText;
            }
            return source;
        }
    }

}
