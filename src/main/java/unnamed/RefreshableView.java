/*
 * Adds one refreshView callback to the base view contract.
 */
package unnamed;

public interface RefreshableView extends BaseView {
    void refreshView();
}
