/*
 * Base fragment that implements the shared view contract by forwarding loading, toast and exit
 * requests to the hosting activity, and keeps an argument bundle that survives recreation. Each
 * forwarding method does nothing when the host is not a BaseActivity2, including when the fragment
 * is detached. The context is captured in onAttach and returned by getContext, so it is null
 * before the first attach. Arguments come from getArguments on first creation and from saved state
 * under the key "bundle" after recreation, and onSaveInstanceState writes them back under that
 * key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment2 extends Fragment implements BaseView, ForegroundTracker.ForegroundListener {
    /**
     * Not null after onCreate, since an empty bundle stands in for missing arguments.
     */
    public Bundle args;
    public final String simpleName = getClass().getSimpleName();
    /**
     * Set in onAttach and not cleared in onDetach, so it keeps the last attached context.
     */
    public Context context;

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final void showMessage(String msg) {
        // Shows the host's loading indicator with the message, not a toast.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).showLoadingWithMessage(msg);
        }
    }

    @Override
    public void hideLoading() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).dismissLoading();
        }
    }

    @Override
    public final void showToast(String msg) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // The activity is not passed to ToastUtils; the check only suppresses the toast when the
        // host is not a BaseActivity2.
        if (activity instanceof BaseActivity2) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void showLoading() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).showDefaultLoading();
        }
    }

    /**
     * No-op by default.
     */
    public void setRefreshing(boolean refresh) {
        
    }

    @Override
    public final void exitWithAnimation() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).exitWithAnimation();
        }
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence, so changes made to args before recreation are restored
        // instead of the original arguments.
        if (savedInstanceState != null) {
            args = savedInstanceState.getBundle("bundle");
        } else {
            args = getArguments() == null ? new Bundle() : getArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null only when state is saved before onCreate has run.
        if (args != null) {
            outState.putBundle("bundle", args);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
