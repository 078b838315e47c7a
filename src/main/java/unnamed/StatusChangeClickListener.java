/*
 * Changes a technician's work status when a dialog button is pressed. It shows a progress message,
 * posts the technician id and the chosen status as a request body to the status-update service,
 * and passes the result to a TechStatusCallback that carries the same status.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description 状态修改点击事件
 */
public final class StatusChangeClickListener implements DialogInterface.OnClickListener {

  /**
   * 持有的对象
   */
  public final TechDetailPresenter presenter;

  /**
   * 工作状态
   */
  public final int status;

  /**
   * 构造函数
   *
   * @param presenter 持有对象
   * @param status    状态
   */
  public StatusChangeClickListener(TechDetailPresenter presenter, int status) {
    this.presenter = presenter;
    this.status = status;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // presenter.techInfo must be set before the click, or getTechId fails. The which argument is
    // ignored, so any button that reaches this listener sends the request.
    final long techId = presenter.techInfo.getTechId();
    presenter.view.showMessage("更改中...");

    final Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("techId", techId);
    paramMap.put("status", status);
    final RequestBody body = HttpParamUtil.createBody(paramMap);
    final HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class)
        .updateTechStatus(body);
    // The status is also handed to the callback, because the request body is not kept anywhere
    // else.
    HttpEngine.getInstance().request(request, new TechStatusCallback(presenter, status));
  }

}
