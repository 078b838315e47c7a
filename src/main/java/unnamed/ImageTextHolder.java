/*
 * Holds the views of one of two layouts behind one type, with type recording which constructor
 * built it. Type 1 is the layout with an image view and text views, and type 0 is the layout with
 * a header, a button, a widget list and a title widget. getRoot returns the ConstraintLayout root
 * for either layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.WidgetListView;

public final class ImageTextHolder implements RootViewProvider {
	public final int type;
    public final ConstraintLayout root;
    public final View icon;
    public final TextView leftView;
    public final TextView rightView;
    public final TextView actionView;
    public final View contentView;
    public final View titleView;
    /**
     * Set only by the type-0 constructor and left null for type 1, so callers must check it before
     * use.
     */
    public View headerView;

    public ImageTextHolder(ImageView icon, TextView leftView, TextView rightView,
		    TextView actionView, TextView contentView, TextView titleView,
		    ConstraintLayout root) {
	    type = 1;

	    this.root = root;
	    this.icon = icon;
	    this.leftView = leftView;
	    this.rightView = rightView;
	    this.actionView = actionView;
	    this.contentView = contentView;
	    this.titleView = titleView;
    }

	@Override
	public final View getRoot() {
		// Both cases, and any other type value, return root, so type never changes the result.
		switch (type) {
			default:
			case 0:
				return root;
			case 1:
				return root;
		}
	}

    public ImageTextHolder(ConstraintLayout root, View headerView, Button actionView, View icon,
		    WidgetListView contentView, TitleView titleView, TextView leftView,
		    TextView rightView) {
	    type = 0;

	    this.root = root;
	    this.headerView = headerView;
	    this.actionView = actionView;
	    this.icon = icon;
	    this.contentView = contentView;
	    this.titleView = titleView;
	    this.leftView = leftView;
	    this.rightView = rightView;
    }
}
