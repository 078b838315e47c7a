/*
 * Holds the views of the cashier screen: the amount input, the three form rows, the title, the
 * code and tips labels and the scan button. getRoot hands back the outer layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.CustomMoneyEditText;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

/**
 * Views of activity_cashier.
 */
public final class CashierBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clyContainer;
    public final View edtInput;
    public final View inputCondition;
    public final View inputDiscount;
    public final View inputFinalAmount;
    public final TitleView title;
    public final TextView tvCode;
    public final TextView tvLabelTips;
    public final View tvScan;

    /**
     * The form widgets are stored as plain View fields, so callers must cast edtInput and the
     * input rows back to their widget types to use their own methods.
     */
    public CashierBinding(ConstraintLayout rootView, ConstraintLayout clyContainer, CustomMoneyEditText edtInput,
                          InputOperateFormView inputCondition, InputOperateFormView inputDiscount,
                          InputOperateFormView inputFinalAmount, TitleView title, TextView tvCode, TextView tvLabelTips,
                          TextView tvScan, int variant) {
        this.rootView = rootView;
        this.clyContainer = clyContainer;
        this.edtInput = edtInput;
        this.inputCondition = inputCondition;
        this.inputDiscount = inputDiscount;
        this.inputFinalAmount = inputFinalAmount;
        this.title = title;
        this.tvCode = tvCode;
        this.tvLabelTips = tvLabelTips;
        this.tvScan = tvScan;
    }

    @Override
    public final View getRoot() {
        // The root is the layout passed first to the constructor.
        return rootView;
    }
}
