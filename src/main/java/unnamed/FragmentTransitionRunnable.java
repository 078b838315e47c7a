/*
 * Adjusts the targets of a fragment's main transition and shared-element transition through a
 * TransitionHelper when run is called. All inputs come in through the constructor, and the lists
 * it receives are changed in place: exitingViews may grow, and a non-null sharedElementViews ends
 * up holding only targetView.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentTransitionRunnable implements Runnable {
    public final Fragment fragment;
    public final ArrayList enteringViews;
    public final ArrayList exitingViews;
    public final ArrayList sharedElementViews;
    public final TransitionHelper transitionImpl;
    public final Object transition;
    public final Object sharedTransition;
    public final View targetView;

    public FragmentTransitionRunnable(Object obj, TransitionHelper transitionImpl, View view, Fragment fragment,
                               ArrayList enteringViews, ArrayList exitingViews, ArrayList sharedElementViews, Object sharedTransition) {
        this.transition = obj;
        this.transitionImpl = transitionImpl;
        this.targetView = view;
        this.fragment = fragment;
        this.enteringViews = enteringViews;
        this.exitingViews = exitingViews;
        this.sharedElementViews = sharedElementViews;
        this.sharedTransition = sharedTransition;
    }

    @Override
    public final void run() {
        if (this.transition != null) {
            // targetView is taken out of the transition first. The list from
            // configureEnteringExitingViews is then appended to exitingViews.
            this.transitionImpl.removeTargetView(this.targetView, this.transition);
            ArrayList<View> views = configureEnteringExitingViews(this.transitionImpl, this.transition, this.fragment, this.enteringViews,
                    this.targetView);
            this.exitingViews.addAll(views);
        }
        // A null sharedElementViews skips the shared step entirely; a null sharedTransition still
        // leaves the list reduced to targetView.
        if (this.sharedElementViews != null) {
            if (this.sharedTransition != null) {
                ArrayList<View> targets = new ArrayList<>();
                targets.add(this.targetView);
                // replaceTargets receives the old shared views and a one-item list holding
                // targetView, so it has to run before the clear below.
                this.transitionImpl.replaceTargets(this.sharedTransition, this.sharedElementViews, targets);
            }
            this.sharedElementViews.clear();
            this.sharedElementViews.add(this.targetView);
        }
    }

    // The fragment's visible views minus the shared ones; when any are left, targetView joins them
    // and all become the transition's targets.
    static ArrayList<View> configureEnteringExitingViews(TransitionHelper impl, Object transition, Fragment fragment,
                                                         ArrayList sharedElements, View nonExistentView) {
        ArrayList<View> viewList = new ArrayList<>();
        View root = fragment.getView();
        if (root != null) {
            TransitionHelper.captureTransitioningViews(root, viewList);
        }
        if (sharedElements != null) {
            // Removing the shared elements keeps them from becoming targets of this transition.
            viewList.removeAll(sharedElements);
        }
        // An empty list leaves the transition unchanged and is returned empty, so run adds nothing
        // to exitingViews. Example: three captured views, one of them shared, leave two, plus
        // nonExistentView, giving three targets.
        if (!viewList.isEmpty()) {
            viewList.add(nonExistentView);
            impl.addTargetViews(viewList, transition);
        }
        return viewList;
    }
}
