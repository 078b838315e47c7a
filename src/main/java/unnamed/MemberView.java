/*
 * Declares the callbacks a member screen implements so its presenter can drive loading, retry,
 * empty and content states, show member info and items, toggle submit and read the input.
 */
package unnamed;

import com.garvono.shop.share.bean.member.MemberInfo;

import java.util.List;

public interface MemberView extends BaseView {
    void onSubmitSuccess();

    void showLoadingAt(int amount);

    void hideLoading();

    void showRetry();

    void showMemberInfo(MemberInfo simpleMemberInfo);

    void setSubmitEnabled(boolean b);

    void showCount(int res);

    void showItems(List<Object> data);

    void showMessage(String message);

    String getInputText();

    void showEmpty();
}
