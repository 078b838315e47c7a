/*
 * Sets fixed font metrics on every line it covers and ignores the incoming values. Ascent to
 * descent spans 74 pixels (-44 to 30), and top to bottom spans 76, whatever the text size.
 */
package com.garvono.shop.share.platform.activity;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public FixedLineHeightSpan() {
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        fm.top = -45;
        fm.bottom = 31;
        fm.ascent = -44;
        fm.descent = 30;
    }
}
