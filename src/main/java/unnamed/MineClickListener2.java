/*
 * Click listener for MineActivity in which type chooses the action. Type 0 opens
 * StoreManageActivity through AppUtils' animated start, and any other type shows the dialog that
 * MineActivity holds as a DialogHost2.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;

public final class MineClickListener2 implements View.OnClickListener {

    public final int type;

    public final MineActivity activity;

    public MineClickListener2(MineActivity mineActivity, int type) {
        this.type = type;
        this.activity = mineActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // MineActivity is used through its DialogHost2 type to reach the dialog field.
        DialogHost2 host = this.activity;
        switch (type) {
            case 0:
                int initFlag = MineActivity.INIT_FLAG;
                AppUtils.startActivityClassAnimated(host, StoreManageActivity.class);
                break;
            default:
                int initFlagDefault = MineActivity.INIT_FLAG;
                host.dialog.show();
                break;
        }
    }
}
