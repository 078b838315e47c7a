/*
 * Callbacks for a selected edit item and for a list that is refreshed or appended, given an int
 * screen and the items.
 */
package unnamed;

import com.garvono.shop.share.marketing.officialwebsite.edit.TechEditAdapter;

import java.util.List;

public interface SelectionListener<T> {
    void onEditItemSelected(TechEditAdapter.TechViewHolder holder);
    void onListRefreshed(int screen, T items);
    void onListAppended(int screen, T items);
}
