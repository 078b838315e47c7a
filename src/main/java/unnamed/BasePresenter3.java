package unnamed;

import android.content.Context;

/**
 * Presenter whose requests go through a model of its own, made when the presenter is.
 */
public abstract class BasePresenter3 extends BasePresenter4 {
    public final BasePresenter2 model;

    public BasePresenter3(Context context) {
        super(context);
        model = createModel();
    }

    /**
     * The presenter's model; none by default.
     */
    public BasePresenter2 createModel() {
        return null;
    }
}
