/*
 * Implements AMap's POI search interface by holding a query, optional bound, language and
 * listener. Synchronous searches validate query and bound, clamp paging to SearchSettings limits
 * and send clones of query and bound. The async variants call the synchronous ones on
 * TaskExecutor's executor and post the result, listener and an errorCode bundle through the shared
 * MessageHub. Query and bound are read when a search runs, not when set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.interfaces.IPoiSearchV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.HashMap;
import java.util.List;

public final class PoiSearchDelegate implements IPoiSearchV2 {
	public MessageHub handler = null;
	public String language = "zh-CN";
	/**
	 * Clones from the last search whose query differed from the one before; used to detect a
	 * changed query.
	 */
	public PoiSearchV2.Query lastQuery;
	public PoiSearchV2.SearchBound lastBound;
	public PoiSearchV2.OnPoiSearchListener listener;
	public PoiSearchV2.Query query;
	public PoiSearchV2.SearchBound bound;
	public final Context context;
	/**
	 * Static, so shared by every instance; cleared when the query changes and replaced by an empty
	 * map after each successful search.
	 */
	public static HashMap<Integer, PoiResultV2> cachedResults;

	/**
	 * A null bound counts as valid, as does any shape other than the three checked. Rectangle
	 * example: lower-left (30, 120) with upper-right (31, 121) passes; equal latitudes or
	 * longitudes fail because the comparison is strict.
	 */
	public final boolean isBoundValid() {
		if (bound != null) {
			if (bound.getShape().equals("Bound")) {
				if (bound.getCenter() == null) {
					return false;
				}
			} else if (bound.getShape().equals("Polygon")) {
				List<LatLonPoint> latLonPointList = bound.getPolyGonList();
				if (latLonPointList == null || latLonPointList.size() == 0) {
					return false;
				}
				for (int i = 0; i < latLonPointList.size(); i++) {
					if (latLonPointList.get(i) == null) {
						return false;
					}
				}
			} else if (bound.getShape().equals("Rectangle")) {
				LatLonPoint lowerLeftLatLonPoint = bound.getLowerLeft();
				LatLonPoint upperRightLatLonPoint = bound.getUpperRight();
				if (lowerLeftLatLonPoint == null || upperRightLatLonPoint == null || lowerLeftLatLonPoint.getLatitude() >= upperRightLatLonPoint.getLatitude()
						|| lowerLeftLatLonPoint.getLongitude() >= upperRightLatLonPoint.getLongitude()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public final PoiSearchV2.SearchBound getBound() {
		return this.bound;
	}

	@Override
	public final String getLanguage() {
		return this.language;
	}

	@Override
	public final PoiSearchV2.Query getQuery() {
		return this.query;
	}

	public PoiSearchDelegate(Context context, PoiSearchV2.Query query) throws AMapException {
		CheckResult checkResult = ApiKeyChecker.check(context, ServerConfig.getConfig(false));
		// Any result code other than 1 aborts construction with an AMapException carrying the
		// checker's message and a converted error code.
		if (checkResult.code != 1) {
			int errorCode = AppUtils2.toResourceId(checkResult.code);
			throw new AMapException(checkResult.message, 1, checkResult.message, errorCode);
		} else {
			this.context = context.getApplicationContext();
			this.query = query;
			this.handler = MessageHub.getInstance();
		}
	}

	@Override
	public final PoiResultV2 searchPOI() throws AMapException {
		Context context = this.context;
		try {
			com.amap.api.col._3sl.l.b(context);
			// With a bound of shape Bound no text is required; otherwise the query needs a
			// non-empty query string or category.
			boolean canRequest = this.bound != null && this.bound.getShape()
					.equals("Bound");
			if (!canRequest) {
				if (this.query == null) throw new AMapException("无效的参数 - IllegalArgumentException");
				canRequest = !CoordinateUtils.isEmpty(this.query.getQueryString()) || !CoordinateUtils.isEmpty(this.query.getCategory());
				if (!canRequest) throw new AMapException("无效的参数 - IllegalArgumentException");
			}
			if (!isBoundValid()) throw new AMapException("无效的参数 - IllegalArgumentException");
			// Needed because the Bound case above skips the earlier null check.
			if (this.query == null) throw new AMapException("无效的参数 - IllegalArgumentException");
			// A query differing from lastQuery resets the remembered query and bound and clears
			// cachedResults.
			if (!this.query.queryEquals(this.lastQuery) && this.bound == null || !this.query.queryEquals(this.lastQuery) && !this.bound.equals(this.lastBound)) {
				this.lastQuery = this.query.clone();
				if (this.bound != null) lastBound = this.bound.clone();
				if (cachedResults != null) cachedResults.clear();
			}
			PoiSearchV2.SearchBound clonedBound = null;
			if (this.bound != null) clonedBound = this.bound.clone();

// Validate input parameters
			SearchSettings instance = SearchSettings.getInstance();
			String keyword = query.getQueryString();
			if (keyword != null && instance.keywordLimitEnabled && keyword.length() > instance.maxKeywordLength)
				throw new AMapException("关键字过长");

// Apply pagination limits
			SearchSettings pageSettings = SearchSettings.getInstance();
			int pageNum = query.getPageNum();
			if (pageSettings.pageLimitEnabled) {
				int maxPageNum = pageSettings.maxPageNum;
				// Example: maxPageNum 100 and page 150 gives 100; smaller pages pass unchanged.
				// The clamp writes back into the caller's query object.
				if (maxPageNum < pageNum) {
					pageNum = maxPageNum;
				}
			}
			query.setPageNum(pageNum);
			SearchSettings sizeSettings = SearchSettings.getInstance();
			int pageSize = query.getPageSize();
			if (sizeSettings.pageLimitEnabled) {
				int maxPageSize = sizeSettings.maxPageSize;
				if (maxPageSize < pageSize) {
					pageSize = maxPageSize;
				}
			}
			query.setPageSize(pageSize);

// Create and execute search task
			com.amap.api.col._3sl.p task = new com.amap.api.col._3sl.p(context, new PoiSearchParams(this.query.clone(), clonedBound));
			PoiResultV2 result = (PoiResultV2) task.m();
			cachedResults = new HashMap<>();
			return result;
		} catch (AMapException e) {
			CrashReporter.logError(e, "PoiSearch", "searchPOI");
			throw new AMapException(e.getErrorMessage());
		}
	}

	@Override
	public final void searchPOIAsyn() {
		try {
			Runnable r = new Runnable() {
				@Override
				public final void run() {
					// The message and the listener are taken when the task runs, so a listener set
					// after this call but before the task starts still gets the result.
					Message msg = handler
							.obtainMessage();
					msg.arg1 = 19;
					msg.what = 0x25B;
					PoiResultV2 result = null;
					Bundle bundle = new Bundle();
					try {
						result = PoiSearchDelegate.this.searchPOI();
						// 1000 is written on success; on AMapException the exception's own code is
						// used and result stays null.
						bundle.putInt("errorCode", 1000);
					} catch (AMapException e) {
						bundle.putInt("errorCode", e.getErrorCode());
					} finally {
						MessageHub.SearchResultHolder holder = new MessageHub.SearchResultHolder();
						holder.listener = listener;
						holder.result = result;
						msg.obj = holder;
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}
			};
			TaskExecutor.INSTANCE.executor.execute(r);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final PoiItemV2 searchPOIId(String id) throws AMapException {
		Context context = this.context;
		// No parameter check or error wrapping here; the id and a clone of the query, or null if
		// none is set, go straight to the request.
		com.amap.api.col._3sl.l.b(context);
		PoiSearchV2.Query cloneQuery = null;
		if (this.query != null) {
			cloneQuery = this.query.clone();
		}
		return (PoiItemV2) new com.amap.api.col._3sl.n(context, id, cloneQuery).m();
	}

	@Override
	public final void searchPOIIdAsyn(String id) {
		final String idp = id;
		final PoiSearchDelegate self = this;
		TaskExecutor.INSTANCE.executor.execute(new Runnable() {
			@Override
			public final void run() {
				Message msg = MessageHub.getInstance()
						.obtainMessage();
				msg.arg1 = 19;
				msg.what = 0x25C;
				PoiItemV2 result = null;
				Bundle bundle = new Bundle();
				try {
					result = self.searchPOIId(idp);
					bundle.putInt("errorCode", 1000);
				} catch (AMapException e) {
					// Logged here because searchPOIId does not log its own failures.
					CrashReporter.logError(e, "PoiSearch", "searchPOIIdAsyn");
					bundle.putInt("errorCode", e.getErrorCode());
				} finally {
					MessageHub.PoiItemHolder holder = new MessageHub.PoiItemHolder();
					holder.listener = self.listener;
					holder.result = result;
					msg.obj = holder;
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			}
		});
	}

	@Override
	public final void setBound(PoiSearchV2.SearchBound bound) {
		this.bound = bound;
	}

	@Override
	public final void setLanguage(String language) {
		// Any value other than exactly en, including null, selects zh-CN.
		if ("en".equals(language)) {
			this.language = "en";
		} else {
			this.language = "zh-CN";
		}
	}

	@Override
	public final void setOnPoiSearchListener(PoiSearchV2.OnPoiSearchListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setQuery(PoiSearchV2.Query query) {
		this.query = query;
	}
}
