package unnamed;

import android.view.View;

/**
 * The load-more trigger handed to a footer: a click on it asks for the next page.
 */
public interface LoadMoreState extends View.OnClickListener {
}
