package unnamed;

import com.garvono.shop.share.bean.statement.BookkeepingType;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the bookkeeping screen: types, categories, title and toasts.
 */
public interface BookkeepingView extends BaseView {
    void showBookkeepingTypes(List<BookkeepingType> bookkeepingTypes);

    void showCategories(ArrayList members);

    void showToast(String message);

    void showTitle(String amount);

    /** Text of the confirm button: the amount still open, or "" when nothing is left. */
    void showPayButtonText(String amount);

    default void showError(String message) {
        showToast(message);
    }
}
