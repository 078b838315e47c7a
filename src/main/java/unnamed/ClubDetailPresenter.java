/*
 * Presenter that makes three network calls through the shared HttpEngine and reports to its
 * ClubDetailListView. uploadImage sends an image string as a banner and shows loading until the
 * reply. loadClubDetails fetches the club list for the view. bindActivityTemplate sends one
 * activity id with a template id to the relation-delete endpoint and leaves the reply to
 * DeleteCallback3.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ClubDetail;
import com.garvono.shop.share.bean.activity.OfficialActBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public final class ClubDetailPresenter extends BasePresenter4<ClubDetailListView, Object>{
	public ClubDetailPresenter(Context context) {
		super(context);
	}

	/**
	 * Logs the server error at error level under the presenter's tag and shows its localized
	 * message as a toast.
	 */
	public static void showError(ClubDetailPresenter p, ServerException e) {
		Logger2.log(Log.ERROR, p.tag, e.getLocalizedMessage());
		p.view.showToast(e.getLocalizedMessage());
	}

	public final void uploadImage(String image) {
		view.showLoading();
		// The image goes out as the single field "image" of a request body built from this map.
		final HashMap param = new HashMap<>();
		param.put("image", image);
		RequestBody body = HttpParamUtil.createBody(param);
		final HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).createWebsiteBanner(body);
		HttpEngine.getInstance().request(request, new HttpObserver(0) {
			@Override
			public final void onSuccess2(Object s) {
				view.hideLoading();
				view.showToast("添加成功");
				view.onLoadComplete();
			}

			@Override
			public final void onFailure(ServerException e) {
				view.hideLoading();
				Logger2.log(Log.ERROR, ClubDetailPresenter.this.tag, e.getMessage());
				view.showToast(e.getMessage());
				// showError adds an error-level log and a toast of the localized message after the
				// plain message was logged and shown above.
				showError(ClubDetailPresenter.this, e);
			}
		});
	}

	/**
	 * Wraps the single activity id in a list, since OfficialActBean takes a list of ids, and posts
	 * it with the template id to the deleteActivityRelation endpoint. DeleteCallback3 receives the
	 * reply along with this presenter.
	 */
	public final void bindActivityTemplate(int templateId, long activityId) {
		List<Long> ids = new ArrayList<>();
		ids.add(activityId);
		OfficialActBean bean = new OfficialActBean();
		bean.setActivityId(ids);
		bean.setTemplateId(templateId);
		final HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).deleteActivityRelation(bean);
		HttpEngine.getInstance().request(request, new DeleteCallback3(this));
	}

	/**
	 * Unlike uploadImage, this does not call showLoading first, but it hides loading on both
	 * outcomes.
	 */
	public final void loadClubDetails() {
		final HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getClubDetails();
		HttpEngine.getInstance().request(request, new HttpObserver(0) {
			@Override
			public final void onSuccess2(Object s) {
				List<ClubDetail> list = (List<ClubDetail>) s;
				view.hideLoading();
				// Each club is logged as JSON at info level before the whole list is handed to the
				// view.
				for (ClubDetail detail : list) {
					Logger2.log(Log.INFO, "ClubDetail", JsonBase.toJsonString(detail));
				}
				view.showClubDetails(list);
			}

			@Override
			public final void onFailure(ServerException e) {
				view.hideLoading();
				Logger2.log(Log.INFO, ClubDetailPresenter.this.tag, e.getMessage());
				view.showToast(e.getMessage());
			}
		});
	}
}
