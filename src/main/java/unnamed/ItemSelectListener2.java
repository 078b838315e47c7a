package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener2 implements AdapterView.OnItemSelectedListener {
    public ItemSelectListener2(PopupList holder) {
        owner = holder;
    }

    public final PopupList owner;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only a real selection unhides the list selection, and clearing it leaves the state as it
        // was.
        if (position != AdapterView.INVALID_POSITION) {
            DialogConfig config = owner.dialogConfig;
            if (config != null)
                config.setListSelectionHidden(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
