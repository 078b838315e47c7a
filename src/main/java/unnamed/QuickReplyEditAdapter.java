/*
 * Uses the same footer scheme as the plain quick reply list: one row per reply, a footer of type
 * 1122 last, and nothing at all when the list is empty. It reuses that list's row layout and turns
 * on the delete and drag icons in each row. A delete tap goes to itemCallback with the holder's
 * current position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

/**
 * Quick replies in edit mode: each row has a delete mark (reports the phrase) and a drag handle.
 */
public final class QuickReplyEditAdapter extends BaseRecyclerAdapter<QuickReplyInfo> {

    public QuickReplyEditAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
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
        return new EditHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        EditHolder editHolder = (EditHolder) holder;
        QuickReplyInfo info = data.get(position);
        editHolder.contentView.setText(info.getContent());
        // Visibility is set on every bind, so each row shows both icons whatever state a recycled
        // holder had.
        editHolder.deleteView.setVisibility(View.VISIBLE);
        editHolder.dragView.setVisibility(View.VISIBLE);
        editHolder.deleteView.setOnClickListener(v -> {
            if (itemCallback != null) {
                // getAdapterPosition is read at click time, so the index reflects any rows that
                // moved since the bind. It can be RecyclerView.NO_POSITION if the tap lands while
                // an update is pending. A tap does nothing while itemCallback is null.
                itemCallback.onItemSelected(editHolder.getAdapterPosition(), info);
            }
        });
    }

    public final class EditHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteView;
        public final TextView contentView;
        public final ImageView dragView;

        public EditHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.img_delete);
            contentView = itemView.findViewById(R.id.tv_content);
            dragView = itemView.findViewById(R.id.img_drag);
        }
    }
}
