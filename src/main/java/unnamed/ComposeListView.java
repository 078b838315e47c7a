/*
 * View contract for a screen that shows a ComposeBean list and hides its loading state.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ComposeBean;

import java.util.List;

public interface ComposeListView extends BaseView {

    void showComposes(List<ComposeBean> composeBeanList);

    void dismissLoading();

}
