/*
 * Positions a ChainWidget inside a graph of dependency nodes. applyResolution uses chainStyle to
 * pick one axis and edge, links the chain's start node to that edge node of each member widget,
 * and links the parent's own start and end nodes on that axis as dependents of start.
 * resolveChainSize then reads the member values, takes their minimum or maximum, adds the chain
 * margin and resolves start. updateStartEnd copies the result to the parent's position on the same
 * axis. applyResolution must run before resolveChainSize, because it is what fills start.targets.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainAnchorState extends ConstraintWidgetRun {

    public ChainAnchorState(final ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Assumes parent is a ChainWidget: unlike applyResolution, it does no instanceof check, so any
     * other parent fails the cast. lower starts at -1 to mark that no value has been seen yet.
     * Styles 0 and 2 anchor to the smallest member value, and 1 and 3 to the largest. Example:
     * values 10, 40 and 25 with margin 5 resolve to 15 or to 45. With no targets, lower stays -1
     * and upper stays 0, giving margin - 1 or margin.
     */
    @Override
    public final void resolveChainSize(final Dependency dependency) {

        ChainWidget chain = (ChainWidget)parent;
        int chainStyle = chain.chainStyle;

        // compute begin and end points of the chain members
        int lower = -1;
        int upper = 0;
        for (final DependencyNode bound : (ArrayList<DependencyNode>) start.targets) {
            final int viewAnchor = bound.value;
            if (lower == -1 || viewAnchor < lower) {
                lower = viewAnchor;
            }
            if (upper < viewAnchor) {
                upper = viewAnchor;
            }
        }
        // now resolve chain position
        if (chainStyle == 0 || chainStyle == 2) {
            start.resolve(lower + chain.margin);
        } else {
            start.resolve(upper + chain.margin);
        }
    }

    /**
     * Returns at once unless parent is a ChainWidget. start is marked resolved before the style
     * checks, so a chainStyle outside 0 to 3 leaves it resolved with no targets or links.
     */
    @Override
    public final void applyResolution() {
        if (!(parent instanceof ChainWidget)) {
            return;
        }
        start.resolved = true;

        ChainWidget chain = (ChainWidget)parent;
        int chainStyle = chain.chainStyle;
        boolean offset = chain.includeGone;
        ArrayList<DependencyNode> targets = start.targets;
        int i;
        if (chainStyle == 0) {

            start.resolveType = 4;

            for (i = 0; i < chain.widgetCount; i++) {
                ConstraintWidget widget = chain.widgets[i];
                if (!offset && widget.visibility == 8) {
                    continue;
                }
                // filter out visibility = GONE Widgets
                DependencyNode node = widget.verticalRun.start;
                // Adding start to the member's dependents, and the member to start.targets, links
                // the two nodes in both directions; resolveChainSize reads them back from
                // start.targets.
                node.dependents.add(start);
                targets.add(node);
            }
            // The parent's start and end nodes on the same axis become dependents of start, and
            // each lists start as a target.
            linkTarget(parent.verticalRun.start);
            linkTarget(parent.verticalRun.end);
        } else if (chainStyle == 1) {

            start.resolveType = 5;

            for (i = 0; i < chain.widgetCount; i++) {
                ConstraintWidget widget = chain.widgets[i];
                if (!offset && widget.visibility == 8) {
                    continue;
                }
                // filter out visibility = GONE Widgets
                DependencyNode node = widget.verticalRun.end;
                node.dependents.add(start);
                targets.add(node);
            }
            linkTarget(parent.verticalRun.start);
            linkTarget(parent.verticalRun.end);
        } else if (chainStyle == 2) {

            start.resolveType = 6;

            for (i = 0; i < chain.widgetCount; i++) {
                ConstraintWidget widget = chain.widgets[i];
                if (!offset && widget.visibility == 8) {
                    continue;
                }
                // filter out visibility = GONE Widgets
                DependencyNode node = widget.horizontalRun.start;
                node.dependents.add(start);
                targets.add(node);
            }
            linkTarget(parent.horizontalRun.start);
            linkTarget(parent.horizontalRun.end);
        } else if (chainStyle == 3) {

            start.resolveType = 7;

            for (i = 0; i < chain.widgetCount; i++) {
                ConstraintWidget widget = chain.widgets[i];
                if (!offset && widget.visibility == 8) {
                    continue;
                }
                // filter out visibility = GONE Widgets
                DependencyNode node = widget.horizontalRun.end;
                node.dependents.add(start);
                targets.add(node);
            }
            linkTarget(parent.horizontalRun.start);
            linkTarget(parent.horizontalRun.end);
        }
    }

    /**
     * Links in the opposite direction to the member nodes: node becomes a dependent of start and
     * lists start as its target.
     */
    public final void linkTarget(DependencyNode node) {
        start.dependents.add(node);
        node.targets.add(start);
    }

    @Override
    public final void updateStartEnd() {
        if (parent instanceof ChainWidget) {
            int chainStyle = ((ChainWidget)parent).chainStyle;
            // Styles 0 and 1 use vertical runs in applyResolution, so their value goes to
            // verticalPosition; every other style writes horizontalPosition.
            if (chainStyle == 0 || chainStyle == 1) {
                parent.verticalPosition = start.value;
            } else {
                parent.horizontalPosition = start.value;
            }
        }
    }

    @Override
    public final boolean isResolved() {
        return false;
    }

    @Override
    public final void resetResolution() {
        runGroup = null;
        start.reset();
    }
}
