/*
 * Drives a paged technician list screen and its summary statistics for a QualifiedTechView.
 * onStart loads the statistics. loadRecords fetches pages of 20 rows from ShopShareApi2 and pushes
 * rows, load-more state and empty state to the view. currentPage holds the next page to request,
 * and the HttpObserver callbacks update it and the view. activationTech sends a click through
 * DataUploadAspect, using a join point built from the static activationTechPoint handle.
 */
package com.garvono.shop.share.call;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.DataUploadAspect;
import com.garvono.shop.share.aspectj.annotation.DataParameter;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.call.QualifiedTechStat;

import unnamed.AspectClosure;
import unnamed.BasePresenter4;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ReflectionClassResolver;
import unnamed.Logger2;
import unnamed.JoinPoint;
import unnamed.QualifiedTechView;
import unnamed.ShopShareApi2;

public class QualifiedTechPresenter extends BasePresenter4<QualifiedTechView, Object> {

    /**
     * Join-point descriptor for activationTech(long techId), built once in the static initializer;
     * each activationTech call wraps it together with that call's argument.
     */
    public static JoinPoint.StaticPart activationTechPoint;
    /**
     * Reset to false whenever a page load succeeds.
     */
    public boolean loading;
    /**
     * Passed unchanged as the first argument of getSellerPage.
     */
    public int startPage = 0;
    /**
     * One-based number of the next page to request: reset to 1 on a refresh and advanced only when
     * the server reports further pages.
     */
    public int currentPage = 1;

    static {
        ReflectionClassResolver factory = new ReflectionClassResolver("QualifiedTechPresenter.java", QualifiedTechPresenter.class);
        activationTechPoint = factory.createCallHandle(factory.createMethodSignature("1", "activationTech",
                "com.garvono.shop.share.call.QualifiedTechPresenter", "long", "techId"), 101);
    }

    public QualifiedTechPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        loadStatistics();
    }

    /**
     * With refresh true, paging restarts at page 1 and the refresh indicator shows. With false,
     * currentPage is requested and its rows are appended. The page size is fixed at 20.
     */
    public final void loadRecords(final boolean refresh) {
        if (refresh) {
            currentPage = 1;
            view.showRefreshing();
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getSellerPage(startPage, currentPage, 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o) {
                RpBasePage techRecordRpBasePage = (RpBasePage) o;
                if (refresh) {
                    view.onLoadFinished();
                }
                loading = false;
                // A null page counts as empty whether or not this is a refresh: the list is
                // replaced with nothing and the no-content view is shown.
                if (techRecordRpBasePage == null) {
                    view.showTechList(null, true);
                    view.setNoContentVisible(true);
                } else {
                    // Example: with totalPages 3 and currentPage 1, load-more stays open and
                    // currentPage becomes 2. At currentPage 3, no further page exists and
                    // load-more is ended.
                    if (techRecordRpBasePage.getTotalPages() > currentPage) {
                        view.showLoadMoreStart();
                        currentPage++;
                    } else {
                        view.showLoadMoreEnd();
                    }
                    // Only a refresh updates the no-content view, which shows when records are
                    // null or empty; appended pages leave it as it is.
                    if (refresh) {
                        view.showTechList(techRecordRpBasePage.getRecords(), refresh);
                        view.setNoContentVisible(techRecordRpBasePage.getRecords() == null || techRecordRpBasePage.getRecords().isEmpty());
                    } else {
                        view.showTechList(techRecordRpBasePage.getRecords(), refresh);
                    }
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // Only a refresh has an indicator to end; currentPage is unchanged, so a retry
                // asks for the same page again.
                if (refresh) {
                    view.onLoadFinished();
                }
                JoinPoint.StaticPart point = QualifiedTechPresenter.activationTechPoint;
                Logger2.log(Log.ERROR, QualifiedTechPresenter.this.tag, e.getMessage());
                view.showMessage(e.getMessage());
            }
        });
    }

    /**
     * Fetches the summary figures and hands them straight to view.showStat; on failure the message
     * is logged and shown.
     */
    public final void loadStatistics() {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getQualifiedTechStat();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o) {
                QualifiedTechStat qualifiedTechStat = (QualifiedTechStat) o;
                view.showStat(qualifiedTechStat);
            }

            @Override
            public final void onFailure(ServerException e) {
                JoinPoint.StaticPart point = QualifiedTechPresenter.activationTechPoint;
                Logger2.log(Log.ERROR, QualifiedTechPresenter.this.tag, e.getMessage());
                view.showMessage(e.getMessage());
            }
        });
    }

    @DataPoint(event = DataEventType.CLICK, page = "page_dd_tech_list", target = "btn_activate")
    @Keep
    public void activationTech(@DataParameter(eventKey = "tech_id") long techId) {
        JoinPoint.StaticPart point = QualifiedTechPresenter.activationTechPoint;
        Long techIdValue = new Long(techId);
        JoinPoint joinPoint = new JoinPoint(point, this, this, new Object[]{techIdValue});
        DataUploadAspect aspect = DataUploadAspect.aspectOf();
        Object[] closureArgs = {this, new Long(techId), joinPoint};
        // the activation request itself runs inside the closure handed to the aspect
        aspect.jointPointUpload(new AspectClosure(0, closureArgs).proceed());
    }
}
