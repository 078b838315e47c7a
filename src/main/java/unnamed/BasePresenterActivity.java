package unnamed;

/**
 * The app's base screen under another name; see BaseMvpActivity.
 */
public abstract class BasePresenterActivity<P extends BasePresenter4> extends BaseMvpActivity<P> {
}
