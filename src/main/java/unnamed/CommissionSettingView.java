/*
 * Screen contract for the sale commission setting, adding a save success callback to BaseView.
 */
package unnamed;

/**
 * View of the sale commission setting of an activity's prize.
 */
public interface CommissionSettingView extends BaseView {
    void onSaveSuccess();
}
