/*
 * Static display helpers: they turn millisecond spans into rounded-up minute counts and render
 * them as badge, duration or clock text, check phone input, build a static map image URL, and put
 * spans or drawables on TextViews and Buttons. toCeilMinutes is the shared rounding step behind
 * getMinutesDiff, buildBadgeText and formatDuration. Each of these passes its value through it, so
 * the value is read as milliseconds and its sign is dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

public final class DisplayUtils {

    // 辅助方法：计算分钟差
    public static long getMinutesDiff(String timeStr, boolean isEndTime, boolean isNegative) {
        // Null or empty input returns 0 without parsing.
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }

        long targetTime = DateFormatUtil.toMillis(timeStr);
        long diff;

        // With isEndTime the result is positive once the target has passed; otherwise it is
        // positive while the target is still ahead.
        if (isEndTime) {
            // 当前时间 - 目标时间
            diff = System.currentTimeMillis() - targetTime;
        } else {
            // 目标时间 - 当前时间
            diff = targetTime - System.currentTimeMillis();
        }

        // 按分钟向上取整
        long min = toCeilMinutes(diff);
        // toCeilMinutes drops the sign, so a negative span comes back negative only when
        // isNegative is set; e.g. with isEndTime and a target 90 s ahead, diff is -90000, which
        // gives 2 minutes and then -2.
        if (diff < 0 && isNegative) {
            min = -min;
        }
        return min;
    }

    /**
     * The argument is rounded by toCeilMinutes as milliseconds. For example, 5 minutes shows as
     * "05" and 150 shows as "150".
     */
    public static SpannableString buildBadgeText(long minutes) {

        SpannableString spannableString;
        minutes = toCeilMinutes(minutes);
        if (minutes > 999) {
            spannableString = new SpannableString("999+");
            // Above 999 the text is capped, and only the '+' at index 3 gets a 20 px absolute
            // size.
            spannableString.setSpan(new AbsoluteSizeSpan(20), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (minutes > 99) {
            spannableString = new SpannableString(  String.valueOf(minutes) );
        } else {
            spannableString = new SpannableString( String.format("%02d", minutes));
        }
        return spannableString;
    }

    /**
     * Checks run in order (empty, length, then a leading 1 with ten more digits) and the message
     * of the first failure is returned.
     */
    public static String validatePhone(String phone) {

        if (TextUtils.isEmpty(phone)) {
            return "请输入正确手机号码";
        } else if (phone.length() != 11) {
            return "手机号码长度不正确";
        } else if (!phone.matches("^1\\d{10}$")) {
            return "请输入正确手机号码";
        }
        return "";
    }


    public static String formatDuration(long minutes) {
        // E.g. 150000 ms rounds to 3 minutes, giving "3分钟"; 3660000 ms gives 61 minutes, giving
        // "1小时1分钟".
        minutes = toCeilMinutes(minutes);
        int hours = (int) (minutes / 60);
        int mins = (int) (minutes % 60);

        if (hours == 0) {
            return String.format("%d分钟", mins);
        } else {
            return String.format("%d小时%d分钟", hours, mins);
        }
    }

    public static int getColor(Context context, int colorId) {
        return ColorResources.ColorLookup.getColor(context, colorId);
    }

    public static String buildMapUrl(int width, int height, String center) {
        // center is inserted as given, without URL encoding, and zoom is fixed at 17.
        return String.format(
                "https://api.tianditu.gov.cn/staticimage?center=%s&width=%d&height=%d&zoom=%d&tk=%s",
                center, width, height, 17, "YOUR_TIANDITU_TK"
        );
    }

    public static float measureTextWidth(int dp, String str) {
        // A fresh default Paint is used each call, with its text size taken straight from the
        // argument.
        Paint paint = new Paint();
        paint.setTextSize(dp);
        return paint.measureText(str);
    }

    public static String formatClock(long millis) {
        // Minutes are not wrapped into hours; e.g. 605000 ms gives "10:05", 65000 gives "01:05"
        // and 3900000 gives "65:00".
        long minutes = millis / 60_000;
        long seconds = millis % 60_000 / 1_000; // 余数秒
        StringBuilder sb = new StringBuilder();
        if (minutes >= 10) {
            sb.append(minutes).append(":");
        } else if (minutes > 0) {
            sb.append("0").append(minutes).append(":");
        } else {
            sb.append("00:");
        }
        if (seconds >= 10) {
            sb.append(seconds);
        } else {
            sb.append("0").append(seconds);
        }
        return sb.toString();
    }

    public static long toCeilMinutes(long millis) {
        // Leftover under one second is ignored when rounding up: 60500 ms gives 1, 61000 ms gives
        // 2.
        millis = Math.abs(millis);
        long minute = millis / 60000;
        long second = millis % 60000 / 1000;
        return second > 0 ? minute + 1 : minute;
    }

    public static void highlightKeywords(SpannableString spannableString, String source, int color, String[] keywords) {

        if (keywords.length == 0) {
            return;
        }

        if (TextUtils.isEmpty(source)) {
            return;
        }
        // A color of 0 counts as no highlight and leaves the spans untouched.
        if (color == 0) {
            return;
        }

        for (String keyword : keywords) {
            // 空关键字会使下面的查找永远停在同一位置
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            int index = source.indexOf(keyword);
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(color),
                        index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Each search starts after the end of the last match, so matches never overlap; e.g.
            // "aa" in "aaaa" is colored at 0 and 2 only.
            while (index != -1) {
                index = source.indexOf(keyword, index + keyword.length());
                if (index != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }


    public static void setReceiptButton(Button button, int orderAmount, boolean showOrderPrice) {
        // 发起收款按钮
        if (!showOrderPrice) {
            button.setText("完成收款");
        } else {
            String txt = MoneyFormatter.formatMoney(orderAmount);

            SpannableString ssb = new SpannableString("发起收款\n" + "共计：" + txt);
            // The first four characters get 14 dp and the rest, from the newline on, 11 dp, both
            // converted to pixels for AbsoluteSizeSpan.
            ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(button.getContext(), 14)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(button.getContext(), 11)), 4, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            button.setText(ssb);
        }
    }


    public static void setDrawable(int id, TextView textView, boolean isLeft) {
        // 文字左侧或右侧的图片
        Drawable drawable = null;
        // An id of 0 leaves the drawable null, which clears that side; setCompoundDrawables needs
        // explicit bounds, so the intrinsic size is used.
        if (id != 0) {
            drawable = ColorResources.DrawableLookup.getDrawable(textView.getContext(), id);

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // setCompoundDrawables sets all four sides, so drawing on one side clears any drawable on
        // the other.
        if (isLeft) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
