package unnamed;

/**
 * The app's base screen under another name; see BaseMvpActivity.
 */
public abstract class BaseActivity5<P extends BasePresenter4> extends BaseActivity<P> {
}
