/*
 * Shows a selectable goods list in which each row has an image, name, formatted price and an
 * optional stock badge. Items of type 11 also show their contained goods and react to a row click.
 * The plus and minus buttons forward to the GoodsEditPresenter listener and then redraw the whole
 * list, so the count shown is whatever num the presenter leaves on the item. goodsList and
 * selectListener are set from outside after construction; until goodsList is set, the list is
 * empty.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;

import java.util.List;

/**
 * 商品列表
 */
public final class GoodsSelectAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows, assigned directly by callers; null is treated by getItemCount as an empty
     * list.
     */
    public List<GoodsInfo> goodsList;
    public List<GoodsInfo> selectedList;
    /**
     * 4dp converted to pixels once at construction and passed to the image loader for every row.
     */
    public final int padding;
    public final Context context;
    /**
     * Receives add, reduce and detail clicks; while it is null these clicks do nothing.
     */
    public GoodsEditPresenter selectListener;
    public TipDialog dialog;
    // Package-detail dialog, made on first use by ClickDispatcher6 kind 15 and reused.
    public GoodsDetailDialog detailDialog;

    public GoodsSelectAdapter2(Context context) {
        this.context = context;
        this.padding = DensityUtil.dp2px(context, 4.0F);
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_select_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsInfo item = goodsList.get(position);
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;

        ImageLoader2.getInstance().displayImage(this.padding, 0, goodsViewHolder.goodsImage, item.getHeadImageUrl());
        goodsViewHolder.nameView.setText(item.getGoodsName());
        goodsViewHolder.priceView.setText(MoneyFormatter.formatPrice(item.getPrice()));

        Context context = this.context;
        TextView statusView = goodsViewHolder.statusView;
        // Status 1 shows a badge tinted text3 and status 2 a red one. Any other value hides the
        // badge, so a recycled row does not keep an old badge.
        if (item.getGoodsStockStatus() == 1) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, R.color.text3)));
            statusView.setText("库存紧张");
        } else if (item.getGoodsStockStatus() == 2) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, R.color.colorRed)));
            statusView.setText("库存不足");
        } else {
            statusView.setVisibility(View.GONE);
        }

        TextView containView = goodsViewHolder.containView;
        View detailView = goodsViewHolder.detailView;
        // Only type 11 rows show the contents text and detail link and get a row click. Other rows
        // clear the listener so a recycled view does not keep a previous row's detail handler.
        if (item.getType() == 11) {
            detailView.setVisibility(View.VISIBLE);
            containView.setVisibility(View.VISIBLE);
            containView.setText(item.getContainGoods());

            goodsViewHolder.itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onDetailClick(item);
                }
            });
        } else {
            detailView.setVisibility(View.GONE);
            containView.setVisibility(View.GONE);

            goodsViewHolder.itemView.setOnClickListener(null);
        }

        TextView countView = goodsViewHolder.countView;
        ImageView reduceView = goodsViewHolder.reduceView;
        // A count of zero or less hides both the count and the minus button, so reduce cannot be
        // pressed from nothing.
        if (item.getNum() > 0) {
            // %02d pads to at least two digits: a num of 3 shows "03", 12 shows "12" and 120 stays
            // "120".
            countView.setText(String.format("%02d", item.getNum()));
            countView.setVisibility(View.VISIBLE);
            reduceView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
            countView.setText("");
            reduceView.setVisibility(View.GONE);
        }

        // The bind-time position and item are captured. After the presenter updates the item,
        // notifyDataSetChanged rebinds every row, so counts, badges and minus visibility are
        // redrawn from the new data and the captured positions are refreshed.
        goodsViewHolder.addView.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onAdd(position, item);
                notifyDataSetChanged();
            }
        });

        goodsViewHolder.reduceView.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onReduce(position, item);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated layout so each bind reuses them instead of
     * searching the view tree.
     */
    public final class GoodsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView goodsImage;
        public final TextView nameView;
        public final TextView priceView;
        public final TextView countView;
        public final ImageView reduceView;
        public final ImageView addView;
        public final TextView statusView;
        public final TextView detailView;
        public final TextView containView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.img_goods);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            priceView = itemView.findViewById(R.id.tv_goods_amount);
            countView = itemView.findViewById(R.id.tv_count);
            reduceView = itemView.findViewById(R.id.img_reduce);
            addView = itemView.findViewById(R.id.img_add);
            statusView = itemView.findViewById(R.id.tv_goods_status);
            detailView = itemView.findViewById(R.id.tv_detail);
            containView = itemView.findViewById(R.id.tv_contain_goods);
        }
    }
}
