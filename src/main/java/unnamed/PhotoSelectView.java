/*
 * View contract for a photo picker screen: progress display, camera tap, completion, the selected
 * count, and checking an item's box by position.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public interface PhotoSelectView extends Selectable {

    void showProgress();

    void hideProgress();

    /**
     * Click on the camera option
     */
    void clickCamera(View view);

    void complete();

    void showCount(int count);

    void setItemChecked(AppCompatCheckBox checkBox, int position);
}
