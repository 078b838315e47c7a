package unnamed;

/**
 * View contract bound by ItemLoader; it asks nothing beyond BaseView.
 */
public interface ItemLoaderView extends BaseView {
}
