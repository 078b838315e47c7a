/*
 * Shows the user's quick replies for reordering by drag and for deletion after a confirmation.
 * initView attaches an ItemTouchHelper whose DragSortCallback has this activity as its listener,
 * registers the list callbacks and loads the list once. While a row is dragged, onItemMoved swaps
 * entries in the adapter's data; onDragFinished then numbers every entry from 1 and sends the
 * whole list to the server. Tapping a row opens a reused ConfirmDialog whose confirm listener is
 * given that row. getRecyclerAdapter must have set the adapter field before any drag callback
 * runs.
 */
package com.garvono.shop.share.im.quick;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.bean.im.QuickReplySortRequest;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.Collections;
import java.util.List;

import unnamed.ActivityListView2;
import unnamed.BaseActivity3;
import unnamed.ConfirmDialog;
import unnamed.ShopShareService;
import unnamed.DialogActionListener;
import unnamed.DragSortCallback;
import unnamed.DragSortListener;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.QuickReplyEditAdapter;
import unnamed.QuickReplyEditBinding;
import unnamed.RootViewProvider;
import unnamed.ToastUtils;
import unnamed.ViewBindingUtils;

public class QuickReplyEditActivity extends BaseActivity3 implements ActivityListView2, DragSortListener {

    public QuickReplyEditBinding binding;
    public QuickReplyEditAdapter adapter;

    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_quick_reply_edit, null, false);
        // As in the other screens, id tracks the current lookup so the exception names the missing
        // view.
        int id = R.id.list_view;
        WidgetListView listView = (WidgetListView) ViewBindingUtils.findChildViewById(R.id.list_view, view);
        if (listView != null) {
            id = R.id.title;
            TitleView title = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, view);
            if (title != null) {
                id = R.id.tv_label_tips;
                TextView tvLabelTips = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_label_tips, view);
                if (tvLabelTips != null) {
                    return binding = new QuickReplyEditBinding((ConstraintLayout) view, listView, title, tvLabelTips);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        DragSortCallback callback = new DragSortCallback();
        // Moves and the end of a drag come back to this activity through onItemMoved and
        // onDragFinished.
        callback.dragSortListener = this;
        // ItemTouchHelper works on a RecyclerView, so it is attached to the one returned by
        // getRecycler.
        new ItemTouchHelper(callback).attachToRecyclerView(((WidgetListView) binding.listView).getRecycler());

        ((WidgetListView) binding.listView).setAnInterface(this);
        // This screen loads once here, whereas QuickReplyActivity reloads on every resume.
        setLoading(true);
    }

    @Override
    public final void setLoading(boolean isRefresh) {
        ((WidgetListView) binding.listView).startRefresh(isRefresh);
        // Same request as the list screen, so both screens show the same replies.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getTechQuickReplies();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                ((WidgetListView) binding.listView).stopRefresh(isRefresh);
                Logger2.log(Log.INFO, "QuickReply", e.getMessage());
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
                // The result is taken as a List of QuickReplyInfo to match the adapter's type.
                List info = (List) result;
                ((WidgetListView) binding.listView).updateData(1, info, isRefresh);
            }
        });
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<QuickReplyInfo> getRecyclerAdapter() {
        // Stored because the drag callbacks reorder adapter.data directly.
        adapter = new QuickReplyEditAdapter(this);
        return adapter;
    }

    public ConfirmDialog confirmDialog;
    @Override
    public final void onItemSelected(int i, Object t) {
        // The dialog is built and styled once and then reused; only its confirm listener is
        // replaced on each tap.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.contentText.setText("确认删除该常用语吗？");
            confirmDialog.titleText.setVisibility(View.GONE);
        }
        QuickReplyInfo info = (QuickReplyInfo) t;
        // A new listener per tap binds the confirmation to the tapped reply, not to one from an
        // earlier tap.
        confirmDialog.confirmListener = new DialogActionListener(this, info, 0);
        confirmDialog.show();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void onItemMoved(int from, int to) {
        // The row follows the finger; the new order is saved when the drag ends.
        Collections.swap(adapter.data, from, to);
        // Swapping the data first and then notifying keeps the stored order and the shown rows in
        // step; from and to are positions in adapter.data.
        adapter.notifyItemMoved(from, to);
    }

    @Override
    public final void onDragFinished() {
        List<QuickReplyInfo> replies = adapter.data;
        // Null data means nothing has been loaded, so there is no order to save.
        if (replies == null) {
            return;
        }
        // Sort values are 1-based positions; for example [A, B, C] dragged into [C, A, B] sends
        // C=1, A=2, B=3.
        for (int i = 0; i < replies.size(); i++) {
            replies.get(i).setSort(i + 1);
        }
        QuickReplySortRequest body = new QuickReplySortRequest();
        // The whole list is sent, not just the rows that moved.
        body.setUserReplyMsgList(replies);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).updateReplySort(body);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                // A failure only shows a toast, and the dragged order stays on screen.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
            }
        });
    }

}
