/*
 * Dialog that shows bookkeeping types as radio buttons, where each button's id is its index in
 * types. Any check change copies that entry into data, so data always follows the checked button.
 * The constructor asks the server for the club's bookkeeping types. Their enabled list is appended
 * and showTypes rebuilds the buttons, checking the entry whose id equals bookkeepingTypeId, or the
 * first one. showTypes also runs after the mode constructor adds its two built-in types and after
 * setBookkeepingTypeId, so the buttons always match the latest list and id.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statement.BookkeepingType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择记账方式: the club's enabled bookkeeping types, one to pick. Opened with a mode, the two
 * built-in types 小摩豆已收款 (111222) and 现金 (111333) come first. It opens on the type set
 * (setBookkeepingTypeId), else the first; confirm reports the pick, or the type it opened on.
 */
public final class OperationDialog extends WidthRatioDialog {
    /**
     * Not read in the code shown.
     */
    public static final int DEFAULT_VALUE = 0;
    public final RadioGroup typeGroup;
    /**
     * Button ids are positions in this list, so the order here fixes which entry each id stands
     * for.
     */
    public final List<BookkeepingType> types = new ArrayList<>();
    public OperationDialogListener listener;
    public BookkeepingType data;
    /**
     * Starts at 0, so the first entry is checked unless a type has id 0 or a later
     * setBookkeepingTypeId call picks another.
     */
    public long bookkeepingTypeId;

    public interface OperationDialogListener {
        void onTypeSelected(BookkeepingType bookkeepingType);
    }

    public OperationDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bookkeeping_type);
        typeGroup = findViewById(R.id.rg_type);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new ClickDispatcher3(2, this));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new ClickDispatcher(27, this));
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id is read as a list index. clearCheck reports -1, which sets data to
            // null.
            data = checkedId >= 0 && checkedId < types.size() ? types.get(checkedId) : null;
        });
        // The request starts while the dialog is being built. Its success only appends and
        // redraws, so types added before or after it stay in place. On failure only the server
        // message is toasted and the list stays as it was.
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).getBookkeepingType(), new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                List<BookkeepingType> enabled = ((BookkeepingType) o).getEnableList();
                if (enabled != null) {
                    types.addAll(enabled);
                }
                showTypes();
            }

            @Override
            public final void onFailure(ServerException e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public OperationDialog(Context context, int mode) {
        this(context);
        BookkeepingType received = new BookkeepingType();
        received.setId(111222L);
        received.setName("小摩豆已收款");
        received.setStatus(1);
        BookkeepingType cash = new BookkeepingType();
        cash.setId(111333L);
        cash.setName("现金");
        cash.setStatus(1);
        // Inserting at 0 and 1 puts the two built-in types first even if the enabled list was
        // already added.
        types.add(0, received);
        types.add(1, cash);
        showTypes();
    }

    /**
     * The type shown as picked when the dialog opens.
     */
    public final void setBookkeepingTypeId(long id) {
        bookkeepingTypeId = id;
        showTypes();
    }

    public final void showTypes() {
        // clearCheck runs before the buttons are removed, which sets data to null. The later
        // check(opened) sets it again.
        typeGroup.clearCheck();
        typeGroup.removeAllViews();
        int opened = 0;
        for (int i = 0; i < types.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(types.get(i).getName());
            typeGroup.addView(button);
            // The last entry with a matching id wins. With types A (id 5) and B (id 7) and
            // bookkeepingTypeId 7, opened is 1, so B is checked and becomes data.
            if (types.get(i).getId() == bookkeepingTypeId) {
                opened = i;
            }
        }
        // With no types nothing is checked and data stays null.
        if (!types.isEmpty()) {
            typeGroup.check(opened);
        }
    }
}
