/*
 * Merges the verify limits an award form has gathered into its coupon config, and offers a small
 * check for count fields. collect only appends to the list it is given and then attaches that same
 * list, so the form must add its own limits before calling it. hasCount reads a text field through
 * CommonHelper.parseIntText.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.VerifyPlatform;

import java.util.List;
import java.util.Map;

/**
 * The last steps every award form shares when it is confirmed: disabled-time limits from the map
 * and one type-20 limit per disabled platform are appended to limits, the platforms are kept on
 * the config, and the list is attached when it is not empty.
 */
public final class AwardLimitCollector {
    private AwardLimitCollector() {
    }

    /**
     * limits must be non-null and mutable, because it is appended to and then stored as is. Every
     * value in disabledTimes must be an ActivityVerifyLimitDTO, or the cast throws
     * ClassCastException. The map keys are ignored.
     */
    public static void collect(ActivityCouponConfigDTOSBean config, List<ActivityVerifyLimitDTO> limits, Map disabledTimes, List platforms) {
        if (disabledTimes != null) {
            for (Object value : disabledTimes.values()) {
                limits.add((ActivityVerifyLimitDTO) value);
            }
        }
        // Example: with two platforms, two new type-20 limits are appended after the disabled-time
        // ones. A null or empty list leaves config.disablePlatformList as it was.
        if (platforms != null && platforms.size() > 0) {
            for (Object o : platforms) {
                VerifyPlatform platform = (VerifyPlatform) o;
                ActivityVerifyLimitDTO limit = new ActivityVerifyLimitDTO();
                limit.type = 20;
                limit.verifyPlatform = platform.getCode();
                limits.add(limit);
            }
            config.disablePlatformList = platforms;
        }
        // An empty list leaves activityVerifyLimitDTO untouched, so the config keeps whatever it
        // held before.
        if (limits.size() > 0) {
            config.activityVerifyLimitDTO = limits;
        }
    }

    /**
     * True when the field holds a whole number other than 0.
     */
    public static boolean hasCount(android.widget.TextView view) {
        // A null result counts as no count, the same as 0.
        Integer value = CommonHelper.parseIntText(view);
        return value != null && value.intValue() != 0;
    }
}
