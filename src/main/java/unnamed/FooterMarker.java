/*
 * Lets any given view act as a refresh header by handing it to the spinner wrapper base class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Wraps any view as a refresh header.
 */
@SuppressLint("ViewConstructor")
public final class FooterMarker extends SpinnerWrapperView implements HeaderComponent {

    public FooterMarker(View wrapped) {
        super(wrapped);
    }
}
