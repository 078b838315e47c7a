/*
 * Single click listener shared by many list adapters, where type picks the adapter class and item
 * class that the stored references are cast to, and what the click does. Several branches only
 * forward the position and item to the adapter's callback when one is set. Others first change
 * item state, such as toggling selection or clearing unread counts, and redraw rows. The adapter,
 * item and position are fixed when the listener is built, and a type that doesn't match the real
 * adapter and item classes throws ClassCastException.
 */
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

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    /**
     * position is the row index used for notifyItemChanged and passed to callbacks, and item is
     * that row's data object.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * Sets the same fields as the other constructor, with the position and item arguments in
     * swapped order.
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
                        UserListAdapter userListAdapter = (UserListAdapter) adapter;
                        SmsUserInfo info = (SmsUserInfo) item;
                        // Type 0: the row's position and user info go to the select listener, and
                        // without one the click is ignored.
                        if (userListAdapter.selectListener != null) {
                            userListAdapter.selectListener.onItemSelected(position, info);
                        }
                    }
                    break;
                case 1:
                    {
                        ConsumeTagAdapter consumeTagAdapter = (ConsumeTagAdapter) adapter;
                        CustomerTag customerTag = (CustomerTag) item;
                        if (consumeTagAdapter.listener != null) {
                            // Type 1 expects the adapter's listener to be a MyCustomerActivity and
                            // opens the user pool list for the clicked tag, passing that
                            // activity's customerSource.
                            MyCustomerActivity activity =
                                    (MyCustomerActivity) consumeTagAdapter.listener;
                            UserPoolListActivity.launch(
                                    activity, customerTag.getId(), activity.customerSource);
                        }
                    }
                    break;
                case 2:
                    {
                        TagEditAdapter tagEditAdapter = (TagEditAdapter) adapter;
                        CustomerTag customerTag = (CustomerTag) item;
                        // Type 2: the tag's selection is toggled and the row redrawn only in mode
                        // 1, but the click listener is told in every mode and receives the mode
                        // along with the tag.
                        if (tagEditAdapter.mode == 1) {
                            customerTag.setSelect(!customerTag.isSelect());
                            tagEditAdapter.notifyItemChanged(position);
                        }

                        if (tagEditAdapter.tagClickListener != null) {
                            tagEditAdapter.tagClickListener.onItemSelected(tagEditAdapter.mode, customerTag);
                        }
                    }
                    break;
                case 3:
                    {
                        EmployeeAdapter employeeAdapter = (EmployeeAdapter) adapter;
                        EmployeeInfo info = (EmployeeInfo) item;
                        // Types 3, 6, 9 and 12 only forward the position and item to their
                        // adapter's callback, if one is set.
                        if (employeeAdapter.itemCallback != null) {
                            employeeAdapter.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 4:
                    {
                        ConversationListAdapter conversationAdapter = (ConversationListAdapter) adapter;
                        UserConversation info = (UserConversation) item;
                        if (conversationAdapter.itemCallback != null) {
                            // Type 4: the unread count is cleared and the row redrawn before the
                            // callback runs, and this happens only when a callback is set.
                            info.setUnreadMessageCount(0);
                            conversationAdapter.notifyItemChanged(position);
                            conversationAdapter.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 5:
                    {
                        TeamConversationAdapter teamConversationAdapter = (TeamConversationAdapter) adapter;
                        TeamConversation info = (TeamConversation) item;
                        if (teamConversationAdapter.itemCallback != null) {
                            // Type 5 does the same for team conversations, using setUnreadCount.
                            info.setUnreadCount(0);
                            teamConversationAdapter.notifyItemChanged(position);
                            teamConversationAdapter.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 6:
                    {
                        QuickReplyAdapter quickReplyAdapter = (QuickReplyAdapter) adapter;
                        QuickReplyInfo info = (QuickReplyInfo) item;
                        if (quickReplyAdapter.itemCallback != null) {
                            quickReplyAdapter.itemCallback.onItemSelected(position, info);
                        }
                    }
                    break;
                case 7:
                    {
                        ActivityEditGridAdapter activityGridAdapter = (ActivityEditGridAdapter) adapter;
                        ActivityManageList activityItem = (ActivityManageList) item;
                        // Types 7 and 8 expect the adapter's listener to be a WebsiteEditActivity,
                        // and type 8 also passes the clicked view.
                        if (activityGridAdapter.listener != null) {
                            ((WebsiteEditActivity) activityGridAdapter.listener).onActivityItemClick(activityItem);
                        }
                    }
                    break;
                case 8:
                    {
                        TechEditAdapter techEditAdapter = (TechEditAdapter) adapter;
                        RecommendTech recommendTech = (RecommendTech) item;
                        if (techEditAdapter.listener != null) {
                            ((WebsiteEditActivity) techEditAdapter.listener).onRecommendTechClick(view, recommendTech);
                        }
                    }
                    break;
                case 9:
                    {
                        MemberTransactionAdapter transactionAdapter = (MemberTransactionAdapter) adapter;
                        MemberTransaction transaction = (MemberTransaction) item;
                        if (transactionAdapter.selectionHolder != null) {
                            transactionAdapter.selectionHolder.onItemSelected(position, transaction);
                        }
                    }
                    break;
                case 10:
                    {
                        TechSortAdapter4 techSortAdapter = (TechSortAdapter4) adapter;
                        TechSortInfo techSortInfo = (TechSortInfo) item;
                        // Type 10: clicks on disabled tech items are ignored entirely, with no
                        // state change and no redraw.
                        if (!techSortInfo.isEnable()) {
                            return;
                        }

                        // In select mode only the clicked item's selection is toggled and the
                        // others are left alone. Otherwise the clicked item is selected and every
                        // other item is cleared. For example, with 3 items and selectMode false, a
                        // click at position 1 leaves items 0 and 2 unselected and item 1 selected.
                        for (int i = 0; i < techSortAdapter.items.size(); i++) {
                            if (i == position) {
                                if (techSortAdapter.selectMode) {
                                    techSortAdapter
                                            .items
                                            .get(i)
                                            .setSelect(!techSortAdapter.items.get(i).isSelect());
                                } else {
                                    techSortAdapter.items.get(i).setSelect(true);
                                }
                            } else if (!techSortAdapter.selectMode) {
                                techSortAdapter.items.get(i).setSelect(false);
                            }
                        }

                        // The whole list is redrawn because several rows can change. The listener
                        // is called only in select mode, so single-select clicks are not reported.
                        techSortAdapter.notifyDataSetChanged();
                        if (techSortAdapter.listener != null && techSortAdapter.selectMode) {
                            techSortAdapter.listener.onItemSelected(position, techSortInfo);
                        }
                    }
                    break;
                case 11:
                    {
                        TechSortAdapter techSortAdapter = (TechSortAdapter) adapter;
                        TechSortInfo techSortInfo = (TechSortInfo) item;
                        // Type 11 toggles just the clicked item, redraws that one row, then tells
                        // the item listener if one is set.
                        techSortInfo.setSelect(!techSortInfo.isSelect());
                        techSortAdapter.notifyItemChanged(position);
                        if (techSortAdapter.itemListener != null) {
                            techSortAdapter.itemListener.onItemSelected(position, techSortInfo);
                        }
                    }
                    break;
                case 12:
                    {
                        StatementAdapter statementAdapter = (StatementAdapter) adapter;
                        StatementItemInfo info = (StatementItemInfo) item;
                        if (statementAdapter.selector != null) {
                            statementAdapter.selector.onItemSelected(position, info);
                        }
                    }
                    break;
                default:
                    {
                        TechSelectAdapter2 techSelectAdapter = (TechSelectAdapter2) adapter;
                        ServiceTechInfo serviceInfo = (ServiceTechInfo) item;
                        // The default branch works like type 10 but without the enabled check. In
                        // single-select mode the clicked item is set selected and continue skips
                        // the clearing below, so every other item ends up cleared. In multi-select
                        // mode the clicked item is toggled and the clearing step does nothing.
                        for (int i = 0; i < techSelectAdapter.items.size(); i++) {
                            if (i == position) {
                                if (!techSelectAdapter.multiSelect) {
                                    techSelectAdapter.items.get(i).setSelect(true);
                                    continue;
                                } else {
                                    techSelectAdapter
                                            .items
                                            .get(i)
                                            .setSelect(!techSelectAdapter.items.get(i).isSelect());
                                }
                            }
                            // Reached for every index except the clicked one in single-select
                            // mode. In multi-select mode it is reached for all indexes, but this
                            // test fails there and nothing changes.
                            if (!techSelectAdapter.multiSelect) {
                                techSelectAdapter.items.get(i).setSelect(false);
                            }
                        }

                        techSelectAdapter.notifyDataSetChanged();
                        // As with type 10, only multi-select clicks reach the callback, and only
                        // after the full redraw.
                        if (techSelectAdapter.selectionCallback != null && techSelectAdapter.multiSelect) {
                            techSelectAdapter.selectionCallback.onItemSelected(position, serviceInfo);
                        }
                    }
                    break;
        }
    }
}
