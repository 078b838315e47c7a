/*
 * Static helpers that format durations, build a checked/normal color list, hash strings to hex
 * MD5, look up MIME types from a URL's extension and create timestamped unique file paths.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class MiscUtils {

    /**
     * 将时间戳排版为 [hh:]mm:ss 格式
     */
    public static String formatDuration(long millis) {
        // The sub-second remainder is dropped. For example, 3,725,000 ms becomes 3725 s, which
        // splits into 1 h ("01:"), 2 min ("02:") and 5 s ("05"), giving "01:02:05".
        long left = millis / 1000;
        String hh = "";
        String mm = "";
        String ss = "";

        // Hour
        int hour = (int) (left / 3600L);
        left -= hour * 3600;
        // The hour part appears only when it is positive, so 65,000 ms prints "01:05". Minutes and
        // seconds are always present and zero-padded; a negative input such as -5000 also prints
        // "00:00".
        if (hour > 0) {
            String sHour = hour >= 10 ? Integer.toString(hour) : "0" + hour;
            hh = sHour + ":";
        }

        // Minute
        int minute = (int) (left / 60L);
        left -= minute * 60;
        if (minute > 0) {
            String sMin = minute >= 10 ? Integer.toString(minute) : "0" + minute;
            mm = sMin + ":";
        } else {
            mm = "00:";
        }

        // Second
        int second = (int) left;
        if (second > 0) {
            String sSec = second >= 10 ? Integer.toString(second) : "0" + second;
            ss = sSec;
        } else {
            ss = "00";
        }

        return hh + mm + ss;
    }

    public static ColorStateList createColorStateList(int normal, int checked) {
        // ColorStateList uses the first entry whose states match. Checked, pressed or selected get
        // the checked color, and the empty set that follows them matches every other state with
        // the normal color.
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[]{};
        states[4] = new int[]{};
        states[5] = new int[]{};
        int[] colors = new int[]{checked, checked, checked, normal, normal, normal};
        return new ColorStateList(states, colors);
    }

    public static String md5(String string) {
        StringBuilder ret = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] bs = messageDigest.digest(string.getBytes());
            // Each byte is lifted from signed -128..127 to 0..255 and padded to two hex digits,
            // giving 32 lowercase characters. For example, byte -1 becomes 255 ("ff") and 10
            // becomes "0a".
            for (int i = 0; i < bs.length; i++) {
                int temp = bs[i];
                if (temp < 0) {
                    temp = temp + 256;
                }
                if (temp < 16) {
                    ret.append("0");
                }
                ret.append(Integer.toHexString(temp));
            }
            return ret.toString();
        } catch (Exception e) {
            // If the digest cannot be produced, the input's hashCode is returned in decimal
            // instead of a hex digest.
            return Integer.toString(string.hashCode());
        }
    }

    public static String getMimeType(String url) {
        String type = url;
        // A null or empty URL is treated as "". Lowercasing lets "photo.JPG" yield extension "jpg"
        // and so "image/jpeg".
        if (!TextUtils.isEmpty(url)) {
            type = url.toLowerCase();
        } else {
            type = "";
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(type);
        if (TextUtils.isEmpty(extension)) {
            extension = "";
        }
        if (MimeTypeMap.getSingleton().hasExtension(extension)) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!TextUtils.isEmpty(mimeType)) {
                return mimeType;
            }
        }
        // A missing or unknown extension yields "" rather than null.
        return "";
    }
    public static String createUniqueFilePath(File parentDir, String extension) {
        // A plain file sitting at the directory path is deleted so that the directory can be
        // created.
        if (parentDir.exists() && parentDir.isFile()) {
            parentDir.delete();
        }
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        // The name joins a millisecond timestamp, an underscore, the MD5 of a random UUID and the
        // extension exactly as given, so the caller supplies any leading dot, as in ".jpg".
        String str = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
        str +="_"+ md5(UUID.randomUUID().toString()) + extension;
        return new File(parentDir, str).getAbsolutePath();
    }
}
