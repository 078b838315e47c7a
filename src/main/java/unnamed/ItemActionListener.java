/*
 * Callback contract for selecting, editing, deleting and clicking a DateRange2 entry, plus a
 * refresh request.
 */
package unnamed;

public interface ItemActionListener {
    void onItemSelected(DateRange2 dateRange);

    void onRefresh();

    void onItemEdited(DateRange2 dateRange);

    void onItemDeleted(DateRange2 dateRange);

    void onItemClicked(DateRange2 dateRange);
}
