/*
 * Base fragment that owns a presenter for its whole lifetime. It creates the presenter in
 * onCreate, attaches the fragment as its view once the activity exists, and relays lifecycle and
 * activity-result callbacks to it. Subclasses supply the presenter, the root view, the view setup
 * and the data loading. Most lifecycle methods are final, so those abstract hooks are where
 * subclasses extend it. On destroy it clears the presenter's view reference and disposes its
 * pending subscriptions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;

public abstract class MvpFragment<P extends BasePresenter4, VIEW_CONTRACT> extends LazyVisibilityFragment {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // If createPresenter returned null in onCreate, it is called once more here. The presenter
        // must be non-null after this block, because attachView is then called without a check.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onStart();
        } else {
            presenter = createPresenter();
            presenter.attachView(this);
            presenter.onStart();
        }
        // initData runs after the presenter is attached and started, and before the superclass
        // handles onActivityCreated.
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    public abstract P createPresenter();
    public abstract View createView(LayoutInflater inflater, ViewGroup container);
    public abstract void initData();

    public abstract void initViews(View rootView);

    @Override
    public final	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return createView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing viewRef and setting it to null keeps the presenter from reaching this fragment
        // after destruction. Disposing the disposables stops callbacks from requests that are
        // still pending.
        if (presenter != null) {
            // release the view reference and cancel pending requests
            Reference viewReference = presenter.viewRef;
            if (viewReference != null) {
                viewReference.clear();
                presenter.viewRef = null;
                System.gc();
            }
            if (presenter.disposables != null) {
                presenter.disposables.dispose();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
