/*
 * Builds the add-time confirmation from its layout and keeps its text views and add-price group
 * public, for the caller to fill and to show or hide.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;

/**
 * 加钟 confirmation: the service's project, tech and price, and the add-time price when the
 * project has one. Confirm runs clickListener and closes.
 */
public final class ActionDialog extends WidthRatioDialog {
    public final TextView projectView;
    public final TextView techView;
    public final TextView priceView;
    public final TextView addPriceView;
    public final Group addTimeGroup;
    /**
     * Not set by the constructor; the caller assigns it after building the dialog.
     */
    public DialogInterface.OnClickListener clickListener;

    public ActionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_add_service_time);
        projectView = findViewById(R.id.tv_project);
        techView = findViewById(R.id.tv_tech);
        priceView = findViewById(R.id.tv_price);
        addPriceView = findViewById(R.id.tv_add_price);
        addTimeGroup = findViewById(R.id.group_add_price);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Cancel only dismisses, while confirm goes through the shared dispatcher with code 26 and
        // this dialog as its target.
        findViewById(R.id.tv_confirm).setOnClickListener(new ActionClickListener3(26, this));
    }
}
