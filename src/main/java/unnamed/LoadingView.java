/*
 * View side of the member recharge screen, receiving member info, its package list and the
 * seller's name.
 */
package unnamed;

import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.MemberPackage;

import java.util.List;

/**
 * View contract of the member recharge screen.
 */
public interface LoadingView extends BaseView {
    void showMemberInfo(MemberInfo memberInfo);

    void showPackages(List<MemberPackage> list);

    void showSellerName(String name);
}
