/*
 * Factory handed to a PageHost: given a layout id, it inflates that layout as the footer of
 * owner.listView, records it in owner.footerView and attaches it to the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates the load-more footer for a ListViewHelper's list and adds it below the items.
 */
public final class PageProxy implements PageHost.ViewFactory {
    public final ListViewHelper owner;
    public final Context context;

    public PageProxy(ListViewHelper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public View findViewById(int layoutId) {
        // Inflating with the list as parent but attachToRoot false gives the footer the list's
        // layout params and leaves attaching to addFooterView.
        View footer = LayoutInflater.from(context).inflate(layoutId, owner.listView, false);
        owner.footerView = footer;
        owner.listView.addFooterView(footer);
        return footer;
    }
}
