/*
 * RecyclerView adapter for picking goods with quantity controls. Each bound row shows the image,
 * name, formatted price, a stock label, an optional detail link and a contents line for type 11
 * goods, and a two-digit count with add and reduce buttons. The buttons change the GoodsInfo num
 * in place, rebind that row through notifyItemChanged and then report the goods to listener, so
 * the goods list itself carries the selected quantities.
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

import java.util.ArrayList;

public final class GoodsSelectAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<GoodsInfo> goods;
    /**
     * 4 dp converted to pixels for this context, passed as the first argument of every
     * displayImage call.
     */
    public final int spacing;
    public GoodsDetailDialog dialog;
    public ItemSelectListener<GoodsInfo> listener;
    /**
     * Set from the constructor argument; only the value 1 enables the detail link and the row
     * click for type 11 goods.
     */
    public final int type;

    public GoodsSelectAdapter4(Context context, int goodsStockNotifyNum) {
        this.goods = new ArrayList();
        this.context = context;
        this.type = goodsStockNotifyNum;
        this.spacing = DensityUtil.dp2px(context, 4.0f);
    }

    @Override
    public int getItemCount() {
        ArrayList<GoodsInfo> arrayList = this.goods;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        GoodsInfo goodsInfo = this.goods.get(n);
        ImageLoader2.getInstance().displayImage(this.spacing, 0, viewHolder.ivGoods, ImageLoader2.getInstance().formatUrl(goodsInfo.getHeadImageUrl()));
        viewHolder.tvGoodsName.setText(goodsInfo.getGoodsName());
        viewHolder.tvGoodsAmount.setText(MoneyFormatter.formatPrice(goodsInfo.getPrice()));
        // Stock status 1 and 2 show a tinted label with their own text. Any other status hides it.
        if (goodsInfo.getGoodsStockStatus() == 1) {
            viewHolder.tvGoodsStatus.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsStatus.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Impl.getColor(this.context, R.color.text3)));
            viewHolder.tvGoodsStatus.setText("库存紧张");
        } else if (goodsInfo.getGoodsStockStatus() == 2) {
            viewHolder.tvGoodsStatus.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsStatus.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Impl.getColor(this.context, R.color.colorRed)));
            viewHolder.tvGoodsStatus.setText("库存不足");
        } else {
            viewHolder.tvGoodsStatus.setVisibility(View.GONE);
        }
        // Both branches set the row click listener, so a recycled holder never keeps the listener
        // from a previous row.
        if (goodsInfo.getType() == 11 && this.type == 1) {
            viewHolder.tvDetail.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new ClickListener(18, this, goodsInfo));
        } else {
            viewHolder.tvDetail.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }
        viewHolder.tvContainGoods.setVisibility(goodsInfo.getType() == 11 ? View.VISIBLE : View.GONE);
        viewHolder.tvContainGoods.setText(goodsInfo.getContainGoods());
        // Counts are zero-padded to two digits: 3 shows as 03, 12 as 12. At zero or below, the
        // count and reduce button are hidden and the text cleared so a recycled row shows no stale
        // number.
        if (goodsInfo.getNum() > 0) {
            viewHolder.tvCount.setText(String.format("%02d", goodsInfo.getNum()));
            viewHolder.tvCount.setVisibility(View.VISIBLE);
            viewHolder.ivReduce.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCount.setVisibility(View.GONE);
            viewHolder.tvCount.setText("");
            viewHolder.ivReduce.setVisibility(View.GONE);
        }
        // The listener captures the bound position n and this goodsInfo; notifyItemChanged(n)
        // makes the adapter rebind the row so the new count and reduce visibility appear, and only
        // then is the listener told.
        View.OnClickListener add = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsInfo.setNum(goodsInfo.getNum() + 1);
                notifyItemChanged(n);
                ItemSelectListener<GoodsInfo> listener = GoodsSelectAdapter4.this.listener;
                if (listener == null) {
                    return;
                }
                listener.onItemSelected(n, goodsInfo);
            }
        };
        viewHolder.ivAdd.setOnClickListener(add);

        // Reduce is visible only while num is above zero, so taking 1 to 0 rebinds the row with
        // the count and this button hidden.
        viewHolder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsInfo.setNum(goodsInfo.getNum() - 1);
                notifyItemChanged(n);
                ItemSelectListener<GoodsInfo> listener = GoodsSelectAdapter4.this.listener;
                if (listener == null) {
                    return;
                }
                listener.onItemSelected(n, goodsInfo);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // viewType is ignored: every row uses the same layout.
        return new GoodsViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_select_goods, viewGroup, false));
    }

    /**
     * Looks up all child views once per holder, so binding does not search the view tree for each
     * row.
     */
    public final class GoodsViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivAdd;
        public final ImageView ivGoods;
        public final ImageView ivReduce;
        public final TextView tvContainGoods;
        public final TextView tvCount;
        public final TextView tvDetail;
        public final TextView tvGoodsAmount;
        public final TextView tvGoodsName;
        public final TextView tvGoodsStatus;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            this.ivGoods = (ImageView) itemView.findViewById(R.id.img_goods);
            this.tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            this.tvGoodsAmount = (TextView) itemView.findViewById(R.id.tv_goods_amount);
            this.tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            this.ivReduce = (ImageView) itemView.findViewById(R.id.img_reduce);
            this.ivAdd = (ImageView) itemView.findViewById(R.id.img_add);
            this.tvGoodsStatus = (TextView) itemView.findViewById(R.id.tv_goods_status);
            this.tvDetail = (TextView)itemView.findViewById(R.id.tv_detail);
            this.tvContainGoods = (TextView)itemView.findViewById(R.id.tv_contain_goods);
        }
    }

}
