/*
 * Selectable view contract that also shows and hides a progress indicator.
 */
package unnamed;

public interface ProgressView extends Selectable {
	void showProgress();
	void hideProgress();
}
