/*
 * List view contract for wallet withdrawal records that can also show an empty state.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawRecord;

public interface WalletWithdrawListView extends ActivityListView2<WalletWithdrawRecord> {
    void showEmpty();
}
