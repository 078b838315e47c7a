/*
 * Embeds a cancellation-reason picker into the inherited confirm dialog and keeps the inherited
 * cancelText button in step with the choice. The constructor inflates the picker between the title
 * and the first divider, wires the three reason labels to selectReason, and watches the free-text
 * field. selectReason records the choice in reasonType and repaints the labels. The two fixed
 * reasons enable cancelText at once. The other-reason choice shows the text field and leaves
 * cancelText disabled until the watcher sees at least one character. reasonType stays NO_REASON
 * until a label is tapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

public final class CancelReasonDialog extends ConfirmDialog {
    /**
     * Reason codes stored in reasonType. Only NO_REASON is public, so outside this class the other
     * three appear only as the raw ints 1, 2 and 3 held in reasonType.
     */
    public static final int NO_REASON = 0;
    private static final int CANCEL_BY_CUSTOMER = 1;
    private static final int CANCEL_BY_ITINERARY_CHANGES = 2;
    private static final int CANCEL_OTHER = 3;

    public final TextView customerCancelText;
    public final TextView itineraryChangeText;
    public final TextView otherReasonText;
    public final EditText reasonInput;
    public final TextView tipsText;

    public int reasonType;

    public CancelReasonDialog(Context context) {
        super(context);
        reasonType = NO_REASON;

        ConstraintLayout rootView = findViewById(R.id.cl_root);
        // Inflated with attachToRoot false, so it is attached just once, by addView below, with
        // the constraint params built here.
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_cancel_reason, rootView, false);
        // Full width and wrap-content height, constrained between the bottom of tv_title and the
        // top of divider1. The 12 dp side margins and the 14 dp bottom margin are converted to
        // pixels for the current density.
        androidx.constraintlayout.widget.Constraints.LayoutParams layoutParams = new androidx.constraintlayout.widget.Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToBottom = R.id.tv_title;
        layoutParams.bottomToTop = R.id.divider1;
        layoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 12.0F);
        layoutParams.rightMargin = DensityUtil.dpToPx(getContext(), 12.0F);
        layoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 14.0F);
        rootView.addView(contentView, layoutParams);

        customerCancelText = contentView.findViewById(R.id.tv_customer_cancel);
        itineraryChangeText = contentView.findViewById(R.id.tv_itinerary_changes);
        otherReasonText = contentView.findViewById(R.id.tv_other);
        reasonInput = contentView.findViewById(R.id.edit_reason);
        tipsText = contentView.findViewById(R.id.tv_tips);

        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 50; typing "abc" gives "3/50".
                tipsText.setText(String.format("%d/50", s.length()));

                // Any non-empty text enables cancelText at full alpha 255, and clearing it
                // disables the button and dims its background to alpha 133 of 255. Because
                // setText("") in selectReason also fires this watcher, every selection first
                // passes through the disabled state.
                if (s.length() > 0) {
                    cancelText.setEnabled(true);
                    cancelText.getBackground().setAlpha(255);
                } else {
                    cancelText.setEnabled(false);
                    cancelText.getBackground().setAlpha(133);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        customerCancelText.setOnClickListener(view -> selectReason(CANCEL_BY_CUSTOMER));
        itineraryChangeText.setOnClickListener(view -> selectReason(CANCEL_BY_ITINERARY_CHANGES));
        otherReasonText.setOnClickListener(view -> selectReason(CANCEL_OTHER));
    }

    /**
     * Applies one reason: stores it in reasonType, gives the chosen label the selected tint with
     * colorPrimary text and the others the unselected tint with text6, then clears the reason
     * field. Any type other than 1, 2 or 3 falls to the default branch, which unselects everything
     * and disables cancelText.
     */
    public final void selectReason(int type) {
        reasonType = type;
        ColorStateList backgroundStateList = ColorStateList.valueOf(
                Color.parseColor("#333d60cc"));
        ColorStateList unselectedBackground = ColorStateList.valueOf(
                Color.parseColor("#f5f5f5"));
        int textColor = DisplayUtils.getColor(getContext(), R.color.colorPrimary);
        int unselectedTextColor = DisplayUtils.getColor(getContext(), R.color.text6);
        switch (type) {
            case CANCEL_BY_CUSTOMER:
                customerCancelText.setBackgroundTintList(backgroundStateList);
                itineraryChangeText.setBackgroundTintList(unselectedBackground);
                otherReasonText.setBackgroundTintList(unselectedBackground);

                customerCancelText.setTextColor(textColor);
                itineraryChangeText.setTextColor(unselectedTextColor);
                otherReasonText.setTextColor(unselectedTextColor);

                // Clearing the field fires the text watcher, which disables cancelText. That is
                // why enabling it must come after this step, at the end of the case.
                reasonInput.setText("");
                reasonInput.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);

                cancelText.setEnabled(true);
                cancelText.getBackground().setAlpha(255);
                break;
            case CANCEL_BY_ITINERARY_CHANGES:
                customerCancelText.setBackgroundTintList(unselectedBackground);
                itineraryChangeText.setBackgroundTintList(backgroundStateList);
                otherReasonText.setBackgroundTintList(unselectedBackground);

                customerCancelText.setTextColor(unselectedTextColor);
                itineraryChangeText.setTextColor(textColor);
                otherReasonText.setTextColor(unselectedTextColor);

                reasonInput.setText("");
                reasonInput.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);

                cancelText.setEnabled(true);
                cancelText.getBackground().setAlpha(255);
                break;
            case CANCEL_OTHER:
                customerCancelText.setBackgroundTintList(unselectedBackground);
                itineraryChangeText.setBackgroundTintList(unselectedBackground);
                otherReasonText.setBackgroundTintList(backgroundStateList);

                customerCancelText.setTextColor(unselectedTextColor);
                itineraryChangeText.setTextColor(unselectedTextColor);
                otherReasonText.setTextColor(textColor);

                // The cleared text also resets the counter to 0/50 through the watcher before the
                // field becomes visible.
                reasonInput.setText("");
                reasonInput.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
                // The keyboard request is posted 200 ms later instead of made at once, giving the
                // field just made visible time to be laid out first.
                reasonInput.postDelayed(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(reasonInput, 0), 200);

                // Stays disabled until the user types; the watcher re-enables cancelText on the
                // first character.
                cancelText.setEnabled(false);
                cancelText.getBackground().setAlpha(133);
                break;
            // NO_REASON and any unknown value unselect all three labels, hide the field and leave
            // cancelText disabled.
            case NO_REASON:
            default:
                customerCancelText.setBackgroundTintList(unselectedBackground);
                itineraryChangeText.setBackgroundTintList(unselectedBackground);
                otherReasonText.setBackgroundTintList(unselectedBackground);

                customerCancelText.setTextColor(unselectedTextColor);
                itineraryChangeText.setTextColor(unselectedTextColor);
                otherReasonText.setTextColor(unselectedTextColor);

                reasonInput.setText("");
                reasonInput.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);

                cancelText.setEnabled(false);
                cancelText.getBackground().setAlpha(133);
                break;
        }
    }
}
