package unnamed;

/**
 * A refresh header.
 */
public interface HeaderComponent extends SmartRefreshHeader {
}
