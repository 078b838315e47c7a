/*
 * Adds nothing to BasePresenter4; the constructor only passes the Context on.
 */
package unnamed;

import android.content.Context;

/**
 * Presenter of the project picker of the micro-site; the save request is built by its confirm
 * button.
 */
public final class SaveTask extends BasePresenter4<SuccessCallback3, Object> {
    public SaveTask(Context context) {
        super(context);
    }
}
