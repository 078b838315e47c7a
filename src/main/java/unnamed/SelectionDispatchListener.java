/*
 * Every kind reaches the default branch, which casts target to PayPresenter and passes it the
 * picked type.
 */
package unnamed;

/**
 * Hands a pay type picked in a dialog to its owner; kind picks the branch and the target must be
 * the class that branch casts to.
 */
public final class SelectionDispatchListener implements ItemSelectListener<PaymentType> {
    public final int kind;
    public final Object target;

    public SelectionDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(int position, PaymentType type) {
        switch (kind) {
            default:
                ((PayPresenter) target).selectPayType(type);
                return;
        }
    }
}
