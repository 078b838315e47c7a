/*
 * Static helpers of two kinds: tables that map small integer codes, counted from 1, to names,
 * resource ids, flag bits, booleans or other codes, and thin wrappers that read edit fields,
 * inflate views, build strings or log. The int-keyed tables throw NullPointerException for any
 * code they don't list, except alignmentName, which returns the text "null". toFeedbackType and
 * hapticTypeFromName search a table backwards from a value to its code. isCompatible combines the
 * order of two codes with isEvenValue; the other helpers stand alone.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.app.common.library.widget.ClearEditText;
import com.huawei.hms.support.log.HMSLog;

import java.io.File;
import java.util.List;

import org.conscrypt.OpenSSLProvider;
import org.json.JSONException;

public final class AppUtils2 {
    /**
     * toFeedbackType passes each entry to toCode, which accepts only 1 to 23.
     */
    public static int[] feedbackTypeCodes() {
        return Logger3.enumValues(23);
    }

    public static int[] dimensionCodes() {
        return Logger3.enumValues(12);
    }

    public static int[] alignmentCodes() {
        return Logger3.enumValues(9);
    }

    /**
     * A lower first code is compatible with any higher one, and a higher first code never is.
     * Worked cases: (3,5) is true because 2 < 4; (5,3) is false; (3,3) is true; (4,4) is false
     * because 4 is even; (10,10) is true. Zero for either code throws NullPointerException, and so
     * does a first code above 12 when it is not the lower one.
     */
    public static final boolean isCompatible(int code, int otherCode) {
        if (code == 0) {
            throw null;
        }
        int index = code - 1;
        if (otherCode == 0) {
            throw null;
        }
        int otherIndex = otherCode - 1;
        if (index >= otherIndex) {
            // Even values other than 10 are only compatible with lower values
            if (!isEvenValue(code) || 10 == code) {
                if (code == 0) {
                    throw null;
                }
                if (otherCode == 0) {
                    throw null;
                }
                if (index == otherIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the first code from Logger3.enumValues(5) whose hapticTypeName equals name. Code 1
     * has no name, so a null name matches it when 1 is in that array. Each code goes through
     * hapticTypeName, which throws for codes outside 1 to 5.
     */
    public static int hapticTypeFromName(String name) throws NoSuchFieldException {
        for (int code : Logger3.enumValues(5)) {
            String hapticTypeName = hapticTypeName(code);
            if (hapticTypeName == null && name == null || hapticTypeName != null && hapticTypeName.equals(name)) {
                return code;
            }
        }
        throw new NoSuchFieldException(Logger3.concat("No such HapticFeedbackType: ", name));
    }

    /**
     * Reverse lookup of toCode. For 20 it returns 6, because toCode(6) is 20, provided 6 is among
     * feedbackTypeCodes(). A code with no match falls back to 1, which toCode maps to 0.
     */
    public static int toFeedbackType(int code) {
        for (int feedbackType : feedbackTypeCodes()) {
            if (toCode(feedbackType) == code) {
                return feedbackType;
            }
        }
        return 1;
    }

    /**
     * Code 1 gives null instead of a name; codes outside 1 to 5 throw NullPointerException.
     */
    public static String hapticTypeName(int code) {
        if (code == 1) {
            return null;
        }
        if (code == 2) {
            return "HapticFeedbackType.lightImpact";
        }
        if (code == 3) {
            return "HapticFeedbackType.mediumImpact";
        }
        if (code == 4) {
            return "HapticFeedbackType.heavyImpact";
        }
        if (code == 5) {
            return "HapticFeedbackType.selectionClick";
        }
        throw new NullPointerException();
    }

    /**
     * Accepts only codes 1 to 9, and code 1 gives 0.
     */
    public static int toResourceId(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 555570;
        }
        if (i == 3) {
            return 555571;
        }
        if (i == 4) {
            return 555572;
        }
        if (i == 5) {
            return 555573;
        }
        if (i == 6) {
            return 555574;
        }
        if (i == 7) {
            return 555575;
        }
        if (i == 8) {
            return 10001;
        }
        if (i == 9) {
            return 20001;
        }
        throw null;
    }

    public static String themeName(int i) {
        if (i == 1) {
            return "light";
        }
        if (i == 2) {
            return "dark";
        }
        throw null;
    }

    /**
     * Decided by table instead of arithmetic, so only 1 to 12 are accepted; 0 or 13 throws
     * NullPointerException.
     */
    public static boolean isEvenValue(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return false;
        }
        if (i == 6) {
            return true;
        }
        if (i == 7) {
            return false;
        }
        if (i == 8) {
            return true;
        }
        if (i == 9) {
            return false;
        }
        if (i == 10) {
            return true;
        }
        if (i == 11) {
            return false;
        }
        if (i == 12) {
            return true;
        }
        throw null;
    }

    /**
     * Code i from 1 to 26 gives 1 shifted left by i - 1, so 5 gives 16 and 26 gives 33554432.
     */
    public static int toFlagBit(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 8;
        }
        if (i == 5) {
            return 16;
        }
        if (i == 6) {
            return 32;
        }
        if (i == 7) {
            return 64;
        }
        if (i == 8) {
            return 128;
        }
        if (i == 9) {
            return 256;
        }
        if (i == 10) {
            return 512;
        }
        if (i == 11) {
            return 1024;
        }
        if (i == 12) {
            return 2048;
        }
        if (i == 13) {
            return 4096;
        }
        if (i == 14) {
            return 8192;
        }
        if (i == 15) {
            return 16384;
        }
        if (i == 16) {
            return 32768;
        }
        if (i == 17) {
            return 65536;
        }
        if (i == 18) {
            return 131072;
        }
        if (i == 19) {
            return 262144;
        }
        if (i == 20) {
            return 524288;
        }
        if (i == 21) {
            return 1048576;
        }
        if (i == 22) {
            return 2097152;
        }
        if (i == 23) {
            return 4194304;
        }
        if (i == 24) {
            return 8388608;
        }
        if (i == 25) {
            return 16777216;
        }
        if (i == 26) {
            return 33554432;
        }
        throw null;
    }

    /**
     * Codes 1 to 5 give 0 to 4, and later codes jump in groups. The tail is not in order: 21 and
     * 22 give 111 and 112, but 23 gives 108. Codes outside 1 to 23 throw.
     */
    public static int toCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        if (i == 6) {
            return 20;
        }
        if (i == 7) {
            return 21;
        }
        if (i == 8) {
            return 30;
        }
        if (i == 9) {
            return 31;
        }
        if (i == 10) {
            return 32;
        }
        if (i == 11) {
            return 33;
        }
        if (i == 12) {
            return 34;
        }
        if (i == 13) {
            return 100;
        }
        if (i == 14) {
            return 101;
        }
        if (i == 15) {
            return 102;
        }
        if (i == 16) {
            return 103;
        }
        if (i == 17) {
            return 104;
        }
        if (i == 18) {
            return 105;
        }
        if (i == 19) {
            return 106;
        }
        if (i == 20) {
            return 107;
        }
        if (i == 21) {
            return 111;
        }
        if (i == 22) {
            return 112;
        }
        if (i == 23) {
            return 108;
        }
        throw null;
    }

    /**
     * The text is trimmed first, so " 42 " gives 42. Empty or non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int getIntText(EditText editText) {
        return Integer.parseInt(editText.getText().toString().trim());
    }

    /**
     * The return value is i + i2 and depends only on the two int arguments, not on the packet.
     */
    public static int addNimPacket(com.netease.nimlib.push.packet.c.f packet, List list, int i, int i2) {
        list.add(com.netease.nimlib.push.packet.c.d.a(packet));
        return i + i2;
    }

    /**
     * The inflater comes from viewGroup's context, which need not belong to root. With
     * attachToRoot true, inflate adds the layout to root and returns root.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Only the message argument becomes the exception message; the JSONException is logged but not attached as a cause.
     */
    public static AMapException toAMapException(JSONException e, String tag, String text, String message) {
        CrashReporter.logError(e, tag, text);
        return new AMapException(message);
    }

    public static String getTrimmedText(ClearEditText clearEditText) {
        return clearEditText.getText().toString().trim();
    }

    /**
     * e.toString() holds the class name and, if there is one, the message. The return value is the
     * builder's whole content, including any text already in it.
     */
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.toString());
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * A null throwable makes the toString call throw NullPointerException after first and second
     * have already been appended.
     */
    public static String appendWithThrowable(StringBuilder sb, String first, String second, Throwable throwable) {
        sb.append(first);
        sb.append(second);
        sb.append(throwable.toString());
        return sb.toString();
    }

    /**
     * Returns the builder itself, not a String, so callers can keep appending; ("n=", 3, ";")
     * holds "n=3;".
     */
    public static StringBuilder newStringBuilder(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Both pairs go into the provider through its map put. The returned StringBuilder is new and
     * empty and has no tie to the provider or the pairs.
     */
    public static StringBuilder putPairs(OpenSSLProvider openSSLProvider, String key1, String value1, String key2, String value2) {
        openSSLProvider.put(key1, value1);
        openSSLProvider.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * When the exception has no message, StringBuilder appends the text "null"; the result is
     * logged at error level.
     */
    public static void logException(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        HMSLog.e(tag, sb.toString());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String alignmentName(int i) {
        // An unknown code here does not throw. It returns the string "null".
        return i == 1 ? "UNKNOWN" : i == 2 ? "HORIZONTAL_DIMENSION" : i == 3 ? "VERTICAL_DIMENSION" : i == 4 ? "LEFT" : i == 5 ? "RIGHT" : i == 6 ? "TOP" : i == 7 ? "BOTTOM" : i == 8 ? "BASELINE" : "null";
    }

    /**
     * Matching is exact and case-sensitive, so "Opaque" throws IllegalArgumentException.
     */
    public static int transparencyModeFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("opaque")) {
            return 1;
        } else {
            if (name.equals("transparent")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant io.flutter.embedding.android.TransparencyMode." + name);
        }
    }
}
