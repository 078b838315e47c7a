/*
 * Holds the views of one of two list-with-toolbar layouts, with type recording the constructor
 * used. Type 0 has a button, a clear-edit input and a title widget. Type 1 has a ConstraintLayout
 * action, a LinearLayout input and text views. getRoot and getContainer both return the
 * ConstraintLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.WidgetListView;

public final class ToolbarListHolder implements RootViewProvider {
	public final int type;
    public final ConstraintLayout root;
    public final View actionView;
    public final View inputView;
    public final WidgetListView listView;
    /**
     * Set only by the type-0 constructor and null for type 1.
     */
    public View titleView;
    public final View emptyView;
    public final View titleNewView;

    public ToolbarListHolder(ConstraintLayout root, Button actionView, ClearEditText inputView,
		    WidgetListView listView, View titleView, TitleView emptyView, View titleNewView) {
	    type = 0;

	    this.root = root;
	    this.actionView = actionView;
	    this.inputView = inputView;
	    this.listView = listView;
	    this.titleView = titleView;
	    this.emptyView = emptyView;
	    this.titleNewView = titleNewView;
    }

	public final ConstraintLayout getContainer () {
		return root;
	}

	@Override
	public final View getRoot() {
		// Every type value yields root, so type does not affect the result.
		switch (type) {
			default:
			case 0:
				return root;
			case 1:
				return root;
		}
	}

    /**
     * Here emptyView and titleNewView are text views, while the type-0 layout uses a TitleView and
     * a plain View, so code needing their concrete class must check type first.
     */
    public ToolbarListHolder(ConstraintLayout root, ConstraintLayout actionView, LinearLayout inputView,
		    WidgetListView listView, TextView titleNewView, TextView emptyView) {
	    type = 1;

	    this.root = root;
	    this.actionView = actionView;
	    this.inputView = inputView;
	    this.listView = listView;
	    this.titleNewView = titleNewView;
	    this.emptyView = emptyView;
    }

}
