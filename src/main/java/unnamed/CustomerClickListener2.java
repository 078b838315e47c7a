/*
 * Handles clicks on the customer screen according to a mode fixed at construction. Mode 0 opens
 * customer management with the "shop" argument. Any other mode opens a FragmentActivity hosting
 * the conversation list and records a page-enter tracking event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.dev.FragmentActivity;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.main.CustomerFragment;

public final class CustomerClickListener2 implements View.OnClickListener {

    public final CustomerFragment fragment;

    @Override
    public void onClick(View v) {
        // Only 0 has its own branch, so modes 1, 2 and any other value all open the conversation
        // list.
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // 进入客户管理页面
                MyCustomerActivity.start(fragment.getContext(), "shop");
                return;
            } default: {
                Context context = this.fragment.getContext();
                int launchCode = FragmentActivity.DEFAULT_VALUE;
                // The fragment class and its tag travel to the host FragmentActivity as intent
                // extras.
                Intent intent = new Intent(context, FragmentActivity.class);
                intent.putExtra("fragment", ConversationListFragment.class);
                intent.putExtra("tag", "ConversationListFragment");
                AppUtils.startActivityAnimated(context, intent);
                // 页面埋点
                DataTracker.getInstance().record("page_dd_msg", DataEventType.ENTER);
                return;
            }
        }
    }

    /**
     * Set once in the constructor and read only by onClick to pick the branch.
     */
    public final int mode;

    public CustomerClickListener2(CustomerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
