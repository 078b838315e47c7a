package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.RecommendTech;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.bean.im.UserConversation;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.customer.pool.ConsumeTagAdapter;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.im.ConversationListAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.ActivityEditGridAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.TechEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

/**
 * One click handler for many adapters. type picks which adapter and item classes are cast to, and
 * a mismatch throws ClassCastException. Any type above 12 is handled as ServiceTechAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * This constructor is the same as the one above with item and position swapped, and the
     * argument types choose between them.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
                case 0:
                    {
                        UserListAdapter adapter1 = (UserListAdapter) adapter;
                        SmsUserInfo info = (SmsUserInfo) item;
                        // In most branches, a null callback means the click is ignored.
                        if (adapter1.selectListener != null) {
                            adapter1.selectListener.onItemSelected(position, info);
                        }
                    }
                    break;
                case 1:
                    {
                        ConsumeTagAdapter adapter2 = (ConsumeTagAdapter) adapter;
                        CustomerTag customerTag = (CustomerTag) item;
                        if (adapter2.listener != null) {
                            // This branch assumes the adapter's listener is a MyCustomerActivity.
                            MyCustomerActivity activity =
                                    (MyCustomerActivity) adapter2.listener;
                            UserPoolListActivity.launch(
                                    activity, customerTag.getId(), activity.customerSource);
                        }
                    }
                    break;
                case 2:
                    {
                        TagEditAdapter adapter3 = (TagEditAdapter) adapter;
                        CustomerTag customerTag = (CustomerTag) item;
                        // Only mode 1 toggles selection and redraws the row. The tag callback runs
                        // in every mode.
                        if (adapter3.mode == 1) {
                            customerTag.setSelect(!customerTag.isSelect());
                            adapter3.notifyItemChanged(position);
                        }

                        if (adapter3.tagClickListener != null) {
                            adapter3.tagClickListener.onItemSelected(adapter3.mode, customerTag);
                        }
                    }
                    break;
                case 3:
                    {
                        EmployeeAdapter adapter1 = (EmployeeAdapter) adapter;
                        EmployeeInfo info = (EmployeeInfo) item;
                        if (adapter1.itemCallback != null) {
                            adapter1.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 4:
                    {
                        ConversationListAdapter adapter1 = (ConversationListAdapter) adapter;
                        UserConversation info = (UserConversation) item;
                        if (adapter1.itemCallback != null) {
                            // The unread count is cleared and the row redrawn only when a callback
                            // is set. Without one, the count stays.
                            info.setUnreadMessageCount(0);
                            adapter1.notifyItemChanged(position);
                            adapter1.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 5:
                    {
                        TeamConversationAdapter adapter1 = (TeamConversationAdapter) adapter;
                        TeamConversation info = (TeamConversation) item;
                        if (adapter1.itemCallback != null) {
                            info.setUnreadCount(0);
                            adapter1.notifyItemChanged(position);
                            adapter1.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 6:
                    {
                        QuickReplyAdapter adapter1 = (QuickReplyAdapter) adapter;
                        QuickReplyInfo info = (QuickReplyInfo) item;
                        if (adapter1.itemCallback != null) {
                            adapter1.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 7:
                    {
                        ActivityEditGridAdapter adapter1 = (ActivityEditGridAdapter) adapter;
                        ActivityManageList t = (ActivityManageList) item;
                        if (adapter1.listener != null) {
                            ((WebsiteEditActivity) adapter1.listener).onActivityItemClick(t);
                        }
                    }
                    break;
                case 8:
                    {
                        TechEditAdapter adapter1 = (TechEditAdapter) adapter;
                        RecommendTech center = (RecommendTech) item;
                        if (adapter1.listener != null) {
                            ((WebsiteEditActivity) adapter1.listener).onRecommendTechClick(view, center);
                        }
                    }
                    break;
                case 9:
                    {
                        MemberTransactionAdapter adapter1 = (MemberTransactionAdapter) adapter;
                        MemberTransaction transaction = (MemberTransaction) item;
                        if (adapter1.selectionHolder != null) {
                            adapter1.selectionHolder.onItemSelected(position, transaction);
                        }
                    }
                    break;
                case 10:
                    {
                        TechSortAdapter4 adapter1 = (TechSortAdapter4) adapter;
                        TechSortInfo techSortInfo = (TechSortInfo) item;
                        // Disabled entries ignore clicks completely: no state change, redraw or
                        // callback.
                        if (!techSortInfo.isEnable()) {
                            return;
                        }

                        // In single mode the clicked item is selected and all others are cleared,
                        // and clicking it again keeps it selected. In select mode only the clicked
                        // item toggles. For example, with items A, B, C and B selected, a
                        // single-mode click on C leaves only C selected.
                        for (int i = 0; i < adapter1.items.size(); i++) {
                            if (i == position) {
                                if (adapter1.selectMode) {
                                    adapter1
                                            .items
                                            .get(i)
                                            .setSelect(!adapter1.items.get(i).isSelect());
                                } else {
                                    adapter1.items.get(i).setSelect(true);
                                }
                            } else if (!adapter1.selectMode) {
                                adapter1.items.get(i).setSelect(false);
                            }
                        }

                        // The whole list is redrawn because several rows may have changed. The
                        // listener is called only in select mode.
                        adapter1.notifyDataSetChanged();
                        if (adapter1.listener != null && adapter1.selectMode) {
                            adapter1.listener.onItemSelected(position, techSortInfo);
                        }
                    }
                    break;
                case 11:
                    {
                        TechSortAdapter adapter1 = (TechSortAdapter) adapter;
                        TechSortInfo techSortInfo = (TechSortInfo) item;
                        // This toggles the clicked item without touching others, so it always
                        // behaves as multi-select.
                        techSortInfo.setSelect(!techSortInfo.isSelect());
                        adapter1.notifyItemChanged(position);
                        if (adapter1.itemListener != null) {
                            adapter1.itemListener.onItemSelected(position, techSortInfo);
                        }
                    }
                    break;
                case 12:
                    {
                        StatementAdapter adapter1 = (StatementAdapter) adapter;
                        StatementItemInfo info = (StatementItemInfo) item;
                        if (adapter1.selector != null) {
                            adapter1.selector.onItemSelected(position, info);
                        }
                    }
                    break;
                default:
                    {
                        TechSelectAdapter2 adapter1 = (TechSelectAdapter2) adapter;
                        ServiceTechInfo serviceInfo = (ServiceTechInfo) item;
                        // The same rule as type 10 but without an enabled check. In single mode,
                        // continue skips the clearing step for the clicked row.
                        for (int i = 0; i < adapter1.items.size(); i++) {
                            if (i == position) {
                                if (!adapter1.multiSelect) {
                                    adapter1.items.get(i).setSelect(true);
                                    continue;
                                } else {
                                    adapter1
                                            .items
                                            .get(i)
                                            .setSelect(!adapter1.items.get(i).isSelect());
                                }
                            }
                            if (!adapter1.multiSelect) {
                                adapter1.items.get(i).setSelect(false);
                            }
                        }

                        adapter1.notifyDataSetChanged();
                        // The listener is notified only when multiSelect is on.
                        if (adapter1.selectionCallback != null && adapter1.multiSelect) {
                            adapter1.selectionCallback.onItemSelected(position, serviceInfo);
                        }
                    }
                    break;
        }
    }
}
