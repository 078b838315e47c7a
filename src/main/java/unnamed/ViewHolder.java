/*
 * RecyclerView holder that caches child views by id in a SparseArray, so a found view is looked up
 * in the item view only once. Its setters for background, image, text, text color and visibility
 * all resolve views through that cache.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();

    @Deprecated
    public final View itemRoot;

    public ViewHolder(View view) {
        super(view);
        new LinkedHashSet();
        new LinkedHashSet();
        new HashSet();
        this.itemRoot = view;
    }

    public final <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast to T is unchecked, so asking for the wrong view type fails at the caller with
        // ClassCastException.
        return (T) view;
    }

    public final void setBackgroundRes(int id, int resId) {
        findView(id).setBackgroundResource(resId);
    }

    public final void setImageRes(int id, int resId) {
        ((ImageView) findView(id)).setImageResource(resId);
    }

    public final void setTextColor2(int id, int color) {
        ((TextView) findView(id)).setTextColor(color);
    }

    public final void setText2(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public final void setVisible(int id, boolean visible) {
        // false uses GONE, which removes the view from layout; setInvisible uses INVISIBLE, which
        // keeps its space.
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setInvisible(int id, boolean visible) {
        findView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
