/*
 * A TimedSubscription bound to a ConstraintWidgetRun, adding no behaviour of its own.
 */
package unnamed;

public final class ConstraintTimedSubscription extends TimedSubscription {
    public ConstraintTimedSubscription(ConstraintWidgetRun run) {
        super(run);
    }
}
