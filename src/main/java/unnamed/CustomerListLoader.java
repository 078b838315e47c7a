/*
 * Presenter for CustomerDetailView on BasePresenter4 that only passes the context to its
 * superclass.
 */
package unnamed;

import android.content.Context;

public final class CustomerListLoader extends BasePresenter4<CustomerDetailView, Object> {

    public CustomerListLoader(Context context) {
        super(context);
    }
}
