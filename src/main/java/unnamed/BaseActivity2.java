/*
 * Base activity that gives subclasses a shared loading dialog, a one-button alert, toasts,
 * keyboard helpers and status-bar styling. onCreate registers the activity in AppApplication's
 * activity list under activityLock, creates the loading dialog and makes itself the
 * ForegroundTracker listener. onDestroy sets destroyed, dismisses the dialog and unregisters under
 * the same lock. The destroyed flag gates showing and hiding of the loading dialog. backPressed,
 * set by a back key-up, makes finish play the exit transition.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;

public class BaseActivity2 extends BaseActivityParent implements BaseView, ForegroundTracker.ForegroundListener {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }

    /**
     * Created in onCreate, and again lazily by showLoadingWithMessage if it is null; one dialog
     * instance is reused for every loading message.
     */
    public LoadingDialog loadingDialog;
    public final String tag = getClass().getSimpleName();
    public final String logTag = tag;
    /**
     * True from onDestroy until the next onCreate; while it is true, showLoadingWithMessage and
     * dismissLoading do nothing.
     */
    public boolean destroyed = false;
    /**
     * Set by a back key-up in onKeyUp; nothing in this class clears it, so once it is set every
     * later finish plays the exit transition.
     */
    public boolean backPressed = false;

    public final void showLoadingWithMessage(String s) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Skips showing on an activity that is already past onDestroy; the null half cannot hold
        // right after the lazy creation above.
        if (!(loadingDialog == null || destroyed)) {
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(s);
            LoadingDialog dialog = loadingDialog;
            // The icon is reset and its animation restarted on every show, so a reused dialog
            // spins again if it has an animation.
            dialog.loadingImage.setImageResource(R.mipmap.icon_loading_black);
            Animation animation = dialog.loadingAnimation;
            if (animation != null) {
                dialog.loadingImage.startAnimation(animation);
            }
            dialog.show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Makes the activity window 70% opaque while loading; dismissLoading restores it to
            // 1.0.
            attributes.alpha = 0.7f;
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Uses the decor view's window token, so no focused view is needed; flag 0 hides the keyboard
     * with no extra conditions.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Logs the localized message at error level and shows the same text as a toast.
     */
    public final void showError(ServerException codeException) {
        Logger2.log(Log.ERROR, tag, codeException.getLocalizedMessage());
        ToastUtils.showToast(codeException.getLocalizedMessage());
    }

    @Override
    public final void exitWithAnimation() {
        finish();
        // Called right after finish so that this transition replaces the default exit animation.
        overridePendingTransition(R.anim.anim_activity_exit_in, R.anim.anim_activity_exit_out);
    }

    public final void initStatusBar() {
        Object lock = ColorResources.lock;
        // The status bar takes colorPrimary with light icons, because darkIcons is false.
        setStatusBarStyle(ColorResources.Compat.getColor(this, R.color.colorPrimary), false);
    }

    @Override
    public final void showAlert(String message) {
        AlertResult result = new AlertResult();
        // Only the positive button is made visible, with a fixed confirm label; its listener
        // receives the alert and a new AlertResult.
        CustomAlertDialog alert = new CustomAlertDialog(this);
        alert.messageView.setText(message);
        Button confirmButton = alert.positiveButton;
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new AlertConfirmListener(alert, result));
        AlertDialog dialog = alert.builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_alert_white);
        // Stored on the alert so that code holding the alert can reach the dialog that was
        // created.
        alert.dialog = dialog;
        dialog.show();
        // Size the dialog to 80% of the screen width
        Display defaultDisplay = dialog.getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int x = point.x;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The width is truncated to an int, so a 1080-pixel-wide screen gives 864. A height of -2
        // is WRAP_CONTENT, so the dialog grows with its message.
        attributes.width = (int) (x * 0.8);
        attributes.height = -2;
        dialog.getWindow().setAttributes(attributes);
    }

    @Override
    public void dismissLoading() {
        if (!(loadingDialog == null || destroyed)) {
            // Dismisses the dialog and restores full window opacity only if it is actually
            // showing, so repeated calls do nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Only exits started by the back key get the custom transition here; exitWithAnimation
        // applies it on its own.
        if (backPressed) {
            overridePendingTransition(R.anim.anim_activity_exit_in, R.anim.anim_activity_exit_out);
        }
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
    }

    public final void setStatusBarStyle(int color, boolean darkIcons) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar; adding LIGHT_STATUS_BAR
        // switches the icons to dark.
        if (darkIcons) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().setStatusBarColor(color);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppApplication application = AppApplication.instance;
        // Uses the same lock as the removal in onDestroy, so these two updates to the shared list
        // don't interleave.
        synchronized (application.activityLock) {
            application.activities.add(this);
        }
        initStatusBar();
        loadingDialog = new LoadingDialog(this);
        destroyed = false;
        // There is a single listener slot: the most recently created activity replaces the
        // previous one, and onDestroy does not clear it.
        ForegroundTracker.instance.listener = this;
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Set before the dismiss below, which calls the dialog directly because dismissLoading
        // would now return early.
        destroyed = true;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppApplication application = AppApplication.instance;
        synchronized (application.activityLock) {
            application.activities.remove(this);
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Recorded before the default handling, so a finish that the back key triggers sees
            // the flag.
            this.backPressed = true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
    }

    public void showInputSoftware(View view) {
        // A zero delay still defers the runnable until the view's message queue reaches it, after
        // the current pass.
        view.postDelayed(new DispatchRunnable3(4, this, view), 0);
    }

    @Override
    public void showDefaultLoading() {
        // Uses the default loading text.
        showLoadingWithMessage("正在加载");
    }

    @Override
    public final void showProgress(String message) {
        showLoadingWithMessage(message);
    }

    @Override
    public final void showToast(String message) {
        ToastUtils.showToast(message);
    }
}
