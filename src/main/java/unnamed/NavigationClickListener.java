/*
 * Click listener whose fixed type picks the action: 0 shows the menu dialog of a DialogHost2
 * activity, 1 opens the coupon verification screen, and any other value opens the tech list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;
import com.garvono.shop.share.tech.TechListActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final BaseFragment fragment;

    public NavigationClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // If the fragment has no activity, or the activity is not a DialogHost2, the click
                // does nothing.
                if (fragment.getActivity() instanceof DialogHost2) {
                    ((DialogHost2) fragment.getActivity()).menuDialog.show();
                }
                break;
            case 1:// 打开核销界面
                AppUtils.startActivityClassAnimated(fragment.getContext(), VerifyCouponActivity.class);
                break;
            default: {// 打开技师列表界面
                Intent intent = new Intent(fragment.getContext(), TechListActivity.class);
                intent.putExtra("techStatus", 2);
                AppUtils.startActivityAnimated(fragment.getContext(), intent);
                break;
            }
        }
    }
}
