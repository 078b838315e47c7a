/*
 * Extends the base confirm dialog with a row holding a check icon, the "永久删除" label and a hint,
 * placed between the content text and the divider by rewriting their constraints. The builder sets
 * title, content and row visibility from type, status and operate. Its confirm callback turns the
 * dialog state into operation code 1, 2 or 3 for OnConfirmListener. Each show starts a countdown
 * with the confirm button disabled, and startCountdown(false) enables it again. The tick state
 * lives in the check icon's tag and is read by isChecked.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

import java.util.Locale;

public final class DeleteConfirmDialog extends ConfirmDialog {
    /**
     * Replaced on every startCountdown(true) and cancelled by startCountdown(false) when set.
     */
    public CountdownTimerCallback countDownTimer;
    public LinearLayout deleteRow;
    public ImageView checkIcon;
    public TextView deleteText;
    public TextView hintText;

    public DeleteConfirmDialog(Context context) {
        super(context);

        // The base layout must contain cl_root, tv_content and divider1; a missing view fails at
        // the getId or addView calls below.
        ConstraintLayout rootLayout = findViewById(R.id.cl_root);
        View contentView = findViewById(R.id.tv_content);
        View dividerView = findViewById(R.id.divider1);

        // 创建删除选项行
        deleteRow = new LinearLayout(getContext());
        // A generated id is needed because the content view's bottomToTop constraint below refers
        // to this row by id.
        deleteRow.setId(View.generateViewId());
        deleteRow.setOrientation(LinearLayout.HORIZONTAL);
        deleteRow.setGravity(Gravity.CENTER_VERTICAL);
        deleteRow.setPadding(DensityUtil.dp2px(getContext(), 10), 0, 0, 0);
        androidx.constraintlayout.widget.Constraints.LayoutParams layoutParams = new androidx.constraintlayout.widget.Constraints.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = contentView.getId();
        layoutParams.bottomToTop = dividerView.getId();
        layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 22);
        rootLayout.addView(deleteRow, layoutParams);

        // 调整内容
        ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        // Binding the content bottom to the row gives the vertical order content, row, divider,
        // with 16dp between content and row and 22dp between row and divider.
        contentParams.bottomToTop = deleteRow.getId();
        contentParams.bottomMargin = DensityUtil.dp2px(getContext(), 16);
        contentView.setLayoutParams(contentParams);

        checkIcon = new ImageView(getContext());
        checkIcon.setId(View.generateViewId());
        // Starting unticked also stores a Boolean tag, which isChecked relies on.
        setCheckState(checkIcon, false);
        deleteRow.addView(checkIcon);

        deleteText = new TextView(getContext());
        deleteText.setText("永久删除");
        deleteText.setTextSize(14);
        deleteText.setTextColor(DisplayUtils.getColor(getContext(), R.color.colorRed));
        LinearLayout.LayoutParams deleteTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteTextParams.leftMargin = DensityUtil.dp2px(getContext(), 8);
        deleteRow.addView(deleteText, deleteTextParams);

        hintText = new TextView(getContext());
        hintText.setText("(不可恢复)");
        hintText.setTextSize(13);
        hintText.setTextColor(DisplayUtils.getColor(getContext(), R.color.text9));
        LinearLayout.LayoutParams hintTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        hintTextParams.leftMargin = DensityUtil.dp2px(getContext(), 4);
        deleteRow.addView(hintText, hintTextParams);

        deleteRow.setOnClickListener(new ActionClickListener5(14, this));
        setOnDismissListener(new DialogDismissListener(this));
    }

    // The check state is kept in the view's tag
    public static void setCheckState(ImageView icon, boolean checked) {
        icon.setImageResource(checked ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box);
        icon.setTag(checked);
    }

    public final boolean isChecked() {
        if (checkIcon == null) {
            return false;
        } else {
            // The tag was set in the constructor, so the cast unboxes a Boolean; a tag written
            // without setCheckState would break this cast.
            return (boolean) checkIcon.getTag();
        }
    }

    /**
     * Used for permanent deletion. It hides the tick and the label so only the hint remains, drops
     * the start padding and binds both row edges to the parent (id 0), which centers the row.
     * build ignores isChecked once permanent is set.
     */
    public final void applyDisabledState() {
        if (checkIcon != null) {
            checkIcon.setVisibility(View.GONE);
        }
        if (deleteText != null) {
            deleteText.setVisibility(View.GONE);
        }
        if (hintText != null) {
            hintText.setText("(永久删除不可恢复)");
        }
        if (deleteRow != null) {
            deleteRow.setPadding(0, 0, 0, 0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) deleteRow.getLayoutParams();
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
            deleteRow.setLayoutParams(layoutParams);
        }
    }

    /**
     * true starts a new timer, greys out the confirm text and disables it. false cancels the
     * current timer if any, restores "确定" and the primary color, and enables the button again.
     */
    public final void startCountdown(boolean start) {
        TextView confirmTextView = confirmText;
        if (start) {
            countDownTimer = new CountdownTimerCallback(this);
            confirmTextView.setEnabled(false);
            confirmTextView.setTextColor(DisplayUtils.getColor(getContext(), R.color.text9));
            countDownTimer.start();
        } else {
            if ((CountDownTimer) countDownTimer != null) {
                countDownTimer.cancel();
            }
            setConfirmText("确定");
            confirmTextView.setEnabled(true);
            confirmTextView.setTextColor(DisplayUtils.getColor(getContext(), R.color.colorPrimary));
        }
    }

    @Override
    public final void show() {
        super.show();
        // super.show() runs first; the countdown then starts on every showing, so confirm begins
        // disabled each time.
        startCountdown(true);
    }
    /**
     * Told the operation to run: 1 restore, 2 move to deleted, 3 delete permanently.
     */
    public interface OnConfirmListener {
        void onConfirm(int operation);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Builds the dialog for one operation on picked items (item count) or on the whole filter. On a
     * "normal" list, "delete" moves to deleted unless 永久删除 is ticked; on a deleted list it is
     * permanent. "update" restores.
     */
    public static final class Builder {
        public final Context context;
        public int item;
        public OnConfirmListener listener;
        public String type;
        public String status;
        public String operate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder item(int item) {
            this.item = item;
            return this;
        }

        public Builder confirmClickListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder operate(String operate) {
            this.operate = operate;
            return this;
        }

        /**
         * Examples: type "update" hides the row and confirms with 1. Status "normal" shows the row
         * and confirms with 3 if ticked, else 2. Any other status, null included, makes the
         * deletion permanent, hides the tick and confirms with 3.
         */
        public DeleteConfirmDialog build() {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(context);
            boolean update = "update".equals(type);
            boolean permanent = !update && !"normal".equals(status);
            // A non-null operate overrides both default verbs, in the title and in the content.
            String verb = operate != null ? operate : update ? "恢复" : "删除";
            dialog.titleText.setText(verb);
            dialog.setCancelText("取消");
            // With item 3 and verb 删除 the text is "确认删除选中的3项吗？"; an item of 0 or below uses the
            // whole-filter wording.
            dialog.setContentText(item > 0 ? String.format(Locale.CHINA, "确认%s选中的%d项吗？", verb, item) : String.format("确认%s全部吗？", verb));
            if (update) {
                dialog.deleteRow.setVisibility(View.GONE);
            } else if (permanent) {
                dialog.applyDisabledState();
            }
            // The code is worked out when confirm is pressed, so the tick state at that moment
            // counts; with no listener set nothing happens.
            dialog.confirmListener = (d, which) -> {
                if (listener != null) {
                    listener.onConfirm(update ? 1 : permanent || dialog.isChecked() ? 3 : 2);
                }
            };
            return dialog;
        }
    }

    public final void showDialog() {
        show();
    }
}
