package unnamed;

import android.view.View;

import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.call.QualifiedTechPresenter;

/**
 * Filter button of QualifiedTechActivity: status 3 lists the technicians on line.
 */
public final class OnLineFilterClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public OnLineFilterClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                QualifiedTechActivity activity = (QualifiedTechActivity) target;
                QualifiedTechPresenter presenter = (QualifiedTechPresenter) activity.presenter;
                presenter.startPage = 3;
                presenter.loadRecords(true);
                activity.updateFilterSelection(view);
                break;
            }
        }
    }
}
