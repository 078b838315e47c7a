/*
 * Shows GoodsInfo items as selectable rows with an image, name, formatted price, a stock badge
 * and, for type 11 goods, the contained items and a detail button. Selection is single-choice:
 * clicking a row sets isSelect true on that item and false on all others, then rebinds every row.
 * Binding a selected row styles it as highlighted and reports it to selectListener. A partial bind
 * with a GoodsInfo payload restyles only the selection state and leaves the image, text and click
 * handlers as they were.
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

// 服务商品适配器
public final class GoodsSelectAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 4 dp converted to pixels once in the constructor, then passed as the first argument of every
     * image load.
     */
    public final int itemSpacing;
    public final Context context;
    /**
     * A null list shows zero rows; the click handler changes the select flags on these same
     * objects.
     */
    public List<GoodsInfo> goods;
    public TipDialog itemDecoration;
    /**
     * Optional; it is called on every bind of a selected row, so one selection can be reported
     * several times, such as after each notifyDataSetChanged.
     */
    public ItemSelectListener<GoodsInfo> selectListener;

    public GoodsSelectAdapter3(Context context) {
        this.context = context;
        itemSpacing = DensityUtil.dpToPx(context, 4.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_award_select_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise the first payload must be a
        // GoodsInfo, or the cast fails.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final GoodsInfo info = (GoodsInfo) payloads.get(0);
            final GoodsViewHolder h = (GoodsViewHolder) holder;
            // This styling repeats the full bind's selection block; both must change together or
            // the two bind paths will look different.
            if (info.isSelect()) {
                h.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
                h.nameView.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
                h.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                h.selectedIcon.setVisibility(View.VISIBLE);
                if (selectListener != null) {
                    selectListener.onItemSelected(position, info);
                }
            } else {
                h.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                h.nameView.setTextColor(DisplayUtils.getColor(context, R.color.text3));
                h.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                h.selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position must index into goods; a null list is kept out by getItemCount returning 0.
        final GoodsInfo info = goods.get(position);
        final GoodsViewHolder h = (GoodsViewHolder) holder;
        // 加载图片
        ImageLoader2.getInstance().load(itemSpacing, 0, h.headImage, info.getHeadImageUrl());
        // 设置服务项目名称
        h.nameView.setText(info.getGoodsName());
        // 设置服务项目费用
        h.amountView.setText(MoneyFormatter.format(info.getPrice()));
        // item选中颜色
        if (info.isSelect()) {
            h.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            h.nameView.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
            h.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            h.selectedIcon.setVisibility(View.VISIBLE);
            if (selectListener != null) {
                selectListener.onItemSelected(position, info);
            }
        } else {
            h.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            h.nameView.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            h.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            h.selectedIcon.setVisibility(View.GONE);
        }

        // The listener keeps the position from bind time; the full rebind after each click gives
        // every row a listener with its current position.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保证当前项目中只有一个选中的Item
                for (int idx = 0; idx < goods.size(); ++idx) {
                    if (idx == position) {
                        goods.get(idx).setSelect(true);
                    } else {
                        goods.get(idx).setSelect(false);
                    }
                }
                // 刷新选中的Item背景状态
                notifyDataSetChanged();
            }
        });
        // 设置服务商品状态
        if (info.getGoodsStockStatus() == 1) {
            h.statusView.setVisibility(View.VISIBLE);
            h.statusView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, R.color.text3)));
            h.statusView.setText("库存紧张");
        } else if (info.getGoodsStockStatus() == 2) {
            h.statusView.setVisibility(View.VISIBLE);
            h.statusView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, R.color.colorRed)));
            h.statusView.setText("库存不足");
        } else {
            h.statusView.setVisibility(View.GONE);
        }
        // 包含服务项目
        if (info.getType() == 11) {
            h.detailView.setVisibility(View.VISIBLE);
            h.containGoodsView.setVisibility(View.VISIBLE);
            h.containGoodsView.setText(info.getContainGoods());
            h.detailView.setOnClickListener(new ActionClickListener2(6, this, info));
        } else {
            h.detailView.setVisibility(View.GONE);
            h.containGoodsView.setVisibility(View.GONE);
            h.detailView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so neither bind method runs.
        return goods == null ? 0 : goods.size();
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binds do not search the
     * view tree again.
     */
    public final class GoodsViewHolder extends RecyclerView.ViewHolder {

        public final ImageView headImage;//商品图片
        public final TextView nameView;//商品名称
        public final TextView amountView;//商品价格
        public final TextView statusView;//商品状态
        public final TextView detailView;//详情按钮
        public final TextView containGoodsView;//包含项目
        public final ImageView selectedIcon;//选中图标

        public GoodsViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.img_goods);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            amountView = itemView.findViewById(R.id.tv_goods_amount);
            statusView = itemView.findViewById(R.id.tv_goods_status);
            detailView = itemView.findViewById(R.id.tv_detail);
            containGoodsView = itemView.findViewById(R.id.tv_contain_goods);
            selectedIcon = itemView.findViewById(R.id.img_selected);
        }
    }
}
