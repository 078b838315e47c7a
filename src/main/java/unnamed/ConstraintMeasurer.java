/*
 * Measures single constraint-layout widgets through the layout's Measurer and lays out the
 * container at a given size. measureWidget loads one shared Measure object from the widget's
 * behaviors, adjusts sides that follow a dimension ratio, lets the callback write the measured
 * size and baseline into it, and copies those values back onto the widget. Because a single
 * Measure instance is reused, each call overwrites the values left by the previous one.
 * layoutWithSize resizes a container while its minimums are zeroed, restores them, and then lays
 * out the container given to the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer {
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    /**
     * Reused by every measureWidget call, so its fields hold only the latest widget's data.
     */
    public final Measure measure = new Measure();
    public final WidgetContainer container;

    public static final class Measure {
        public int horizontalBehavior;
        public int verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        public int measuredWidth;
        public int measuredHeight;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public boolean needsResolve;
        public boolean remeasure;
    }

    public interface MeasureCallback {
    }

    public ConstraintMeasurer(WidgetContainer widgetContainer) {
        this.container = widgetContainer;
    }

    /**
     * Returns the needsResolve flag as left by the callback; it is reset to false before
     * measuring.
     */
    public final boolean measureWidget(MeasureCallback measureCallback, ConstraintWidget constraintWidget, boolean remeasure) {
        Measure measure = this.measure;
        int[] behaviors = constraintWidget.behaviors;
        boolean hasBaseline = true;
        measure.horizontalBehavior = behaviors[0];
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = constraintWidget.getHorizontalDimensionBehaviour();
        measure.verticalDimension = constraintWidget.getVerticalDimensionBehaviour();
        measure.needsResolve = false;
        measure.remeasure = remeasure;
        boolean horizontalMatch = measure.horizontalBehavior == 3;
        boolean verticalMatch = measure.verticalBehavior == 3;
        // A side follows the ratio only when its behavior is 3 and dimensionRatio is positive;
        // such a side whose wrap behavior is 4 is passed to the callback with behavior 1 instead.
        boolean horizontalRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0f;
        int[] wrapBehaviors = constraintWidget.wrapBehaviors;
        if (horizontalRatio) {
            if (wrapBehaviors[0] == 4) {
                measure.horizontalBehavior = 1;
            }
        }
        if (verticalRatio) {
            if (wrapBehaviors[1] == 4) {
                measure.verticalBehavior = 1;
            }
        }
        ((ConstraintLayout.Measurer) measureCallback).measure(constraintWidget, measure);
        // The widget's size is whatever the callback wrote into measure.
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.hasBaseline = measure.measuredHasBaseline;
        int baseline = measure.measuredBaseline;
        constraintWidget.baseline = baseline;
        // The final hasBaseline depends only on the baseline being positive: a baseline of 12
        // gives true, and 0 gives false even if the callback set measuredHasBaseline.
        if (baseline <= 0) {
            hasBaseline = false;
        }
        constraintWidget.hasBaseline = hasBaseline;
        // Cleared so the shared Measure does not carry a remeasure request into the next call.
        measure.remeasure = false;
        return measure.needsResolve;
    }

    /**
     * Zeroes the minimums while setting the size, then restores them with negatives clamped to 0,
     * and lays out this.container, which is the constructor's container and not necessarily the
     * argument.
     */
    public final void layoutWithSize(WidgetContainer widgetContainer, int width, int height) {
        int oldMinWidth = widgetContainer.minWidth;
        int oldMinHeight = widgetContainer.minHeight;
        widgetContainer.minWidth = 0;
        widgetContainer.minHeight = 0;
        widgetContainer.setWidth(width);
        widgetContainer.setHeight(height);
        // For example, an old minWidth of -5 comes back as 0, while 40 comes back as 40.
        if (oldMinWidth < 0) {
            widgetContainer.minWidth = 0;
        } else {
            widgetContainer.minWidth = oldMinWidth;
        }
        if (oldMinHeight < 0) {
            widgetContainer.minHeight = 0;
        } else {
            widgetContainer.minHeight = oldMinHeight;
        }
        this.container.layout();
    }
}
