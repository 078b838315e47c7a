/*
 * Input connection, created in full-editor mode, whose getEditable returns the Editable supplied
 * at construction, so input method edits land in that buffer.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

// 构建一个编辑器的输入连接，始终使用传入的 Editable
public final class EditableInputConnection extends BaseInputConnection {
    public final Editable editable;

    public EditableInputConnection(View targetView, Editable editable) {
        super(targetView, true);
        this.editable = editable;
    }

    @Override
    public final Editable getEditable() {
        return editable;
    }
}
