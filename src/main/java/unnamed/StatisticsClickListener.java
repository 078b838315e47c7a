/*
 * Opens a StatisticsActivity from a DataFragmentV2, using a fixed title and a fragment class
 * chosen by type.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.main.DataFragmentV2;

public final class StatisticsClickListener implements View.OnClickListener {
    public final int type;
    public final DataFragmentV2 fragment;

    public StatisticsClickListener(DataFragmentV2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 opens the business income page, and every other value opens the visiting-user
        // page, each with its own fixed title.
        switch (type) {
            case 0:
                StatisticsActivity.start(fragment.getContext(), "\u8425\u4e1a\u6570\u636e", BusinessIncomeFragment.class);
                break;
            default:
                StatisticsActivity.start(fragment.getContext(), "\u5230\u5e97\u7528\u6237", VisitUserStatisticsFragment.class);
                break;
        }
    }
}
