/*
 * Wraps a view and passes setNoMoreData on to the wrapped component only when that component
 * implements NoMoreDataAware, returning false otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class ViewHolderWithCallback extends SpinnerWrapperView implements NoMoreDataAware {

    public ViewHolderWithCallback(View wrapped) {
        super(wrapped);
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        return innerComponent instanceof NoMoreDataAware && ((NoMoreDataAware) innerComponent).setNoMoreData(noMoreData);
    }
}
