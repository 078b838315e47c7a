/*
 * Gathers static helpers and shared state: volatile session strings and a status byte, arrays of
 * resource ids, an encryption routine that pads bytes to whole little-endian ints and mixes them
 * with a 128-bit key, binary searches over sorted prefixes of int and long arrays, and a SHA-256
 * digest of a string's UTF-8 bytes passed to AppUtils.bytesToHex. submitTask queues a Callable on
 * TaskExecutor's pool and returns its task at once. awaitResult blocks a background thread until
 * such a task completes, then returns its result or throws. As a ResultCallback2, an instance only
 * logs the String it receives, and initializing the class also constructs a TaskSupport.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import com.garvono.shop.share.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class CryptoUtils implements ResultCallback2 {
	/**
	 * Not final, so any code can overwrite it; 24 * 60 * 60 * 1000 = 86,400,000 is computed in int
	 * arithmetic, which it fits, and then widened to long.
	 */
	public static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public static boolean enabled = true;

    /**
     * Starts at -1; volatile makes a write on one thread visible to reads on other threads without
     * locking.
     */
    public static volatile byte status = -1;//状态

	/**
	 * Each session value starts empty; volatile makes a new reference visible across threads, but
	 * writes to several of these fields together are not atomic.
	 */
	public static volatile String token = "";
	public static volatile String appKey = "";
	public static volatile String secret = "";
	public static volatile String userId = "";
	public static volatile String sessionId = "";
	public static volatile String channel = "";
	public static volatile String region = "";
	public static volatile String version = "";
	public static volatile String deviceId = "";
	public static volatile String nonce = "";
	public static volatile int retryCount = 0;

	public static volatile String language = "";

    static {
        // Runs once, when the class is first initialized; the constructed TaskSupport is not
        // stored here.
        new TaskSupport();
    }

    /**
     * A zero-length array has no elements to change, so one instance can be shared by every
     * caller.
     */
    public static final int[] EMPTY_INTS = {};
    public static final Object[] EMPTY_OBJECTS = {};
    public static final String[] INTERPOLATOR_NAMES = {
            "standard", "accelerate", "decelerate", "linear"
    };
    /**
     * final fixes only the array reference; any code can still flip the three booleans.
     */
    public static final boolean[] flags = {false, false, false};
    /**
     * Each id's position in this array is the index any positional lookup against it uses, so
     * inserting or reordering ids shifts those indexes; the same holds for the arrays below.
     */
    public static final int[] FLOW_LAYOUT_ATTRS = {
            R.attr.flow_horizontal_gravity,
            R.attr.flow_horizontal_spacing,
            R.attr.flow_max_row_count,
            R.attr.flow_vertical_spacing,
            R.attr.itemSpacing,
            R.attr.lineSpacing
    };
    public static final int[] TEXT_ATTRS = {
            android.R.attr.gravity,
            android.R.attr.maxLength,
            android.R.attr.inputType,
            R.attr.contentHitTxt,
            R.attr.contentHitTxtColor,
            R.attr.contentTextPadding,
            R.attr.contentTxt,
            R.attr.contentTxtColor,
            R.attr.contentTxtSize,
            R.attr.dividerDisplay,
            R.attr.enableBackground,
            R.attr.leftTipsColor,
            R.attr.leftTipsGravity,
            R.attr.leftTipsSize,
            R.attr.leftTipsTextStyle,
            R.attr.leftTipsTxt,
            R.attr.leftTipsTxtLength,
            R.attr.nextTipsIcon,
            R.attr.selectForm
    };
    public static final int[] BORDER_ATTRS = {
            R.attr.borderBackground,
            R.attr.borderHeight,
            R.attr.borderLayoutGravity,
            R.attr.borderMarginBottom,
            R.attr.borderMarginEnd,
            R.attr.borderMarginStart,
            R.attr.borderMarginTop,
            R.attr.borderSelectedBackground,
            R.attr.borderWidth,
            R.attr.icon,
            R.attr.iconHeight,
            R.attr.iconWidth,
            R.attr.selectedBackground,
            R.attr.selectedIcon,
            R.attr.selectedTextBold,
            R.attr.selectedTextColor,
            R.attr.state,
            R.attr.text,
            R.attr.textColor,
            R.attr.textMarginTop,
            R.attr.textSize,
            R.attr.unselectedBackground
    };
    public static final int[] TITLE_BAR_ATTRS = {
            R.attr.auto_back_listener,
            R.attr.back_icon_res,
            R.attr.menu_icon_res,
            R.attr.right_menu_color,
            R.attr.right_menu_show,
            R.attr.right_menu_size,
            R.attr.right_menu_text,
            R.attr.show_back_icon,
            R.attr.show_menu_icon,
            R.attr.show_user_icon,
            R.attr.title_color,
            R.attr.title_size,
            R.attr.title_text,
            R.attr.user_icon_res
    };
    public static final int[] FADE_ANIMS = {
            R.anim.abc_fade_in,
            R.anim.abc_fade_out,
            R.anim.abc_grow_fade_in_from_bottom,
            R.anim.abc_popup_enter
    };

	/**
	 * Empty input comes back as the same array. The output always has the padded length, so 5
	 * bytes become 8 and 8 bytes become 12; under four bytes also become 8. The key length must be
	 * a multiple of four, because toIntArray throws otherwise. Keys shorter than 16 bytes are
	 * zero-filled to four ints.
	 */
	public static byte[] xxteaEncrypt(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        if(length == 0) {
            return bArr;
        }
        // pad to the next multiple of four (at least two ints), each pad byte holding the pad length
        int i = (length < 4 ? 8 : 4) - (bArr.length % 4);
        int i2 = Math.max(length / 4 + 1, 2) * 4;
        byte[] bArr3 = new byte[i2];
        System.arraycopy(bArr, 0, bArr3, 0, bArr.length);
        int i3 = length;
        while (i3 < i2) {
            bArr3[i3] = (byte) i;
            i3++;
        }
        // The key is packed the same way; length2 is the index of the last data int, so 8 padded
        // bytes give two ints and length2 = 1.
        int[] toIntArray = toIntArray(bArr3);
        int[] toIntArray2 = toIntArray(bArr2);
        int length2 = toIntArray.length - 1;
        // A single int would get no rounds; the padding above always gives at least two.
        if (length2 > 0) {
            // Only key ints 0 to 3 are ever indexed, so bytes past the first 16 of a longer key
            // are ignored, and a shorter key is padded with zero ints.
            if(toIntArray2.length < 4) {
                int[] iArr = new int[4];
                System.arraycopy(toIntArray2, 0, iArr, 0, toIntArray2.length);
                toIntArray2 = iArr;
            }
            // i4 carries the most recently mixed word, starting from the last one, so the first
            // word is mixed with the last and the array wraps around.
            int i4 = toIntArray[length2];
            // Rounds are 52 divided by the word count, plus 6: two words give 32 rounds and three
            // words give 23.
            int length3 = 52 / (length2 + 1) + 6;
            int i5 = 0;
            while (true) {
                // The remaining-round count is saved in i6 because the inner loop reuses length3
                // as its index.
                int i6 = length3 - 1;
                if(length3 <= 0) {
                    break;
                }
                // Each round moves the running sum i5 by the same fixed amount, and (i5 >>> 2) & 3
                // picks through i7 how key indexes are permuted for this round.
                i5 -= 1640531527;
                int i7 = (i5 >>> 2) & 3;
                for (length3 = 0; length3 < length2; length3++) {
                    // Each word but the last is mixed from its right neighbour i2, the word just
                    // updated on its left i4, the sum, and the key int at its index XOR i7.
                    i2 = toIntArray[length3 + 1];
                    int i8 = toIntArray[length3];
                    i8 = (((((i4 >>> 5) ^ (i2 << 2)) + ((i2 >>> 3) ^ (i4 << 4))) ^ ((i5 ^ i2) + (toIntArray2[(length3 & 3) ^ i7] ^ i4)))) + i8;
                    toIntArray[length3] = i8;
                    i4 = i8;
                }
                // The last word wraps around: its right neighbour is word 0, already updated this
                // round, and because the loop left length3 equal to length2 its key index is
                // (length2 & 3) ^ i7.
                i2 = toIntArray[0];
                int i9 = toIntArray[length2];
                i4 = (((((i4 >>> 5) ^ (i2 << 2)) + ((i2 >>> 3) ^ (i4 << 4))) ^ ((i5 ^ i2) + (toIntArray2[(length3 & 3) ^ i7] ^ i4)))) + i9;
                toIntArray[length2] = i4;
                length3 = i6;
            }
        }
        // Byte k is bits (k & 3) * 8 upward of int k / 4, so the output is four times the int
        // count, the same as the padded input length.
        byte[] bArr4 = new byte[(toIntArray.length << 2)];
        for (int length3 = 0; length3 < bArr4.length; length3++) {
            bArr4[length3] = (byte) ((toIntArray[length3 >>> 2] >>> ((length3 & 3) << 3)) & 255);
        }
        return bArr4;
    }

    // packs bytes little-endian into ints
    public static int[] toIntArray(byte[] bArr) {
        // Byte i goes to bits (i & 3) * 8 of int i / 4, so {1, 2, 0, 0} becomes {513}.
        int[] iArr = new int[(bArr.length >>> 2)];
        for (int i = 0; i < bArr.length; i++) {
            iArr[i >>> 2] = ((bArr[i] & 255) << ((i & 3) << 3)) | iArr[i >>> 2];
        }
        return iArr;
    }


	@Override
	public void onResult(Object o) {
		String data = (String)o;
		Interpolation.log("onCancel ---->> result : ", data, "UpIDCardController");
	}




    /**
     * baseTask must be a CompletableTask or the cast throws ClassCastException. A successful task
     * returns its result unless an exception is also set, which is rethrown wrapped in a
     * RuntimeException; an unsuccessful task throws ExecutionException carrying getException().
     */
    public static Object awaitResult(BaseTask baseTask) throws ExecutionException, InterruptedException {
        if(Looper.myLooper() != Looper.getMainLooper()) {
            CompletableTask completableTask = (CompletableTask)baseTask;
            boolean complete;
            // complete is read under the task's lock so this check sees what the completing thread
            // wrote.
            synchronized (completableTask.lock) {
                complete = completableTask.complete;
            }
            if(!complete) {
                // Both listeners share one holder and are given the executor's callbackHandler;
                // the thread then waits on latchHolder.latch until it is released, and the wait
                // can throw InterruptedException.
                TaskSupport.LatchHolder latchHolder = new TaskSupport.LatchHolder<>();
                completableTask = (CompletableTask)baseTask;
                TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
                completableTask.addOnCompleteListener(new CompletionListener<Object>(
                        taskExecutor.callbackHandler, latchHolder));
                taskExecutor = TaskExecutor.INSTANCE;
                completableTask.addOnCompleteListener(new CountDownDispatcher<Object>(
                        taskExecutor.callbackHandler, latchHolder));
                latchHolder.latch.await();
            }
            if(baseTask.isSuccessful()) {
                synchronized (completableTask.lock) {
                    if (completableTask.exception != null) {
                        throw new RuntimeException(completableTask.exception);
                    }
                    return completableTask.result;
                }
            }
            throw new ExecutionException(baseTask.getException());
        }
        throw new IllegalStateException("await must not be called on the UI thread");
    }

    /**
     * Searches the first i entries of array, which must be sorted ascending. Returns the matching
     * index or ~insertionPoint: for {1,3,5} and key 4 it returns ~2 = -3. With duplicates, any
     * matching index may come back.
     */
    public static int binarySearchInt(int i, int value, int[] array) {
        // Turns the count into the last index; a count of 0 gives -1, so the loop is skipped and
        // ~0 = -1 comes back.
        i--;
        int lo = 0;
        while (lo <= i) {
            // The unsigned shift keeps the midpoint correct even when lo + i overflows int.
            int mid = (lo + i) >>> 1;
            int midVal = array[mid];
            if(midVal < value) {
                lo = mid + 1;
            } else if(midVal <= value) {
                return mid;
            } else {
                i = mid - 1;
            }
        }
        return ~lo;
    }

    /**
     * Works like binarySearchInt but for longs, with a different argument order. lo ^ -1 equals
     * ~lo.
     */
    public static int binarySearchLong(long[] array, long value, int i) {
        int lo = 0;
        i--;
        while (lo <= i) {
            int mid = (lo + i) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                i = mid - 1;
            }
        }
        // On a miss lo is the insertion point: for {2, 4}, value 5 and count 2, lo ends at 2 and
        // -3 is returned.
        return lo ^ -1;
    }

    /**
     * If execute throws, for example when the pool rejects the work, the exception is stored on
     * resultCompletion instead of reaching the caller, so a task comes back either way.
     */
    public static CompletableTask submitTask(Callable callable) {
        ThreadPoolExecutor threadPoolExecutor = TaskExecutor.INSTANCE.executor;
        ResultCompletion resultCompletion = new ResultCompletion<>();
        try {
            threadPoolExecutor.execute(new CallableTask(resultCompletion, callable));
        } catch (Exception e) {
            resultCompletion.setException(e);
        }
        return resultCompletion.source;
    }

    /**
     * sha256 hashes only when its algorithm name is found in this list.
     */
    public static final String[] SHA_ALGORITHMS = {
            "SHA-256", "SHA-384", "SHA-512"
    };

    public static String sha256(String str) {
        Object obj = 1;
        int i = 0;
        // A null or empty string returns an empty result without hashing.
        if(TextUtils.isEmpty(str) || TextUtils.isEmpty("SHA-256")) {
            AlbumResult.log("SHA", "content or algorithm is null.");
            return "";
        }
        int i2 = 0;
        // SHA-256 is the first entry, so the search stops at index 0 with i2 = 1 and the hashing
        // branch runs.
        while (true) {
            if(i2 >= 3) {
                i2 = i;
                break;
            } else if(SHA_ALGORITHMS[i2].equals("SHA-256")) {
                i2 = 1;
                break;
            } else {
                i2++;
            }
        }
        if(i2 != 0) {
            byte[] bytes = new byte[0];
            try {
                // If UTF-8 were unsupported, bytes would stay the empty array, not null, and the
                // digest of zero bytes would be returned.
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException unused) {
                AlbumResult.log("SHA", "Error in generate SHA " +
                        "UnsupportedEncodingException");
            }
            if(bytes == null || TextUtils.isEmpty("SHA-256")) {
                AlbumResult.log("SHA", "content or algorithm is null.");
                return AppUtils.bytesToHex(new byte[0]);
            }
            i2 = 0;
            // Repeats the membership check; obj stays 1 when the name is found and becomes null
            // otherwise.
            while (true) {
                if(i2 >= 3) {
                    obj = null;
                    break;
                } else if(!SHA_ALGORITHMS[i2].equals("SHA-256")) {
                    i2++;
                } else {
                    break;
                }
            }
            if(obj == null) {
                AlbumResult.log("SHA", "algorithm is not safe or legal");
                return AppUtils.bytesToHex(new byte[0]);
            }
            byte[] b = new byte[0];
            try {
                // On NoSuchAlgorithmException b stays empty and the hex of zero bytes is returned;
                // otherwise the 32-byte digest is converted.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(bytes);
                b = digest.digest();
            } catch (NoSuchAlgorithmException unused) {
                AlbumResult.log("SHA", "Error in generate SHA" +
                        " NoSuchAlgorithmException");
            }
            return AppUtils.bytesToHex(b);
        }
        AlbumResult.log("SHA", "algorithm is not safe or legal");
        return "";
    }
}
