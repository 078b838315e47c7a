/*
 * Passes every TextWatcher event from a CustomMoneyEditText to each watcher in its watchers
 * collection, in the order that collection iterates. Each element is cast to TextWatcher, so any
 * other object placed there throws ClassCastException on the first edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garvono.shop.share.widget.CustomMoneyEditText;

/**
 * The one watcher a money field registers with the view: it passes each change on to the watchers
 * added to the field.
 */
public final class MoneyTextWatcher implements TextWatcher {
    public final CustomMoneyEditText editText;

    public MoneyTextWatcher(CustomMoneyEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        for (Object watcher : editText.watchers) {
            ((TextWatcher) watcher).beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        for (Object watcher : editText.watchers) {
            ((TextWatcher) watcher).onTextChanged(s, start, before, count);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // afterTextChanged hands over the Editable itself, so a watcher that edits it sets off
        // this fan-out again for the new change.
        for (Object watcher : editText.watchers) {
            ((TextWatcher) watcher).afterTextChanged(s);
        }
    }
}
