package unnamed;

import com.garvono.shop.share.marketing.officialwebsite.edit.TechAdapter;

import java.util.List;

/**
 * The screen argument tells which list the items belong to.
 */
public interface SelectionListener<T> {
    void onEditItemSelected(TechAdapter.TechViewHolder holder);
    void onListRefreshed(int screen, List<T> items);
    void onListAppended(int screen, List<T> items);
}
