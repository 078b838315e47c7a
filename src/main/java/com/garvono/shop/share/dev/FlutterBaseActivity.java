/*
 * Hosts a Flutter page under a native title bar. createBinding inflates the container layout and
 * must run before initData, which reads binding.titleView. initData turns the launching intent's
 * extras into route parameters, titles the screen from navTitle and creates the page fragment for
 * pageUrl unless one already exists under its tag. The other overrides pass back presses, new
 * intents, resume, permission results, memory trims and leave hints on to that fragment or its
 * delegate, and log lifecycle steps.
 */
package com.garvono.shop.share.dev;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity3;
import unnamed.FlutterFragmentDelegate;
import unnamed.FlutterHostFragment;
import unnamed.FlutterPageFragment;
import unnamed.FlutterRouteFragment;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.PlatformUiPlugin;
import unnamed.PushDispatcher;
import unnamed.RootViewBinding;
import unnamed.RootViewProvider;

public class FlutterBaseActivity extends BaseActivity3 {

    public FlutterPageFragment flutterFragment;
    public RootViewBinding binding;

    @Override
    public final RootViewProvider createBinding() {
        View root = getLayoutInflater()
                .inflate(R.layout.activity_base_flutter_container, null, false);
        // id records the view being looked up, so a failure reports the first missing one: the
        // Flutter container if absent, otherwise the title.
        int id;
        missingId: {
            id = R.id.flutter_view;
            FrameLayout flutterView = (FrameLayout) MoneyFormatter.findChildViewById(R.id.flutter_view, root);
            if (flutterView != null) {
                id = R.id.title;
                TitleView title = (TitleView) MoneyFormatter.findChildViewById(R.id.title, root);
                if (title != null) {
                    // Both views were found, so the binding is stored in the field and also
                    // returned.
                    return binding = new RootViewBinding((ConstraintLayout) root, flutterView, title, 0);
                }
            }
        }
        String missingId =
                root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        // Each extra goes into params, which is handed to the Flutter route, and into json, which
        // is only logged; a value JSONObject rejects is still passed on in params.
        HashMap<String, Object> params = new HashMap<>();
        BaseBundle bundle = getIntent().getExtras();
        JSONObject json = new JSONObject();
        if (bundle != null && !bundle.keySet().isEmpty()) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
                try {
                    json.put(key, bundle.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger2.log(Log.INFO, tag, "native到Flutter参数 ==>> " + json);
        binding.titleView.setTitleText(bundle.getString("navTitle"));
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // Looked up by tag first, so a fragment the FragmentManager already holds is reused rather
        // than added a second time.
        flutterFragment = (FlutterPageFragment) supportFragmentManager.findFragmentByTag("flutter_fragment");
        if (flutterFragment == null) {
            FlutterRouteFragment.Builder builder = new FlutterRouteFragment.Builder();
            String pageUrl = bundle.getString("pageUrl");
            builder.url = pageUrl;
            builder.params = params;
            Fragment fragment;
            try {
                // Created reflectively through the no-argument constructor; any failure, including
                // the cast, is rethrown as a RuntimeException naming the class.
                fragment = (FlutterRouteFragment) FlutterPageFragment.class.getDeclaredConstructor().newInstance();
                if (fragment == null) {
                    throw new RuntimeException("The FlutterFragment subclass sent in the constructor (" + FlutterPageFragment.class.getCanonicalName() + ") does not match the expected return type.");
                }
                // The arguments carry pageUrl and the copied params from the builder.
                fragment.setArguments(builder.buildArguments());
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + FlutterPageFragment.class.getName() + ")", e);
            }
            flutterFragment = (FlutterPageFragment) fragment;
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Added into the flutter_view container under the same tag the lookup above uses.
            transaction.add(R.id.flutter_view, flutterFragment, "flutter_fragment");
            transaction.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the back key goes to the plugin's dispatcher while a fragment
        // exists and does nothing otherwise.
        if (flutterFragment != null) {
            PushDispatcher.Holder.INSTANCE.getPlugin().dispatchBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The lifecycle callbacks here only log the inherited tag and this instance.
        Logger2.log(Log.INFO, tag, " ==>> onDestroy " + this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        FlutterHostFragment delegate = flutterFragment;
        // Forwarded only when the fragment reports itself attached for this event.
        if (delegate != null && delegate.isAttachedForEvent("onNewIntent")) {
            delegate.delegate.onNewIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger2.log(Log.INFO, tag, " ==>> onPause " + this);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        FlutterHostFragment delegate = flutterFragment;
        if (delegate != null && delegate.isAttachedForEvent("onPostResume")) {
            FlutterFragmentDelegate activityDelegate = delegate.delegate;
            // The delegate is confirmed alive before its engine is read; with no engine only a
            // warning is logged and the system UI overlays are not refreshed.
            activityDelegate.ensureAlive();
            if (activityDelegate.engine != null) {
                PlatformUiPlugin renderer = activityDelegate.platformPlugin;
                if (renderer != null) {
                    renderer.updateSystemUiOverlays();
                }
            } else {
                Log.w("FlutterActivityAndFragmentDelegate", "onPostResume() invoked before FlutterFragment was attached to an Activity.");
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        FlutterHostFragment delegate = flutterFragment;
        if (delegate != null) {
            // Results go straight to the fragment, with no super call.
            delegate.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log(Log.INFO, tag, " ==>> onResume " + this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger2.log(Log.INFO, tag, " ==>> onStart " + this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger2.log(Log.INFO, tag, " ==>> onStop " + this);
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        FlutterHostFragment delegate = flutterFragment;
        if (delegate != null) {
            // The trim level is passed on after the activity's own handling.
            delegate.onTrimMemory(i);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        FlutterHostFragment delegate = flutterFragment;
        if (delegate != null && delegate.isAttachedForEvent("onUserLeaveHint")) {
            delegate.delegate.onUserLeaveHint();
        }
    }
}
