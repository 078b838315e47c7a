/*
 * Finds the smallest and largest offsets reachable from a ChainTarget by walking its dependents.
 * Each static method adds a dependent's own offset as it recurses into dependents owned by other
 * runs, and stops at nodes owned by a ChainAnchorState. When the node is its run's end (for min)
 * or start (for max), it also crosses the run by subtracting or adding the run's resolved value.
 */
package unnamed;

import java.util.ArrayList;

public final class PathOffsetCalculator {
    public ConstraintWidgetRun rootNode = null;
    public final ArrayList<ConstraintWidgetRun> nodes = new ArrayList<>();

    public PathOffsetCalculator(ConstraintWidgetRun rootNode) {
        this.rootNode = rootNode;
    }

    public static long minOffset(ChainTarget node, long offset) {
        ConstraintWidgetRun run = node.owner;
        if (run instanceof ChainAnchorState) {
            return offset;
        }
        int dependentsCount = node.dependents.size();
        long min = offset;
        for (int i = 0; i < dependentsCount; i++) {
            ChainResolver dependent = (ChainResolver) node.dependents.get(i);
            if (dependent instanceof ChainTarget) {
                ChainTarget dependentNode = (ChainTarget) dependent;
                // Dependents of the same run are skipped; the run's other side is reached only
                // through the end or start step below.
                if (dependentNode.owner != run) {
                    min = Math.min(min, minOffset(dependentNode, offset + dependentNode.offset));
                }
            }
        }
        if (node == run.end) {
            long w = run.getResolvedValue();
            // Example: offset 100, resolved value 30 and start offset 10 give a recursive call at
            // 70 and a candidate of 70 - 10 = 60.
            min = Math.min(min, minOffset(run.start, offset - w));
            min = Math.min(min, (offset - w) - run.start.offset);
        }
        return min;
    }

    public static long maxOffset(ChainTarget node, long offset) {
        ConstraintWidgetRun run = node.owner;
        if (run instanceof ChainAnchorState) {
            return offset;
        }
        int dependentsCount = node.dependents.size();
        long max = offset;
        for (int i = 0; i < dependentsCount; i++) {
            ChainResolver dependent = (ChainResolver) node.dependents.get(i);
            if (dependent instanceof ChainTarget) {
                ChainTarget dependentNode = (ChainTarget) dependent;
                if (dependentNode.owner != run) {
                    max = Math.max(max, maxOffset(dependentNode, offset + dependentNode.offset));
                }
            }
        }
        if (node == run.start) {
            long w = run.getResolvedValue();
            max = Math.max(max, maxOffset(run.end, offset + w));
            max = Math.max(max, (offset + w) - run.end.offset);
        }
        return max;
    }
}
