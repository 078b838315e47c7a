/*
 * A RecyclerView adapter over a list of bank cards. Each bind draws a card's branch name, number
 * and active state, and attaches fresh click handlers bound to that card. ItemClickHandler handles
 * the row tap and ActionClickListener2 handles the delete icon, both receiving this adapter.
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
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;

import java.util.List;

/**
 * The bank cards a withdrawal can go to. A tap makes the card the active one; the delete icon asks
 * to remove it.
 */
public final class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.CardHolder> {
    public final Context context;
    /**
     * Set directly with no setter, so the adapter does not notify itself when the list is
     * replaced. A null list shows no rows.
     */
    public List<WalletWithdrawSetting.BankCardInfo> cards;
    public BankCardListener listener;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // New listeners are created on every bind, so a recycled holder always acts on the card
        // now at its position.
        WalletWithdrawSetting.BankCardInfo card = cards.get(position);
        holder.bankNameText.setText(card.getBankBranchName());
        holder.cardNoText.setText(card.getBankAccountNo());
        // Only activate == 1 shows the selected radio; any other value shows the normal one.
        holder.checkImage.setImageResource(card.getActivate() == 1 ? R.mipmap.icon_radio_select : R.mipmap.icon_radio_normal);
        holder.itemView.setOnClickListener(new ItemClickHandler(1, this, card));
        holder.deleteImage.setOnClickListener(new ActionClickListener2(0, this, card));
    }

    /**
     * Looks up the four row views once per inflated item, so binding avoids repeated findViewById
     * calls.
     */
    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView bankNameText;
        public final TextView cardNoText;
        public final ImageView checkImage;
        public final ImageView deleteImage;

        public CardHolder(View view) {
            super(view);
            bankNameText = view.findViewById(R.id.tv_bank_name);
            cardNoText = view.findViewById(R.id.tv_card_no);
            checkImage = view.findViewById(R.id.img_check);
            deleteImage = view.findViewById(R.id.img_delete);
        }
    }
}
