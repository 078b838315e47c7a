package unnamed;

/**
 * The app's base screen under another name; see BaseMvpActivity.
 */
public abstract class BaseBindingActivity<P extends BasePresenter4> extends BaseActivity<P> {
}
