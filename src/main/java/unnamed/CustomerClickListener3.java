package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.data.AllMonthStatisticsActivity;
import com.garvono.shop.share.main.CustomerFragment;

/**
 * Click handler for a CustomerFragment that picks a screen by its action code. 0 opens
 * MyCustomerActivity with "marketing". Any other value opens AllMonthStatisticsActivity with the
 * store-settlement title and SettlementFragment's class under the "class" extra.
 */
public final class CustomerClickListener3 implements View.OnClickListener {

    public final int action; // 0 营销, 其他 门店结算

    public final CustomerFragment fragment;

    public CustomerClickListener3(CustomerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MyCustomerActivity.start(fragment.getContext(), "marketing");
                break;
            // Every nonzero action lands here, negative values included; the context is read from
            // the fragment at click time.
            default:
                Context context = fragment.getContext();
                Intent intent = new Intent(context, AllMonthStatisticsActivity.class);
                intent.putExtra("title", "门店结算");
                intent.putExtra("class", SettlementFragment.class);
                AppUtils.startActivityAnimated(context, intent);
                break;
        }
    }
}
