/*
 * Shows a goods set's contents in the shared tip dialog layout, with the subtitle hidden and both
 * buttons only closing the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * What a goods set (套餐) contains: a title, the text and a confirm button.
 */
public final class GoodsDetailDialog extends WidthRatioDialog {
    public final TextView titleText;
    public final TextView contentText;
    public final TextView cancelText;

    public GoodsDetailDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        // Views are looked up only after setContentView; before it, findViewById finds nothing.
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        cancelText = findViewById(R.id.tv_cancel);
        findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
        // Neither button reports which one was pressed; both just dismiss.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        cancelText.setOnClickListener(v -> dismiss());
    }

    /**
     * Only the title, the text and the confirm button show.
     */
    public final void prepare() {
        cancelText.setVisibility(View.GONE);
    }
}
