/*
 * Detects the soft keyboard on an activity by comparing the decor view's visible frame height on
 * every global layout. The listener is registered in the constructor. A shrink of more than 200 px
 * is reported as the keyboard height, and a growth of more than 200 px is treated as the keyboard
 * hiding and only logged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garvono.shop.share.im.chat.ChatActivity;

public final class SoftKeyboardObserver {
    public interface KeyboardListener {
        void onKeyboardShow(int height);
    }

    public final View decorView;

    public final ViewTreeObserver viewTreeObserver;

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public KeyboardListener listener;

    /**
     * Despite the name, holds the last visible frame height, used as the baseline for the next
     * comparison; 0 means there is no baseline yet.
     */
    public int keyboardHeight = 0;

    @SuppressLint("StaticFieldLeak")
    public volatile static SoftKeyboardObserver instance;

    public SoftKeyboardObserver(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.viewTreeObserver = this.decorView.getViewTreeObserver();
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                SoftKeyboardObserver.this.decorView.getWindowVisibleDisplayFrame(r); // 获取当前window的可视区域
                int visibleHeight = r.height();
                System.out.println("" + visibleHeight);
                // The first layout reports 0 and records the baseline; if the frame height itself
                // is 0, the next layout is treated as the first again.
                if (keyboardHeight == 0) {
                    if (SoftKeyboardObserver.this.listener != null) {
                        SoftKeyboardObserver.this.listener.onKeyboardShow(0);
                    }
                    keyboardHeight = visibleHeight;
                    return;
                }
                if (keyboardHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1800, new height 1000, so 800 is reported and 1000 becomes the
                // baseline; a later return to 1800 takes the hide branch. Changes of 200 or less
                // leave the baseline unchanged.
                if (keyboardHeight - visibleHeight > 200) {
                    if (SoftKeyboardObserver.this.listener != null) {
                        SoftKeyboardObserver.this.listener.onKeyboardShow(keyboardHeight - visibleHeight);
                    }
                    keyboardHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - keyboardHeight > 200) {
                    if (SoftKeyboardObserver.this.listener != null) {
                        CommonHelper.logDebug("键盘隐藏 高度", visibleHeight - keyboardHeight,
                                "SoftKeyboardObserver");
                    }
                    keyboardHeight = visibleHeight;
                    return;
                }
            }
        };
        this.viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
    }

}
