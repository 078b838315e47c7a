/*
 * Adapts a list of GoodsInfo to selectable rows, each showing a rounded image, the name, a
 * formatted price, a stock hint and, for type 11 goods, a details button with the contained goods.
 * goodsList and selectListener are assigned from outside. Tapping a row flips that item's own
 * select flag, rebinds the row so the selected or normal style is applied, and reports the tap to
 * selectListener. Selection is not exclusive: other items keep their flags.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;

import java.util.List;

public final class GoodsSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * 4 dp is converted to pixels once, at construction, and passed to the image loader as the
     * corner radius for every row.
     */
    public final int cornerRadiusPx;
    /**
     * While null the adapter reports 0 items, so onBindViewHolder, which reads from it directly,
     * is not reached.
     */
    public List<GoodsInfo> goodsList;
    public ItemSelectListener<GoodsInfo> selectListener;
    public TipDialog detailDialog;

    public GoodsSelectAdapter(Context context) {
        this.context = context;
        this.cornerRadiusPx = DensityUtil.dp2px(context, 4.0f);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GoodsViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_award_select_goods, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        List<GoodsInfo> list = this.goodsList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final GoodsInfo goodsInfo = this.goodsList.get(position);
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
        ImageLoader2.getInstance().loadImage(cornerRadiusPx, 0, goodsViewHolder.goodsImage, goodsInfo.getHeadImageUrl());
        goodsViewHolder.nameText.setText(goodsInfo.getGoodsName());
        goodsViewHolder.amountText.setText(MoneyFormatter.formatPrice(goodsInfo.getPrice()));
        // Both branches set the background, colour, typeface and icon, so a recycled holder never
        // keeps the previous row's look.
        if (goodsInfo.isSelect()) {
            goodsViewHolder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            Object lock = ColorResources.lock;
            goodsViewHolder.nameText.setTextColor(ColorResources.ColorGetter.getColor(this.context, R.color.colorPrimary));
            goodsViewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            goodsViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            goodsViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            Object lock = ColorResources.lock;
            goodsViewHolder.nameText.setTextColor(ColorResources.ColorGetter.getColor(this.context, R.color.text3));
            goodsViewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            goodsViewHolder.selectedIcon.setVisibility(View.GONE);
        }
        goodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsInfo goodsInfo2 = goodsInfo;
                // Only the model flag changes here; notifyItemChanged with the item as payload
                // makes the adapter rebind this row, which repaints it through the select branch
                // above.
                goodsInfo2.setSelect(!goodsInfo2.isSelect());

                GoodsSelectAdapter.this.notifyItemChanged(position, goodsInfo);

                // The listener is read at click time, so one assigned after binding still receives
                // taps.
                ItemSelectListener itemSelectListener = GoodsSelectAdapter.this.selectListener;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position, goodsInfo);
                }
            }
        });

        // 如果库存紧张||不足,显示提示
        if (goodsInfo.getGoodsStockStatus() == 1) {
            goodsViewHolder.statusText.setVisibility(View.VISIBLE);
            goodsViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorGetter.getColor(this.context, R.color.text3)));
            goodsViewHolder.statusText.setText("库存紧张");
        } else if (goodsInfo.getGoodsStockStatus() == 2) {
            goodsViewHolder.statusText.setVisibility(View.VISIBLE);
            goodsViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorGetter.getColor(this.context, R.color.colorRed)));
            goodsViewHolder.statusText.setText("库存不足");
        } else {
            goodsViewHolder.statusText.setVisibility(View.GONE);
        }

        // Only type 11 rows show the contained goods text and the details button; other rows hide
        // both and clear the click listener, so a recycled button cannot open the previous item's
        // details.
        if (goodsInfo.getType() == 11) {
            goodsViewHolder.detailButton.setVisibility(View.VISIBLE);
            goodsViewHolder.containGoodsText.setVisibility(View.VISIBLE);
            goodsViewHolder.containGoodsText.setText(goodsInfo.getContainGoods());

            goodsViewHolder.detailButton.setOnClickListener(new ActionClickListener(7, this, goodsInfo));
        } else {
            goodsViewHolder.detailButton.setVisibility(View.GONE);
            goodsViewHolder.containGoodsText.setVisibility(View.GONE);
            goodsViewHolder.detailButton.setOnClickListener(null);
        }
    }

    /**
     * Looks up each child view by id once per inflated row, so binding does not repeat
     * findViewById.
     */
    public final class GoodsViewHolder extends RecyclerView.ViewHolder {

        public final ImageView goodsImage;
        public final TextView nameText;
        public final TextView amountText;
        public final TextView statusText;
        public final TextView detailButton;
        public final TextView containGoodsText;
        public final ImageView selectedIcon;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_goods);
            nameText = (TextView) itemView.findViewById(R.id.tv_goods_name);
            amountText = (TextView) itemView.findViewById(R.id.tv_goods_amount);
            statusText = (TextView) itemView.findViewById(R.id.tv_goods_status);
            detailButton = (TextView) itemView.findViewById(R.id.tv_detail);
            containGoodsText = (TextView) itemView.findViewById(R.id.tv_contain_goods);
            selectedIcon = (ImageView) itemView.findViewById(R.id.img_selected);
        }
    }
}
