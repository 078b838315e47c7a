/*
 * Extends BaseView with one callback, called once the save has gone through.
 */
package unnamed;

/**
 * View of a settings screen that closes once its change is saved.
 */
public interface PlateSetView extends BaseView {
    void onSuccess();
}
