/*
 * A single callback that other code uses to ask a list page to reload.
 */
package unnamed;

/**
 * A list page that reloads its data; refresh true starts again from the first page
 * (CallbackDispatcher3 case 9).
 */
public interface DataListFragment {
    void loadData(boolean refresh);
}
