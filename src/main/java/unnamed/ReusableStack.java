/*
 * Acts either as a fixed 256-slot object stack or as a read-only view over a list, depending on
 * which constructor was used. The list methods need the list constructor and push/pop need the
 * array one; otherwise their casts throw ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Backed either by a fixed Object[] (stack use) or by a list (item source use)
public final class ReusableStack implements ItemSource {
    public final Object items;
    public int top;

    public ReusableStack() {
        items = new Object[256];
    }

    public ReusableStack(ArrayList list) {
        items = list;
        top = 4;
    }

    @Override
    public final Object getItem(int position) {
        // Positions that are negative or past the end return an empty string instead of throwing.
        if (position >= 0) {
            List list = (List) items;
            if (position < list.size()) {
                return list.get(position);
            }
        }
        return "";
    }

    @Override
    public final int getItemsCount() {
        return ((List) items).size();
    }

    @Override
    public final int indexOf(Object object) {
        return ((List) items).indexOf(object);
    }

    public final void push(Element item) {
        Object[] array = (Object[]) items;
        // Once 256 items are held, further pushes are dropped without notice.
        if (top < array.length) {
            array[top++] = item;
        }
    }

    public final Object pop() {
        if (top > 0) {
            // The vacated slot is set to null so the popped object can be collected; an empty
            // stack returns null.
            int newTop = top - 1;
            Object res = ((Object[]) items)[newTop];
            ((Object[]) items)[newTop] = null;
            top = newTop;
            return res;
        }
        return null;
    }
}
