/*
 * Base RecyclerView adapter that draws a load-more footer row whose text, spinner, visibility and
 * tap handling follow the integer loadState. Each show, reset or hide method sets the state and
 * asks the adapter to rebind its last position, so the footer is expected to be the last item.
 * bindFooter then reads the state. Subclasses supply onLoadMore, which runs when the footer is
 * tapped in states 0 to 2, and choose where createFooter and bindFooter are used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

public abstract class FooterLoadMoreAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * 0 shows the default hint, 1 load failed, 2 network error, 3 no more data, 4 loading with
     * spinner, and 5 hidden; any value outside 0 to 5 shows the default hint text but falls into
     * the hidden branch below.
     */
    public int loadState;

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder, so the inflated footer layout must contain all
         * three ids.
         */
        public final LinearLayout footerLayout = (LinearLayout) this.itemView.findViewById(R.id.ll_footer_layout);
        public final TextView footerText = ((TextView) this.itemView.findViewById(R.id.tv_more_data));
        public final ProgressBar progressBar = ((ProgressBar) this.itemView.findViewById(R.id.pb_more_data));

        public FooterViewHolder(View view) {
            super(view);
        }
    }
    
    public static FooterViewHolder createFooter(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_footer, parent, false);
        return new FooterViewHolder(itemView);
    }

    public final void bindFooter(FooterViewHolder holder) {
        String hint;
        switch (loadState) {
            case 1:
                hint = "加载失败，点击重试...";
                break;
            case 2:
                hint = "网络异常，请稍后重试...";
                break;
            case 3:
                hint = "没有更多了";
                break;
            case 4:
                hint = "正在加载...";
                break;
            case 5:
                hint = "";
                break;
            default:
                hint = "点击或上拉，加载更多";
                break;
        }
        holder.footerText.setText(hint);
        // Visibility is reset on each bind because a recycled holder may still be INVISIBLE from
        // state 5.
        holder.footerLayout.setVisibility(View.VISIBLE);
        int state = loadState;
        // States 0 to 2 let a tap on the footer load more
        if (state == 0 || state == 1 || state == 2) {
            holder.itemView.setOnClickListener(v -> onLoadMore());
            holder.progressBar.setVisibility(View.GONE);
        } else if (state == 3) {
            // Clearing the listener matters because a recycled holder may still carry a tap
            // handler from an earlier bind in states 0 to 2.
            holder.itemView.setOnClickListener(null);
            holder.progressBar.setVisibility(View.GONE);
        } else if (state == 4) {
            holder.itemView.setOnClickListener(null);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setOnClickListener(null);
            holder.footerLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void showNetworkError() {
        // State 4 is bound as the loading text with the spinner shown and taps disabled.
        loadState = 4;
        // With no items there is no position to refresh, and getItemCount() - 1 would be -1.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public final void showLoadFailed() {
        loadState = 2;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public final void showNoMoreData() {
        loadState = 3;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public final void resetState() {
        loadState = 0;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public final void hideFooter() {
        loadState = 5;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public abstract void onLoadMore();
}
