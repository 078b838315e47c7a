/*
 * Resolves a widget's horizontal start, end and width as nodes in a dependency graph of positions.
 * applyResolution runs first: it reads the widget's horizontal dimension behavior, fixes sizes it
 * can already know, and wires start, end and the dimension node to anchor targets, the parent or
 * the vertical run. applyConstraints later computes values once their inputs resolve, deriving
 * ratio-bound sizes with computeDimensions and placing the widget between its targets with
 * horizontalBias. updateStartEnd and reset clear resolved state between passes, and
 * resetResolution copies the resolved start into the widget.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends ConstraintWidgetRun {
    /**
     * Two-slot output buffer shared by every instance; callers read the width from slot 0 and the
     * height from slot 1 right after each computeDimensions call, before the next call overwrites
     * them.
     */
    public static final int[] sizeBuffer = new int[2];

    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        this.start.type = 4;
        this.end.type = 5;
        this.wrapSize = 0;
    }

    // side -1 keeps whichever ratio-derived size fits, 0 derives the width from the height, 1 the height from the width
    public static void computeDimensions(int[] result, int left, int right, int top, int bottom, float ratio, int side) {
        // Ratio products are rounded by adding 0.5 before truncating. With side -1 and a 100x50
        // box, ratio 2 gives 100x50 because 50 * 2 fits the width; ratio 3 gives 150, too wide, so
        // it falls back to width 100 and height 100 / 3 rounded to 33. If neither fits, or side is
        // any other value, result keeps its previous contents.
        int width = right - left;
        int height = bottom - top;
        if (side != -1) {
            if (side == 0) {
                result[0] = (int) ((height * ratio) + 0.5f);
                result[1] = height;
                return;
            } else if (side == 1) {
                result[0] = width;
                result[1] = (int) ((width * ratio) + 0.5f);
                return;
            } else {
                return;
            }
        }
        int ratioWidth = (int) ((height * ratio) + 0.5f);
        int ratioHeight = (int) ((width / ratio) + 0.5f);
        if (ratioWidth <= width) {
            result[0] = ratioWidth;
            result[1] = height;
        } else if (ratioHeight <= height) {
            result[0] = width;
            result[1] = ratioHeight;
        }
    }

    @Override
    public final void applyConstraints(ChainResolver chainResolver) {
        // Any state whose ordinal is not 3 goes through the ratio and placement logic below;
        // ordinal 3 instead resolves straight from the left and right anchors through
        // updateFromAnchors.
        if (ErrorLogger.ordinalOf(this.resolutionState) != 3) {
            TimedSubscription dimensionNode = this.resolvedDimension;
            boolean dimensionDone = dimensionNode.done;
            ChainTarget startNode = this.start;
            ChainTarget endNode = this.end;
            // Only an unresolved width under dimensionBehavior 3 is derived here;
            // horizontalBehavior 2 scales the parent's width, 3 derives it from a ratio, and other
            // values fall through to placement.
            if (!dimensionDone && this.dimensionBehavior == 3) {
                ConstraintWidget widget = this.parent;
                int behavior = widget.horizontalBehavior;
                if (behavior != 2) {
                    if (behavior == 3) {
                        int chainStyle = widget.horizontalChainStyle;
                        ConstraintWidgetRun verticalRun = widget.verticalRun;
                        // For chain styles other than 0 and 3 the width comes straight from the
                        // resolved vertical dimension: with height 50 and ratio 2, mode -1 or 1
                        // gives 100, mode 0 gives 50 / 2 rounded to 25, and any other mode gives
                        // 0.
                        if (chainStyle != 0 && chainStyle != 3) {
                            int mode = widget.matchConstraintMode;
                            int size;
                            if (mode != -1) {
                                if (mode != 0) {
                                    size = mode != 1 ? 0 : (int) ((verticalRun.resolvedDimension.value * widget.dimensionRatioValue) + 0.5f);
                                } else {
                                    size = (int) ((verticalRun.resolvedDimension.value / widget.dimensionRatioValue) + 0.5f);
                                }
                            } else {
                                size = (int) ((verticalRun.resolvedDimension.value * widget.dimensionRatioValue) + 0.5f);
                            }
                            dimensionNode.notifyStateChanged(size);
                        } else {
                            ChainTarget verticalStart = verticalRun.start;
                            ChainTarget verticalEnd = verticalRun.end;
                            boolean hasLeft;
                            boolean hasTop;
                            boolean hasRight;
                            if (widget.left.target != null) {
                                hasLeft = true;
                            } else {
                                hasLeft = false;
                            }
                            if (widget.top.target != null) {
                                hasTop = true;
                            } else {
                                hasTop = false;
                            }
                            if (widget.right.target != null) {
                                hasRight = true;
                            } else {
                                hasRight = false;
                            }
                            boolean hasBottom = widget.bottom.target != null;
                            int mode = widget.matchConstraintMode;
                            // With all four sides constrained, width and height are solved
                            // together by computeDimensions using matchConstraintMode as the side;
                            // each axis uses its own node values where they are done, otherwise
                            // the first target's value, offset by the node margins.
                            if (hasLeft && hasTop && hasRight && hasBottom) {
                                float ratio = widget.dimensionRatioValue;
                                boolean verticalStartDone = verticalStart.done;
                                int[] sizes = sizeBuffer;
                                // If both vertical nodes are done, horizontal bounds come from the
                                // start and end targets; the method returns here whether or not
                                // those targets had resolved.
                                if (verticalStartDone && verticalEnd.done) {
                                    if (startNode.resolved && endNode.resolved) {
                                        computeDimensions(sizes, ((ChainTarget) startNode.targets.get(0)).value + startNode.margin, ((ChainTarget) endNode.targets.get(0)).value - endNode.margin, verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, mode);
                                        dimensionNode.notifyStateChanged(sizes[0]);
                                        this.parent.verticalRun.resolvedDimension.notifyStateChanged(sizes[1]);
                                    }
                                    return;
                                }
                                ArrayList verticalStartTargets = verticalStart.targets;
                                // If instead the horizontal nodes are done, vertical bounds come
                                // from the vertical targets; without those resolved the method
                                // waits for a later pass.
                                if (startNode.done && endNode.done) {
                                    if (verticalStart.resolved && verticalEnd.resolved) {
                                        computeDimensions(sizes, startNode.value + startNode.margin, endNode.value - endNode.margin, ((ChainTarget) verticalStartTargets.get(0)).value + verticalStart.margin, ((ChainTarget) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, mode);
                                        dimensionNode.notifyStateChanged(sizes[0]);
                                        this.parent.verticalRun.resolvedDimension.notifyStateChanged(sizes[1]);
                                    } else {
                                        return;
                                    }
                                }
                                // Otherwise all four nodes need resolved targets, and both
                                // boundaries are read from those targets.
                                if (!startNode.resolved || !endNode.resolved || !verticalStart.resolved || !verticalEnd.resolved) {
                                    return;
                                }
                                computeDimensions(sizes, ((ChainTarget) startNode.targets.get(0)).value + startNode.margin, ((ChainTarget) endNode.targets.get(0)).value - endNode.margin, ((ChainTarget) verticalStartTargets.get(0)).value + verticalStart.margin, ((ChainTarget) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, mode);
                                dimensionNode.notifyStateChanged(sizes[0]);
                                this.parent.verticalRun.resolvedDimension.notifyStateChanged(sizes[1]);
                            } else if (hasLeft && hasRight) {
                                if (!startNode.resolved || !endNode.resolved) {
                                    return;
                                }
                                float ratio = widget.dimensionRatioValue;
                                int startPos = ((ChainTarget) startNode.targets.get(0)).value + startNode.margin;
                                int endPos = ((ChainTarget) endNode.targets.get(0)).value - endNode.margin;
                                // Modes -1 and 0 take the height as width times ratio and rederive
                                // the width by dividing; mode 1 does the reverse; any other mode
                                // sets nothing.
                                if (mode != -1 && mode != 0) {
                                    if (mode == 1) {
                                        int width = clampToLimits(endPos - startPos, 0);
                                        int height = (int) ((width / ratio) + 0.5f);
                                        int clampedHeight = clampToLimits(height, 1);
                                        dimensionNode.notifyStateChanged(height != clampedHeight ? (int) ((clampedHeight * ratio) + 0.5f) : width);
                                        this.parent.verticalRun.resolvedDimension.notifyStateChanged(clampedHeight);
                                    }
                                } else {
                                    int width = clampToLimits(endPos - startPos, 0);
                                    int height = (int) ((width * ratio) + 0.5f);
                                    int clampedHeight = clampToLimits(height, 1);
                                    dimensionNode.notifyStateChanged(height != clampedHeight ? (int) ((clampedHeight / ratio) + 0.5f) : width);
                                    this.parent.verticalRun.resolvedDimension.notifyStateChanged(clampedHeight);
                                }
                            } else if (hasTop && hasBottom) {
                                if (!verticalStart.resolved || !verticalEnd.resolved) {
                                    return;
                                }
                                float ratio = widget.dimensionRatioValue;
                                int startPos = ((ChainTarget) verticalStart.targets.get(0)).value + verticalStart.margin;
                                int endPos = ((ChainTarget) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                                if (mode == 0) {
                                    int height = clampToLimits(endPos - startPos, 1);
                                    int width = (int) ((height * ratio) + 0.5f);
                                    int clampedWidth = clampToLimits(width, 0);
                                    int verticalSize = width != clampedWidth ? (int) ((clampedWidth / ratio) + 0.5f) : height;
                                    dimensionNode.notifyStateChanged(clampedWidth);
                                    this.parent.verticalRun.resolvedDimension.notifyStateChanged(verticalSize);
                                } else if (mode == -1 || mode == 1) {
                                    int height = clampToLimits(endPos - startPos, 1);
                                    int width = (int) ((height / ratio) + 0.5f);
                                    int clampedWidth = clampToLimits(width, 0);
                                    int verticalSize = width != clampedWidth ? (int) ((clampedWidth * ratio) + 0.5f) : height;
                                    dimensionNode.notifyStateChanged(clampedWidth);
                                    this.parent.verticalRun.resolvedDimension.notifyStateChanged(verticalSize);
                                }
                            }
                        }
                    }
                } else {
                    // horizontalBehavior 2 sizes the width as a fraction of the parent's resolved
                    // width: a parent of 300 and ratio 0.5 give 150. It waits while the parent's
                    // width is not done.
                    ConstraintWidget parentWidget = widget.parentWidget;
                    if (parentWidget != null) {
                        ChainTarget parentDimension = parentWidget.horizontalRun.resolvedDimension;
                        if (parentDimension.done) {
                            float ratio = widget.ratio;
                            dimensionNode.notifyStateChanged((int) ((parentDimension.value * ratio) + 0.5f));
                        }
                    }
                }
            }
            // Placement needs both start and end to have resolved targets, and stops early once
            // start, end and width are all done.
            if (startNode.resolved && endNode.resolved) {
                if (startNode.done && endNode.done && dimensionNode.done) {
                    return;
                }
                boolean done = dimensionNode.done;
                ArrayList startTargets = startNode.targets;
                ArrayList endTargets = endNode.targets;
                if (!done && this.dimensionBehavior == 3) {
                    ConstraintWidget widget = this.parent;
                    // With horizontalBehavior 0 and no centering the widget stretches between its
                    // targets: targets at 10 and 210 with margins 8 and -8 give start 18, end 202
                    // and width 184. End margins are stored negated, so adding them moves the end
                    // inward.
                    if (widget.horizontalBehavior == 0 && !widget.isCentered()) {
                        ChainTarget startTarget = (ChainTarget) startTargets.get(0);
                        ChainTarget endTarget = (ChainTarget) endTargets.get(0);
                        int startPos = startTarget.value + startNode.margin;
                        int endPos = endTarget.value + endNode.margin;
                        startNode.notifyStateChanged(startPos);
                        endNode.notifyStateChanged(endPos);
                        dimensionNode.notifyStateChanged(endPos - startPos);
                        return;
                    }
                }
                // matchConstraintsType 1 takes the smaller of the available span and stateCount,
                // raises it to minDimension, and caps it at maxDimension when that is positive;
                // e.g. span 200, stateCount 150, min 0 and max 120 give 120.
                if (!dimensionNode.done && this.dimensionBehavior == 3 && this.matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                    ChainTarget startTarget = (ChainTarget) startTargets.get(0);
                    ChainTarget endTarget = (ChainTarget) endTargets.get(0);
                    int startPos = startTarget.value + startNode.margin;
                    int min = Math.min(endTarget.value + endNode.margin - startPos, dimensionNode.stateCount);
                    ConstraintWidget widget = this.parent;
                    int maxDimension = widget.maxDimension;
                    int max = Math.max(widget.minDimension, min);
                    if (maxDimension > 0) {
                        max = Math.min(maxDimension, max);
                    }
                    dimensionNode.notifyStateChanged(max);
                }
                // Positioning below needs a known width; without it the run waits for a later
                // pass.
                if (!dimensionNode.done) {
                    return;
                }
                ChainTarget startTarget = (ChainTarget) startTargets.get(0);
                ChainTarget endTarget = (ChainTarget) endTargets.get(0);
                int startPos = startTarget.value;
                int startWithMargin = startNode.margin + startPos;
                int endPos = endTarget.value;
                int endWithMargin = endNode.margin + endPos;
                float bias = this.parent.horizontalBias;
                // When both sides point to the same node the widget centers on it with bias 0.5
                // and its margins are ignored; otherwise margins apply and horizontalBias splits
                // the free space.
                if (startTarget == endTarget) {
                    bias = 0.5f;
                } else {
                    startPos = startWithMargin;
                    endPos = endWithMargin;
                }
                // Start is the low bound plus the biased free space, rounded by adding 0.5: bounds
                // 0 and 300, width 100 and bias 0.5 give start 100 and end 200.
                startNode.notifyStateChanged((int) ((endPos - startPos - dimensionNode.value) * bias + (startPos + 0.5f)));
                endNode.notifyStateChanged(startNode.value + dimensionNode.value);
            }
            return;
        }
        ConstraintWidget widget = this.parent;
        updateFromAnchors(widget.left, widget.right, 0);
    }

    @Override
    public final void applyResolution() {
        ConstraintWidget widget = this.parent;
        boolean measured = widget.measured;
        TimedSubscription dimensionNode = this.resolvedDimension;
        // A measured widget's width is known up front, so the dimension node is set from getLength
        // before any wiring.
        if (measured) {
            dimensionNode.notifyStateChanged(widget.getLength());
        }
        boolean done = dimensionNode.done;
        ChainTarget endNode = this.end;
        ChainTarget startNode = this.start;
        if (!done) {
            ConstraintWidget current = this.parent;
            // Caches the widget's horizontal behavior for isResolved and later passes; it is
            // refreshed only while the width is unresolved.
            int behavior = current.dimensionBehaviors[0];
            this.dimensionBehavior = behavior;
            if (behavior != 3) {
                // Behavior 4 inside a parent with behavior 1 or 4 fills the parent minus both
                // margins: a 400 px parent with margins 16 and 16 gives 368, and start and end are
                // tied to the parent's edges by those margins, the end one negated.
                if (behavior == 4) {
                    ConstraintWidget parentWidget = current.parentWidget;
                    if (parentWidget != null && (parentWidget.dimensionBehaviors[0] == 1 || parentWidget.dimensionBehaviors[0] == 4)) {
                        int length = parentWidget.getLength() - this.parent.left.getMargin() - this.parent.right.getMargin();
                        ConstraintWidgetRun parentRun = parentWidget.horizontalRun;
                        ConstraintWidgetRun.connect(startNode, parentRun.start, this.parent.left.getMargin());
                        ConstraintWidgetRun.connect(endNode, parentRun.end, -this.parent.right.getMargin());
                        dimensionNode.notifyStateChanged(length);
                        return;
                    }
                }
                // Behavior 1 takes the widget's own length as the width.
                if (behavior == 1) {
                    dimensionNode.notifyStateChanged(current.getLength());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            ConstraintWidget current = this.parent;
            ConstraintWidget parentWidget = current.parentWidget;
            if (parentWidget != null && (parentWidget.dimensionBehaviors[0] == 1 || parentWidget.dimensionBehaviors[0] == 4)) {
                ConstraintWidgetRun.connect(startNode, parentWidget.horizontalRun.start, current.left.getMargin());
                ConstraintWidgetRun.connect(endNode, parentWidget.horizontalRun.end, -this.parent.right.getMargin());
                return;
            }
        }
        // With a known width on a measured widget the edges are linked directly: two connected
        // anchors tie each edge to its target, one anchor fixes that edge and offsets the other by
        // the width, and with no anchors the start follows the parent's start plus getX, except
        // for Guideline2 widgets, widgets without a parent and widgets with a center connection.
        if (dimensionNode.done) {
            ConstraintWidget current = this.parent;
            if (current.measured) {
                ConstraintAnchor[] anchors = current.anchors;
                ConstraintAnchor leftAnchor = anchors[0];
                ConstraintAnchor leftTarget = leftAnchor.target;
                if (leftTarget != null && anchors[1].target != null) {
                    // A centered widget only records its margins here, the end margin negated; its
                    // position is solved later by the bias logic in applyConstraints.
                    if (current.isCentered()) {
                        startNode.margin = this.parent.anchors[0].getMargin();
                        endNode.margin = -this.parent.anchors[1].getMargin();
                        return;
                    }
                    ChainTarget startTarget = ConstraintWidgetRun.getTargetAnchor(this.parent.anchors[0]);
                    if (startTarget != null) {
                        ConstraintWidgetRun.connect(startNode, startTarget, this.parent.anchors[0].getMargin());
                    }
                    ChainTarget endTarget = ConstraintWidgetRun.getTargetAnchor(this.parent.anchors[1]);
                    if (endTarget != null) {
                        ConstraintWidgetRun.connect(endNode, endTarget, -this.parent.anchors[1].getMargin());
                    }
                    startNode.inChain = true;
                    endNode.inChain = true;
                    return;
                }
                if (leftTarget != null) {
                    ChainTarget startTarget = ConstraintWidgetRun.getTargetAnchor(leftAnchor);
                    if (startTarget != null) {
                        ConstraintWidgetRun.connect(startNode, startTarget, this.parent.anchors[0].getMargin());
                        ConstraintWidgetRun.connect(endNode, startNode, dimensionNode.value);
                    }
                    return;
                }
                ConstraintAnchor rightAnchor = anchors[1];
                if (rightAnchor.target != null) {
                    ChainTarget endTarget = ConstraintWidgetRun.getTargetAnchor(rightAnchor);
                    if (endTarget != null) {
                        ConstraintWidgetRun.connect(endNode, endTarget, -this.parent.anchors[1].getMargin());
                        ConstraintWidgetRun.connect(startNode, endNode, -dimensionNode.value);
                    }
                    return;
                }
                if (!(current instanceof Guideline2) && current.parentWidget != null && current.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                    ConstraintWidget self = this.parent;
                    ConstraintWidgetRun.connect(startNode, self.parentWidget.horizontalRun.start, self.getX());
                    ConstraintWidgetRun.connect(endNode, startNode, dimensionNode.value);
                }
                return;
            }
        }
        // An unresolved behavior-3 dimension is linked to the nodes it is derived from, adding
        // itself to their dependents lists and them to its targets.
        if (this.dimensionBehavior == 3) {
            ConstraintWidget current = this.parent;
            int behavior = current.horizontalBehavior;
            ArrayList dependents = dimensionNode.dependents;
            ArrayList targets = dimensionNode.targets;
            // horizontalBehavior 2 depends on the parent's verticalRun dimension node, is flagged
            // inChain, and lists start and end as its dependents.
            if (behavior != 2) {
                if (behavior == 3) {
                    int chainStyle = current.horizontalChainStyle;
                    ConstraintWidgetRun verticalRun = current.verticalRun;
                    // Chain style 3 makes this run the owner of its own nodes and the vertical
                    // run's edges; a chain head depends on the vertical dimension, start and end,
                    // a centered widget makes the two dimensions depend on each other, and any
                    // other widget only lists this dimension as a target of the vertical one.
                    if (chainStyle == 3) {
                        startNode.owner = this;
                        endNode.owner = this;
                        verticalRun.start.owner = this;
                        verticalRun.end.owner = this;
                        dimensionNode.owner = this;
                        if (current.isChainHead()) {
                            targets.add(this.parent.verticalRun.resolvedDimension);
                            this.parent.verticalRun.resolvedDimension.dependents.add(dimensionNode);
                            ConstraintWidgetRun otherRun = this.parent.verticalRun;
                            otherRun.resolvedDimension.owner = this;
                            targets.add(otherRun.start);
                            targets.add(this.parent.verticalRun.end);
                            this.parent.verticalRun.start.dependents.add(dimensionNode);
                            this.parent.verticalRun.end.dependents.add(dimensionNode);
                        } else if (this.parent.isCentered()) {
                            this.parent.verticalRun.resolvedDimension.targets.add(dimensionNode);
                            dependents.add(this.parent.verticalRun.resolvedDimension);
                        } else {
                            this.parent.verticalRun.resolvedDimension.targets.add(dimensionNode);
                        }
                    } else {
                        // Other chain styles depend on the vertical dimension and edges and feed
                        // the width into start and end, matching the size-from-vertical path in
                        // applyConstraints.
                        ChainTarget verticalDimension = verticalRun.resolvedDimension;
                        targets.add(verticalDimension);
                        verticalDimension.dependents.add(dimensionNode);
                        this.parent.verticalRun.start.dependents.add(dimensionNode);
                        this.parent.verticalRun.end.dependents.add(dimensionNode);
                        dimensionNode.inChain = true;
                        dependents.add(startNode);
                        dependents.add(endNode);
                        startNode.targets.add(dimensionNode);
                        endNode.targets.add(dimensionNode);
                    }
                }
            } else {
                ConstraintWidget parentWidget = current.parentWidget;
                if (parentWidget != null) {
                    ChainTarget parentDimension = parentWidget.verticalRun.resolvedDimension;
                    targets.add(parentDimension);
                    parentDimension.dependents.add(dimensionNode);
                    dimensionNode.inChain = true;
                    dependents.add(startNode);
                    dependents.add(endNode);
                }
            }
        }
        ConstraintWidget current = this.parent;
        ConstraintAnchor[] anchors = current.anchors;
        ConstraintAnchor leftAnchor = anchors[0];
        ConstraintAnchor leftTarget = leftAnchor.target;
        // Both anchors connected and not centered: the run registers on both target nodes and sets
        // resolutionState 4, leaving positions to be computed once those targets resolve.
        if (leftTarget != null && anchors[1].target != null) {
            if (current.isCentered()) {
                startNode.margin = this.parent.anchors[0].getMargin();
                endNode.margin = -this.parent.anchors[1].getMargin();
            } else {
                ChainTarget startTarget = ConstraintWidgetRun.getTargetAnchor(this.parent.anchors[0]);
                ChainTarget endTarget = ConstraintWidgetRun.getTargetAnchor(this.parent.anchors[1]);
                startTarget.addDependent(this);
                endTarget.addDependent(this);
                this.resolutionState = 4;
            }
        } else if (leftTarget != null) {
            ChainTarget startTarget = ConstraintWidgetRun.getTargetAnchor(leftAnchor);
            if (startTarget != null) {
                ConstraintWidgetRun.connect(startNode, startTarget, this.parent.anchors[0].getMargin());
                connectWithDimension(endNode, startNode, 1, dimensionNode);
            }
        } else {
            ConstraintAnchor rightAnchor = anchors[1];
            if (rightAnchor.target != null) {
                ChainTarget endTarget = ConstraintWidgetRun.getTargetAnchor(rightAnchor);
                if (endTarget != null) {
                    ConstraintWidgetRun.connect(endNode, endTarget, -this.parent.anchors[1].getMargin());
                    connectWithDimension(startNode, endNode, -1, dimensionNode);
                }
            } else if (!(current instanceof Guideline2)) {
                ConstraintWidget parentWidget = current.parentWidget;
                if (parentWidget != null) {
                    ConstraintWidgetRun.connect(startNode, parentWidget.horizontalRun.start, current.getX());
                    connectWithDimension(endNode, startNode, 1, dimensionNode);
                }
            }
        }
    }

    @Override
    public final void resetResolution() {
        ChainTarget chainTarget = this.start;
        // Only a done start is copied, so an unresolved pass leaves horizontalPosition unchanged.
        if (chainTarget.done) {
            this.parent.horizontalPosition = chainTarget.value;
        }
    }

    @Override
    public final void updateStartEnd() {
        // Clears start, end and the dimension node and drops the cached dimension, so the next
        // pass recomputes them.
        this.dimension = null;
        this.start.clearResolution();
        this.end.clearResolution();
        this.resolvedDimension.clearResolution();
        this.resolved = false;
    }

    @Override
    public final boolean isResolved() {
        // Only a behavior-3 width whose horizontalBehavior is not 0 reports false, since such
        // widths come from ratios, the parent or a chain.
        if (this.dimensionBehavior == 3 && this.parent.horizontalBehavior != 0) {
            return false;
        }
        return true;
    }

    public final void reset() {
        // Unlike updateStartEnd, also forces done to false on start, end and the dimension node,
        // and keeps the cached dimension.
        this.resolved = false;
        ChainTarget startNode = this.start;
        startNode.clearResolution();
        startNode.done = false;
        ChainTarget endNode = this.end;
        endNode.clearResolution();
        endNode.done = false;
        this.resolvedDimension.done = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.parent.debugName;
    }
}
