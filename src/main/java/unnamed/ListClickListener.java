/*
 * One click listener class serving two adapters, chosen by kind. Kind 0 removes the platform at
 * position from a VerifyPlatformAdapter and refreshes it. Any other kind works on a
 * TechSortAdapter3: it updates the selected position, moves the clicked item to index 0, and
 * submits the new order.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

public final class ListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ListClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View it) {

        // target must be the adapter matching kind, or the cast fails.
        switch (kind) {
            case 0: {
                VerifyPlatformAdapter verifyPlatformAdapter = (VerifyPlatformAdapter) this.target;
                verifyPlatformAdapter.platforms.remove(this.position);
                verifyPlatformAdapter.notifyDataChanged();
                break;
            }
            default: {
                TechSortAdapter3 techSortAdapter = (TechSortAdapter3) this.target;
                SortDelegate<List<TechSortInfo>> delegate = techSortAdapter.techListObserver;
                // Without an observer nothing happens. Otherwise the selection is updated before
                // the move, and the order is submitted after it.
                if (delegate != null) {
                    ((WorkSortFragment) delegate).updateSelectedPosition(this.position, techSortAdapter.techList);
                    techSortAdapter.moveItem(this.position, 0, false);
                    ((WorkSortFragment) techSortAdapter.techListObserver).submitSortOrder(0, techSortAdapter.techList);
                }
                break;
            }
        }
    }
}
