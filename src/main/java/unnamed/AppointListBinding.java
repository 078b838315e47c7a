/*
 * Inflates or wraps the shared common-list layout and checks that its list view exists before
 * handing out the binding; both inflate forms end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.recycler.WidgetListView;

/**
 * Binding for fragment_common_list, the appointment list screen.
 */
public final class AppointListBinding implements RootViewProvider {
    public final LinearLayout rootView;
    public final WidgetListView listView;

    public AppointListBinding(LinearLayout rootView, WidgetListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AppointListBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static AppointListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached; when attachToParent is true it is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppointListBinding bind(View rootView) {
        WidgetListView listView = (WidgetListView) ViewBindingUtils.findChildViewById(R.id.list_view, rootView);
        if (listView == null) {
            // Fails at once with the resource name of the missing id, rather than returning a
            // binding with a null list.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list_view)));
        }
        // The root must be a LinearLayout, or this cast throws.
        return new AppointListBinding((LinearLayout) rootView, listView);
    }
}
