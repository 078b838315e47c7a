/*
 * Creates a fresh delegate on every attach and releases it on detach, so delegate is non-null
 * exactly between the two; isAttachedForEvent lets callbacks check that window before acting.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing a Flutter page. Its view is the page's surface; the delegate exists from
 * attach to detach.
 */
public class FlutterHostFragment extends Fragment {
    public FlutterFragmentDelegate delegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        delegate = new FlutterFragmentDelegate(this);
        // requireActivity works here because the fragment is attached once super.onAttach returns.
        delegate.onAttach(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is an empty FrameLayout; nothing is added to it here.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a detach when no delegate is held.
        if (delegate != null) {
            delegate.onDetach();
            delegate = null;
        }
    }

    /**
     * False, with a warning, once the fragment has let its delegate go.
     */
    public boolean isAttachedForEvent(String event) {
        if (delegate == null) {
            Log.w("FlutterFragment", "FlutterFragment " + hashCode() + " " + event + " called after release.");
            return false;
        }
        return true;
    }

    public void onTrimMemory(int level) {
        // Only checks and warns after release; no memory is trimmed here.
        isAttachedForEvent("onTrimMemory");
    }
}
