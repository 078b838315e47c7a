package unnamed;

/**
 * The app's base screen under another name; see BaseMvpActivity.
 */
public abstract class BaseActivity<P extends BasePresenter4> extends BasePresenterActivity<P> {
}
