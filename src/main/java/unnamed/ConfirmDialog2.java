/*
 * Bottom sheet of quick-reply phrases. createView inflates the layout, bindViews wires the manage,
 * close and list views, and show fetches the phrases each time the sheet opens. A picked phrase
 * closes the sheet and is passed to listener, which the caller sets and which may be null.
 * setOptionEnabled must run after bindViews has set manageView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.QuickReplyInfo;

import java.util.List;

/**
 * Quick-reply sheet of the chat: a picked phrase goes into the chat's input box; "管理" opens the
 * phrase list.
 */
public final class ConfirmDialog2 extends BaseDialog {
    public ChatView listener;
    public TextView manageView;
    public QuickReplyAdapter adapter;

    public ConfirmDialog2(Context context) {
        super(context);
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_quick_reply, null);
    }

    @Override
    public final void bindViews(View view) {
        manageView = view.findViewById(R.id.tv_manage);
        // ContextMenuClickListener is given this dialog and the code 1 for the manage entry.
        manageView.setOnClickListener(new ContextMenuClickListener(this, 1));
        view.findViewById(R.id.img_close).setOnClickListener(new ClickHandler(0, this));
        RecyclerView recycler = view.findViewById(R.id.recycler);
        adapter = new QuickReplyAdapter(getContext());
        adapter.itemCallback = (position, reply) -> {
            // The sheet is dismissed before the phrase is handed on, so the receiver gets it with
            // the sheet already closing.
            dismiss();
            if (listener != null) {
                // Only the phrase's content string is passed on, never the whole QuickReplyInfo.
                listener.showError(reply.getContent());
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    /** Shows or hides the entry to manage the phrases. */
    public final void setOptionEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the hidden entry takes no space.
        manageView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Loads the phrases each time the sheet opens. */
    @Override
    public final void show() {
        // The sheet opens before the request goes out, so it shows its previous contents until the
        // phrases arrive.
        super.show();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getTechQuickReplies();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object result) {
                // The adapter's list is replaced as a whole and fully redrawn, and the footer is
                // hidden because one response brings the full list.
                adapter.data = (List<QuickReplyInfo>) result;
                adapter.hideFooter();
                adapter.notifyDataSetChanged();
            }

            @Override
            public final void onFailure(ServerException e) {
                // On failure only a toast appears; the sheet stays open with whatever phrases it
                // had.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
