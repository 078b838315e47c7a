/*
 * Forwards log calls to Logger and maps integer coupon types to a display name, a text colour and
 * a background drawable. Names come from one switch. Colour and background both go through group,
 * which sorts types into item/goods (0), cards and packages (1) and everything else (2), so the
 * colour and drawable of a type always agree.
 */
package unnamed;

import com.garvono.shop.share.R;

/**
 * Log lines of the app, and how a coupon type is named and coloured in lists and forms.
 */
public final class Logger2 {
    /**
     * Opaque ARGB colours, one per group; the top byte FF means no transparency.
     */
    public static final int COLOR_ITEM = 0xFF3D7EFF;
    public static final int COLOR_CARD = 0xFFFF8A00;
    public static final int COLOR_MONEY = 0xFFF5484A;

    /** The tag may be an HttpObserver's tag (its class's simple name, kept as an Object). */
    public static void log(int priority, Object tag, String message) {
        // String.valueOf lets any object, including null, serve as the tag.
        Logger.log(priority, String.valueOf(tag), message);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        Logger.log(priority, tag, message, throwable);
    }

    public static void println(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    public static void logError(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    public static void write(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    /**
     * The coupon types of the marketing activities (1 项目券 ... 12 时效卡, 15 商品券); an unknown
     * type has no name.
     */
    public static String getCouponTypeName(Integer couponType) {
        // A null type gives the same empty name as an unknown code, so callers can show the result
        // without a null check.
        if (couponType == null) {
            return "";
        }
        switch (couponType) {
            case 1:
                return "项目券";
            // Types 2 and 15 share one name, so the name alone cannot tell them apart.
            case 2:
            case 15:
                return "商品券";
            case 3:
                return "次卡";
            case 4:
                return "满减券";
            case 5:
                return "红包";
            case 6:
                return "折扣券";
            case 7:
                return "套票";
            case 8:
                return "代金券";
            case 9:
                return "月卡";
            case 10:
                return "季卡";
            case 11:
                return "年卡";
            case 12:
                return "时效卡";
            // Codes such as 13, 14, 0 or any negative number end here with the empty string.
            default:
                return "";
        }
    }

    public static String couponTypeName(Integer couponType) {
        return getCouponTypeName(couponType);
    }

    public static String getCouponTypeText(Integer couponType) {
        return getCouponTypeName(couponType);
    }

    public static String toText(Integer couponType) {
        return getCouponTypeName(couponType);
    }

    public static String describe(Integer couponType) {
        return getCouponTypeName(couponType);
    }

    /**
     * Item and goods coupons, the cards and packages, and the money-off coupons each have their
     * own colour.
     */
    public static int getCouponTypeColor(Integer couponType) {
        // Every input, null and unknown codes included, lands in some group, so a colour is always
        // returned; e.g. 13 falls in group 2 and gets COLOR_MONEY.
        switch (group(couponType)) {
            case 0:
                return COLOR_ITEM;
            case 1:
                return COLOR_CARD;
            default:
                return COLOR_MONEY;
        }
    }

    public static int getCouponTypeTextColor(Integer couponType) {
        return getCouponTypeColor(couponType);
    }

    public static int getCouponTypeBackground(Integer couponType) {
        // Uses the same grouping as getCouponTypeColor, so a type's drawable and text colour stay
        // in step.
        switch (group(couponType)) {
            case 0:
                return R.drawable.bg_coupon_type_item;
            case 1:
                return R.drawable.bg_coupon_type_card;
            default:
                return R.drawable.bg_coupon_type_money;
        }
    }

    private static int group(Integer couponType) {
        // Null is read as 0, which no group lists, so it ends in group 2 like any unknown code.
        int type = couponType == null ? 0 : couponType;
        if (type == 1 || type == 2 || type == 15) {
            return 0;
        }
        // Group 1 is 3, 7 and the range 9..12; e.g. 10 gives 1, while 8 falls through to 2.
        if (type == 3 || type == 7 || (type >= 9 && type <= 12)) {
            return 1;
        }
        return 2;
    }
}
