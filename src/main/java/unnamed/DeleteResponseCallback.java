/*
 * Receives the result of a delete request for the room detail screen. The subscription is handed
 * to the presenter's disposables. Both outcomes hide loading; a failure logs and toasts the server
 * message, and a success toasts a confirmation and reloads room data.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class DeleteResponseCallback extends HttpObserver {
   public final RoomDetailPresenter presenter;

   public DeleteResponseCallback(RoomDetailPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public final void onSubscribeDirect(Disposable disposable) {
      // Registering the disposable lets the presenter dispose this request together with its other
      // work.
      this.presenter.addDisposable(disposable);
   }

   @Override
   public final void onFailure(ServerException e) {
      RoomDetailPresenter presenter = this.presenter;
      ((ProjectCreateView) presenter.view).hideLoading();
      String message = e.getMessage();
      Logger2.log(Log.INFO, presenter.tag, message);
      ((ProjectCreateView) presenter.view).showToast(e.getMessage());
   }

   @Override
   public final void onSuccess2(Object result) {
      RoomDetailPresenter presenter = this.presenter;
      ((ProjectCreateView) presenter.view).hideLoading();
      ((ProjectCreateView) presenter.view).showToast("删除成功");
      // Room data is reloaded so the screen reflects the deletion.
      presenter.loadRoomData();
   }
}
