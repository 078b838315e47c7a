/*
 * Presenter base that builds its model once, in the constructor, through the subclass's
 * createModel.
 */
package unnamed;

import android.content.Context;

/**
 * Presenter with a model (BasePresenter2) made by createModel when it is built. Its view is
 * reached through casts to the screen's own view contract.
 */
public abstract class BasePresenter3 extends BasePresenter4<BaseView, Object> {
    public BasePresenter2 model;

    public BasePresenter3(Context context) {
        super(context);
        // createModel runs before the subclass's own field initializers, so it must not rely on
        // them.
        model = createModel();
    }

    public abstract BasePresenter2 createModel();
}
