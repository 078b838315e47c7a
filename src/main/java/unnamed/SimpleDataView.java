package unnamed;

/**
 * View contract bound by SimpleDataPresenter; it asks nothing beyond BaseView.
 */
public interface SimpleDataView extends BaseView {
}
