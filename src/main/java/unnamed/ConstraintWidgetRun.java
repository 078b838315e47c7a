/*
 * Base for a per-axis layout run of a ConstraintWidget: start and end are position nodes and
 * resolvedDimension holds the size. connect and connectWithDimension wire dependency edges between
 * nodes. Each edge is recorded on both sides, as a dependency on one node and a dependent on the
 * other. Subclasses supply resolution, reset and apply steps. resolveDimensionPair is the shared
 * step: once both anchor targets have positions, it may fix the size from the widget's match mode.
 * It then places start and end within the gap using the bias.
 */
package unnamed;

/**
 * Define a Run for a {@link ConstraintWidget}
 */
public abstract class ConstraintWidgetRun implements ChainResolver {

    public ConstraintWidget widget;
    public final ChainTarget start = new ChainTarget(this);
    public final ChainTarget end = new ChainTarget(this);
    /**
     * Value 3 is the only behavior for which resolveDimensionPair computes a size itself.
     */
    public int dimensionBehavior;
    public PathOffsetCalculator dimension;
    public int wrapSize = 0;

    /**
     * Links node to target at a fixed offset: node records target as a dependency and target
     * records node as a dependent.
     */
    public static void connect(ChainTarget node, ChainTarget target, int offset) {
        node.dependencies.add(target);
        node.offset = offset;
        target.dependents.add(node);
    }

    public boolean isResolved = false;

    public final TimedSubscription resolvedDimension = new TimedSubscription(this);
    public int matchMode;
    public int resolutionState = 1;

    public ConstraintWidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract boolean isResolved();
    public abstract void resetResolution();
    public abstract void updateStartEnd();
    public abstract void applyResolution();

    /**
     * Maps the target anchor's type by ordinal to a node on the target widget's runs. Ordinals 1
     * and 3 give horizontal start and end, 2 and 4 give vertical start and end, and 5 gives the
     * vertical baseline. Any other ordinal, or no target, gives null.
     */
    public static ChainTarget getTargetAnchor(ConstraintAnchor connectionToSibling) {
        if (connectionToSibling.target == null) {
            return null;
        }
        ChainTarget t = connectionToSibling.target.type.ordinal() != 1 ? (
                connectionToSibling.target.type.ordinal() != 2 ? (
                        connectionToSibling.target.type.ordinal() != 3 ? (
                                connectionToSibling.target.type.ordinal() != 4 ? (
                                        connectionToSibling.target.type.ordinal() != 5 ? (
                                                null) : connectionToSibling.target.owner.verticalRun.baseline) : connectionToSibling.target.owner.verticalRun.end) : connectionToSibling.target.owner.horizontalRun.end) : connectionToSibling.target.owner.verticalRun.start) : connectionToSibling.target.owner.horizontalRun.start;
        return t;
    }

    /**
     * Picks the run by orientation (0 horizontal, otherwise vertical). Ordinals 1 and 2 give that
     * run's start, 3 and 4 its end, and every other type, ordinal 5 included, gives null.
     */
    public static ChainTarget getTargetOrientationAnchor(ConstraintAnchor connectionToSibling, int orientation) {
        if (connectionToSibling.target == null) {
            return null;
        }
        ConstraintWidgetRun targetRun = orientation == 0 ? connectionToSibling.target.owner.horizontalRun : connectionToSibling.target.owner.verticalRun;
        ChainTarget t = connectionToSibling.target.type.ordinal() != 1 ? (
                connectionToSibling.target.type.ordinal() != 2 ? (
                        connectionToSibling.target.type.ordinal() != 3 ? (
                                connectionToSibling.target.type.ordinal() != 4 ? (
                                        null) : targetRun.end) : targetRun.end) : targetRun.start) : targetRun.start;
        return t;
    }

    /**
     * Empty here, so a run does nothing on this call unless a subclass overrides it.
     */
    @Override
    public void resolve(ChainResolver self) {

    }

    /**
     * Makes from depend on both to and this run's resolved dimension, storing the offset as margin
     * and targetDimension as its size source. to and targetDimension each record from as a
     * dependent.
     */
    public final void connectWithDimension(ChainTarget from, ChainTarget to, int startPointOffset,
                                      TimedSubscription targetDimension) {
        from.dependencies.add(to);
        from.dependencies.add(this.resolvedDimension);

        from.margin = startPointOffset;
        from.dimension = targetDimension;
        to.dependents.add(from);
        targetDimension.dependents.add(from);
    }

    /**
     * Raises the value to the axis minimum, then lowers it to the maximum only when that maximum
     * is above zero. Orientation 0 uses width limits and any other value uses height limits.
     * Example: value 30 with minWidth 50 and maxWidth 40 becomes 50, then 40, so the maximum wins.
     */
    public final int clampToLimits(int value, int orientation) {
        int newDimension = value;

        if (orientation == 0) {
            int maxWidth = this.widget.maxWidth;
            newDimension = Math.max(this.widget.minWidth, newDimension);

            if (maxWidth > 0) {
                newDimension = Math.min(maxWidth, newDimension);
            }

            if (newDimension != value) {
                value = newDimension;
            }
        } else {
            int maxHeight = this.widget.maxHeight;
            newDimension = Math.max(this.widget.minHeight, newDimension);

            if (maxHeight > 0) {
                newDimension = Math.min(maxHeight, newDimension);
            }

            if (newDimension != value) {
                value = newDimension;
            }
        }

        return value;
    }

    /**
     * Returns 0 while unresolved, so an unresolved size reads the same as a resolved zero.
     */
    public long getResolvedValue() {
        return this.resolvedDimension.resolved
            ? this.resolvedDimension.value
            : 0;
    }

    /**
     * Both anchors must have targets, because the nodes from getTargetAnchor are read without a
     * null check. Nothing happens until both target nodes are resolved. side 0 selects horizontal
     * bias and ratio.
     */
    public final void resolveDimensionPair(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor,
                                      int side) {
        ChainTarget startTarget = getTargetAnchor(startAnchor);
        ChainTarget endTarget = getTargetAnchor(endAnchor);

        if (startTarget.resolved && endTarget.resolved) {
            // Example: an end target at 200 and a start target at 0, each with margin 10, give
            // positions 10 and 190 and a distance of 180.
            int startPosition = startTarget.value + startAnchor.getMargin();
            int endPosition = endTarget.value - endAnchor.getMargin();
            int distance = endPosition - startPosition;

            // Only an unresolved size with behavior 3 is computed here; a size resolved earlier is
            // just placed.
            if (!this.resolvedDimension.resolved
                    && this.dimensionBehavior == 3) {
                switch (matchMode) {
                    // Takes the smaller of the clamped stateCount and the gap: stateCount 100
                    // within limits and a distance of 180 give 100.
                    case 1:
                        this.resolvedDimension.setValue(Math.min(this.clampToLimits(this.resolvedDimension.stateCount, side), distance));
                        break;
                    // Fills the gap, clamped: a distance of 180 with maxWidth 150 gives 150.
                    case 0:
                        this.resolvedDimension.setValue(this.clampToLimits(distance, side));
                        break;
                    // Takes a fraction of the parent's resolved size on the same axis, rounded
                    // half up: parent 400 with ratio 0.25 gives 100. The size stays unresolved
                    // when there is no parent or the parent size is unknown.
                    case 2:
                        ConstraintWidget parent = this.widget.parent;
                        if (parent != null) {
                            ChainTarget parentDimension = side == 0
                                    ? parent.horizontalRun.resolvedDimension
                                    : parent.verticalRun.resolvedDimension;
                            if (parentDimension.resolved) {
                                float ratio = side == 0 ?
                                        this.widget.horizontalRatio
                                        : this.widget.verticalRatio;
                                int targetDimension = (int) (parentDimension.value * ratio + 0.5f);

                                this.resolvedDimension.setValue(this.clampToLimits(targetDimension, side));
                            }
                        }
                        break;
                    // Derives this axis from the other axis's resolved size. For side 1 the other
                    // size is divided by dimensionRatio, otherwise it is multiplied: ratio 2 with
                    // width 300 gives height 150.
                    case 3:
                        ConstraintWidgetRun h = this.widget.horizontalRun;
                        ConstraintWidgetRun v = this.widget.verticalRun;

                        // Skipped when both runs are ratio-constrained match constraints
                        if (h.dimensionBehavior != 3 || h.matchMode != 3
                                || v.dimensionBehavior != 3 || v.matchMode != 3) {
                            ConstraintWidgetRun run = side == 0
                                    ? v
                                    : h;
                            ChainTarget runDimension = run.resolvedDimension;
                            if (runDimension.resolved) {
                                float ratio = this.widget.dimensionRatio;
                                int dimension = side == 1
                                        ? (int) (runDimension.value / ratio + 0.5f)
                                        : (int) (ratio * runDimension.value + 0.5f);
                                this.resolvedDimension.setValue(dimension);
                            }
                        }
                        break;
                }
            }

            // If the size is still unresolved, for example because its ratio source is unknown,
            // start and end stay unset until a later call.
            if (!this.resolvedDimension.resolved) {
                return;
            }

            // ok, apply updates...
            int dimension = this.resolvedDimension.value;
            // When the size exactly fills the gap, start and end take the margin-adjusted
            // positions as they are.
            if (dimension == distance) {
                start.setValue(startPosition);
                end.setValue(endPosition);
                return;
            }

            float bias = side == 0 ? widget.horizontalBias : widget.verticalBias;

            // When both anchors point at the same node, margins are dropped and bias is forced to
            // 0.5, so the widget centres on that position.
            if (startTarget == endTarget) {
                startPosition = startTarget.value;
                endPosition = endTarget.value;
                bias = 0.5f;
            }

            // Spreads the leftover space by bias with rounding. Positions 10 and 190 with size 100
            // and bias 0.5 give start 10 + 0.5 + 80 * 0.5 = 50.5, truncated to 50, and end 150.
            startPosition = (int) (startPosition + 0.5f
                    + ((endPosition - startPosition) - dimension) * bias);
            start.setValue(startPosition);
            end.setValue(start.value + this.resolvedDimension.value);
        }
    }
}
