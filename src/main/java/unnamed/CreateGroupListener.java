/*
 * Handles the text entered for a new group on the sort screen. It validates the name, then sends a
 * create-group request through the activity's presenter.
 */
package unnamed;

import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.sort.AtWorkSortActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class CreateGroupListener implements ItemSelectListener {
   public final AtWorkSortActivity activity;

   public CreateGroupListener(AtWorkSortActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(int position, Object value) {
      String name = (String) value;
      AtWorkSortPresenter presenter = (AtWorkSortPresenter) this.activity.presenter;
      // A null or empty name only shows a toast asking for a group name, and no request is sent.
      if (TextUtils.isEmpty(name)) {
         presenter.view.showToast("请输入分组名称");
      } else {
         // Loading is shown before the request starts. CreateGroupCallback gets the presenter so
         // it can react to the outcome.
         presenter.view.showLoading();
         HashMap map = new HashMap<>();
         // The name is the only field in the request body map.
         map.put("name", name);
         RequestBody body = HttpParamUtil.createBody(map);
         HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).createGroup(body);
         HttpEngine.getInstance().request(request, new CreateGroupCallback(presenter));
      }

   }
}
