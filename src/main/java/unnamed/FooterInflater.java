/*
 * Supplies a footer view for a ListView. Given a layout id, it inflates that layout against the
 * list, records the result on the owning ListViewFooterHandler and adds it as the list's footer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

public final class FooterInflater implements PageHost.ViewFactory {
    public final Context list;
    public final ListViewFooterHandler owner;
    public final ListView view;

    public FooterInflater(ListViewFooterHandler listViewFooterHandler, Context context, ListView listView) {
        this.owner = listViewFooterHandler;
        this.list = context;
        this.view = listView;
    }

    @Override
    public final View findViewById(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(this.list);
        ListView listView = this.view;
        // false takes layout params inflater the ListView without attaching the view; addFooterView
        // attaches it.
        View footer = inflater.inflate(layoutId, listView, false);
        // Stored on the owner before being attached, so owner code reading footerView sees the
        // same view the list shows.
        this.owner.footerView = footer;
        listView.addFooterView(footer);
        return footer;
    }
}
