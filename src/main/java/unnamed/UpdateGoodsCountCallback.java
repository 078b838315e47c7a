/*
 * Completes a goods-count update for RoomDetailPresenter. The subscription is added to the
 * presenter's disposables and either outcome clears its requesting flag; a failure is logged at
 * INFO level and a success reloads the room data.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

final public class UpdateGoodsCountCallback extends HttpObserver {
        public final RoomDetailPresenter target;

        public UpdateGoodsCountCallback(RoomDetailPresenter mgr) {
            super(0);
            this.target = mgr;
        }

        @Override
        public void onSubscribeDirect(Disposable disposable) {
            target.addDisposable(disposable);
        }

        @Override
        public void onFailure(ServerException e) {
            target.requesting = false;
            Logger3.log(e, Log.INFO, "更新商品数量");
        }

        @Override
        public void onSuccess2(Object data) {
            target.requesting = false;
            target.loadRoomData();
        }
    }
