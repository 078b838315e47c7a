/*
 * Adapter over the base class's data list, with one row per reply and a trailing footer of view
 * type 1122 that is bound through bindFooter. Each row shows the reply's content and gets an
 * ItemClickListener built from the adapter, the reply and its bind-time position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * Quick replies, one phrase a row, plus the load-more footer; a tap reports the phrase.
 */
public final class QuickReplyAdapter extends BaseRecyclerAdapter<QuickReplyInfo> {

    public QuickReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // An empty or null list shows nothing, not even the footer; 3 replies give 4 items, with
        // the footer at position 3.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new ReplyHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders return early, so data.get is only reached for positions below
        // data.size().
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        QuickReplyInfo info = data.get(position);
        ((ReplyHolder) holder).contentView.setText(info.getContent());
        // A new listener is set on every bind because holders are recycled and must carry the
        // current reply and position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, info, position, 6));
    }

    public final class ReplyHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;

        public ReplyHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
