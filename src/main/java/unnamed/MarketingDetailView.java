/*
 * Calls a detail presenter makes on its screen: show the loaded item and switch the title icon's
 * background on or off.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.MarketingDetailInfo;

/**
 * View contract of the marketing item detail screen.
 */
public interface MarketingDetailView extends BaseView {
    void showDetail(MarketingDetailInfo info);

    void showTitleIconBackground();

    void hideTitleIconBackground();
}
