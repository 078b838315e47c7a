package unnamed;

import android.view.View;

/**
 * The delete icon of a verify platform in a flow list: the platform leaves the list and the list
 * redraws.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object adapter;

    public PositionClickListener(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        VerifyPlatformAdapter platformAdapter = (VerifyPlatformAdapter) adapter;
        if (position < platformAdapter.platforms.size()) {
            platformAdapter.platforms.remove(position);
        }
        platformAdapter.notifyDataChanged();
    }
}
