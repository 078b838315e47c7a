/*
 * Handles a click on a row of one of several list adapters, choosing the behaviour by a click type
 * fixed at construction together with the adapter and the row position. Types 0 and 1 pass the
 * click to the adapter's listener, which must be a WebsiteEditActivity. Types 2, 3, 4 and any
 * other value mark the stored position as selected in the adapter and redraw the whole list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.marketing.officialwebsite.edit.ActivityEditGridAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.TechEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

public final class AdapterClickListener implements View.OnClickListener {
    public final int clickType;
    public final RecyclerView.Adapter target;
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter target, int position, int clickType) {
        this.clickType = clickType;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        int clickType = this.clickType;
        RecyclerView.Adapter adapter = target;

        // The adapter is cast to the class that matches the click type, so a listener built with a
        // mismatched adapter and type throws ClassCastException on click.
        switch (clickType) {
            case 0: {
                ActivityEditGridAdapter.ItemActionListener listener = ((ActivityEditGridAdapter) adapter).listener;
                // With no listener set, the click does nothing.
                if (listener != null) {
                    ((WebsiteEditActivity) listener).onEditActivityClick(null);
                }
                break;
            }
            case 1: {
                TechEditAdapter.TechListener listener = ((TechEditAdapter) adapter).listener;
                if (listener != null) {
                    ((WebsiteEditActivity) listener).onEditTechClick(v, null);
                }
                break;
            }
            case 2:
                ((BellTypeAdapter) adapter).selectItem(position);
                // The full refresh redraws every row, so the row that was selected before loses
                // its mark as well.
                adapter.notifyDataSetChanged();
                break;
            case 3:
                ((CategoryAdapter) adapter).selectItem(position);
                adapter.notifyDataSetChanged();
                break;
            case 4: {
                ProjectCategoryAdapter3 categoryAdapter = (ProjectCategoryAdapter3) adapter;
                // Exactly one category ends up selected: with three categories and position 1, the
                // flags become false, true, false.
                for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                    if (i == position) {
                        categoryAdapter.categories.get(i).setSelect(true);
                    } else {
                        categoryAdapter.categories.get(i).setSelect(false);
                    }
                }

                categoryAdapter.notifyDataSetChanged();
                break;
            }
            // Any type other than 0 to 4, negative ones included, lands here and treats the
            // adapter as a TechGroupAdapter.
            default:
                ((TechGroupAdapter) adapter).selectItem(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
