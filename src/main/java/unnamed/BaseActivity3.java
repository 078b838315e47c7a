package unnamed;

/**
 * The app's base screen under another name; see BaseMvpActivity.
 */
public abstract class BaseActivity3<P extends BasePresenter4> extends BaseActivity<P> {
}
