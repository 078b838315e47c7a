/*
 * A dialog for entering a tag name and a description. The constructor makes it non-cancelable, so
 * the back key and outside touches don't dismiss it. createView inflates the layout, and bindViews
 * looks up the widgets and wires the close and text listeners. The confirm button is enabled only
 * while the trimmed name is non-empty; the description never affects it.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;

public final class AddTagDialog extends BaseDialog {
    public static final int UNSET = 0;

    public ImageView closeButton;
    public TextView titleView;
    public ClearEditText tagNameInput;
    public ClearEditText tagDescInput;
    public Button confirmButton;

    public AddTagDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.dialog_add_tag, null);
    }

    @Override
    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        closeButton = view.findViewById(R.id.img_close);
        tagNameInput = view.findViewById(R.id.edt_tag_name);
        tagDescInput = view.findViewById(R.id.edt_tag_desc);
        confirmButton = view.findViewById(R.id.btn_confirm);
        closeButton.setOnClickListener(new ClickDispatcher4(10, this));
        tagNameInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Trimming means a name of only spaces counts as empty, so typing "  " keeps the
                // button disabled.
                boolean textNotEmpty = !TextUtils.isEmpty(text.toString().trim());
                confirmButton.setEnabled(textNotEmpty);
                // Alpha 255 is fully opaque, while 130 out of 255 roughly halves the background's
                // opacity to mark the disabled state.
                confirmButton.getBackground().setAlpha(textNotEmpty ? 255 : 130);
            }
        });
        // The button starts disabled and dimmed to match the empty name, because onTextChanged
        // runs only once the text changes.
        confirmButton.setEnabled(false);
        confirmButton.getBackground().setAlpha(130);
    }
}
