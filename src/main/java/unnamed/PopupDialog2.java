/*
 * Builds the more-actions popup from R.layout.dialog_room_more and attaches a click listener to
 * each of its four entries, cancel included; each listener object is built with a number and this
 * dialog, and the action it runs lives in that listener class.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * The room detail's "more" popup: joint room (with its count), move guests, consumption list.
 * Each entry closes the popup and then tells listener.
 */
public final class PopupDialog2 extends WidthRatioDialog {
    public static final int DEFAULT_FLAG = 0;
    public final TextView jointCountView;
    public ProjectCreateView listener;

    public PopupDialog2(Context context) {
        super(context);
        setContentView(R.layout.dialog_room_more);
        // This class never writes the joint-room count; the text is left to whoever opens the
        // dialog.
        jointCountView = findViewById(R.id.tv_joint_count);
        findViewById(R.id.ly_joint_room).setOnClickListener(new ClickHandler5(17, this));
        findViewById(R.id.tv_exchange_room).setOnClickListener(new ViewClickDispatcher(18, this));
        findViewById(R.id.tv_consumption_list).setOnClickListener(new ActionClickListener(26, this));
        findViewById(R.id.tv_cancel).setOnClickListener(new ActionClickListener3(29, this));
    }
}
