/*
 * Shows the recharge packages held in the public packages list, with the recharge and gift amounts
 * formatted by MoneyFormatter. The selection lives on the MemberPackage objects through setSelect,
 * so it survives rebinding. A tap makes the tapped package the only selected one, redraws every
 * row and then tells the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberPackage;

import java.util.List;

/**
 * Recharge packages in a row ("充100" over "送20"). A tap marks the package and reports it.
 */
public final class RechargePackageAdapter extends RecyclerView.Adapter<RechargePackageAdapter.PackageHolder> {
    /**
     * The caller sets this directly, and a null list shows no rows. After replacing it the caller
     * has to notify the adapter.
     */
    public List<MemberPackage> packages;
    public ItemSelectListener<MemberPackage> listener;

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public PackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_package, parent, false));
    }

    @Override
    public void onBindViewHolder(PackageHolder holder, int position) {
        MemberPackage item = packages.get(position);
        holder.rechargeText.setText(String.format("充%s", MoneyFormatter.formatAmount(item.getRechargeAmount())));
        holder.giftText.setText(String.format("送%s", MoneyFormatter.formatAmount(item.getRechargeGiftAmount())));
        // The selected state drives the row's selected look.
        holder.itemView.setSelected(item.isSelect());
        holder.itemView.setOnClickListener(v -> {
            for (MemberPackage memberPackage : packages) {
                // Compared by identity, so only the tapped instance stays selected, even if two
                // packages have equal amounts.
                memberPackage.setSelect(memberPackage == item);
            }
            // The whole list is refreshed so that the row selected before loses its highlight.
            notifyDataSetChanged();
            if (listener != null) {
                // Reports the position captured when this row was last bound.
                listener.onItemSelected(position, item);
            }
        });
    }

    public static final class PackageHolder extends RecyclerView.ViewHolder {
        public final TextView rechargeText;
        public final TextView giftText;

        public PackageHolder(View root) {
            super(root);
            rechargeText = root.findViewById(R.id.tv_recharge_amount);
            giftText = root.findViewById(R.id.tv_gift_amount);
        }
    }
}
