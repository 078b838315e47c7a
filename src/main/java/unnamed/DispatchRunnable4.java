/*
 * Runnable that holds a position, a kind and a target object and acts on them when run. Kind 0
 * passes the target and position to a NetEase static method. Any other kind treats the target as a
 * ChatActivity and scrolls its chat list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.im.chat.ChatActivity;

public final class DispatchRunnable4 implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;
    public DispatchRunnable4(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.netease.nimlib.n.g.e((com.netease.nimlib.n.g) target, position);
                return;
            default:
                RecyclerView recyclerView = ((ChatActivity) target).binding.recycler;
                // Scrolls to the item before position, e.g. 10 scrolls to index 9. A target that
                // is not a ChatActivity makes the cast throw ClassCastException.
                recyclerView.scrollToPosition(position - 1);
                return;
        }
    }
}
