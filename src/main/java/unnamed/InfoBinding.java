/*
 * Holds the root layout and the four form inputs of the ID-card info screen, so callers reach them
 * as fields instead of looking each view up.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.view.InputOperateFormView;

/**
 * View binding of activity_upload_id_card_info.
 */
public final class InfoBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final InputOperateFormView inputCardNum;
    public final InputOperateFormView inputDate;
    public final InputOperateFormView inputName;
    public final InputOperateFormView inputPhone;

    public InfoBinding(ConstraintLayout rootView, InputOperateFormView inputCardNum, InputOperateFormView inputDate, InputOperateFormView inputName, InputOperateFormView inputPhone) {
        this.rootView = rootView;
        this.inputCardNum = inputCardNum;
        this.inputDate = inputDate;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, which callers set as the screen's
     * content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
