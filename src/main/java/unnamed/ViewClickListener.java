/*
 * Click handler for CustomerFragment whose type picks where to go: type 0 opens the full customer
 * list, and any other value opens the mass-send record screen.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.customer.pool.MassSendRecordActivity;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.main.CustomerFragment;

public final class ViewClickListener
    implements View.OnClickListener
{

    public final int type;
    public final CustomerFragment fragment;

    @Override
    public final void onClick(View view)
    {
        BaseFragment2 base = fragment;
        switch (type)
        {
        case 0:
        {
            // Opens the customer list with the "all" filter.
            MyCustomerActivity.start(base.getContext(), "all");
            return;
        }
        default:
        {
            // Covers every type other than 0.
            AppUtils.startActivityClassAnimated(base.getContext(), MassSendRecordActivity.class);
            return;
        }
        }
    }

    /**
     * The fragment comes first and the type second, unlike DialogCancelListener, which takes the
     * type first.
     */
    public ViewClickListener(CustomerFragment customerfragment, int i)
    {
        type = i;
        fragment = customerfragment;
    }
}
