package unnamed;

import android.app.Activity;

/**
 * Abstract base that passes an activity and a Selectable presenter straight to its album-library
 * superclass.
 */
public abstract class AlbumPresenterBase extends com.yanzhenjie.album.mvp.e {

    public AlbumPresenterBase(Activity activity, Selectable presenter) {
        super(activity, presenter);
    }
}
