/*
 * Handles the reply to a technician activation request for a QualifiedTechPresenter, hiding that
 * presenter's loading state on both success and failure.
 */
package com.garvono.shop.share.call;

import android.util.Log;

import com.android.app.http.lib.ServerException;

import unnamed.HttpObserver;
import unnamed.Logger2;
import unnamed.JoinPoint;

public final class ActivationCallback extends HttpObserver {
    public final QualifiedTechPresenter presenter;

    public ActivationCallback(QualifiedTechPresenter presenter){
        super(0);
        this.presenter = presenter;
    }

    /**
     * On success it shows a confirmation, then reloads the statistics and the record list from
     * page one, because passing true resets currentPage to 1.
     */
    @Override
    public final void onSuccess(Object o){
        presenter.view.hideLoading();
        presenter.view.showMessage("激活成功");
        presenter.loadStatistics();
        presenter.loadRecords(true);
    }

    /**
     * On failure the server message is logged under the presenter's tag and shown to the user.
     */
    @Override
    public final void onFailure(ServerException e){
        presenter.view.hideLoading();
        JoinPoint.StaticPart point = QualifiedTechPresenter.activationTechPoint;
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showMessage(e.getMessage());
    }
}
