/*
 * Static helpers walk a view hierarchy to collect views in breadth-first order, gather the units
 * that move during a transition, map transition names to views and measure a view's screen bounds.
 * The two recursive walkers take only visible views, and a hidden parent hides its whole subtree.
 * The abstract operations take and return transitions as plain Objects, so a subclass supplies the
 * concrete transition handling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UnknownNullness")
public abstract class TransitionHelper {
    // Adds the view and, breadth first, all of its descendants not already in the list
    public static void addViewAndDescendants(List<View> list, View view) {
        // size is the list length before this call, and both duplicate checks scan only those
        // first entries.
        int size = list.size();
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (list.get(i) == view) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        // If the view is already present, nothing is added, not even missing children.
        if (!found) {
            list.add(view);
            // The bound grows as children are appended, so the list itself serves as the queue.
            // E.g. from an empty list the root lands at 0, its children at 1..n and then their
            // children, giving breadth-first order.
            for (int index = size; index < list.size(); index++) {
                View current = list.get(index);
                if (current instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) current;
                    int childCount = viewGroup.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View child = viewGroup.getChildAt(childIndex);
                        boolean childFound = false;
                        int j = 0;
                        while (true) {
                            // Each child has a single parent, so it cannot already be among the
                            // views added in this call and only the original entries need
                            // checking.
                            if (j >= size) {
                                break;
                            } else if (list.get(j) == child) {
                                childFound = true;
                                break;
                            } else {
                                j++;
                            }
                        }
                        if (!childFound) {
                            list.add(child);
                        }
                    }
                }
            }
        }
    }

    // Collects visible leaf views and transition groups
    public static void captureTransitioningViews(View view, ArrayList transitioningViews) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // A transition group is added as one unit and its children are not visited.
                if (viewGroup.isTransitionGroup()) {
                    transitioningViews.add(viewGroup);
                    return;
                }
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    captureTransitioningViews(viewGroup.getChildAt(i), transitioningViews);
                }
                return;
            }
            // A visible view that is not a group is added directly.
            transitioningViews.add(view);
        }
    }

    // Maps transition names to the visible views that carry them
    public static void findNamedViews(ArrayMap namedViews, View view) {
        // An invisible view and its descendants get no entry.
        if (view.getVisibility() == View.VISIBLE) {
            String transitionName = view.getTransitionName();
            if (transitionName != null) {
                // A later view with the same name replaces an earlier one, so in this depth-first
                // order the last match wins.
                namedViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    findNamedViews(namedViews, viewGroup.getChildAt(i));
                }
            }
        }
    }

    public static void getBoundsOnScreen(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a 100x50 view at screen position (20, 30) gives Rect(20, 30, 120, 80).
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static boolean isNullOrEmpty(List list) {
        // A null list counts as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }

    public abstract void addTargetView(View view, Object obj);

    public abstract void addTargetViews(ArrayList views, Object transition);

    public abstract Object cloneTransition(Object obj);

    public abstract Object combineTransitions(Object obj, Object obj2, Object obj3);

    public abstract boolean isTransitionObject(Object obj);

    public abstract Object mergeTransitions(Object obj, Object obj2, Object obj3);

    public abstract void removeTargetView(View view, Object transition);

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void scheduleRemoveTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void scheduleTargetsChange(Object obj, View view, ArrayList<View> arrayList);

    public abstract void setEpicenter(View view, Object obj);

    public abstract void setEpicenterRect(Object obj, Rect rect);

    public abstract void setEpicenterTargets(Object obj, View view, ArrayList<View> arrayList);

    public abstract void setupSharedElementTransition(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3);

    public abstract void startDelayedTransition(ViewGroup viewGroup, Object obj);

    public abstract Object wrapTransitionSet(Object obj);
}
