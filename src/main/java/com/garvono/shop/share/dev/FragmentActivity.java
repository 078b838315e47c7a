/*
 * Generic host that shows one fragment chosen by the launching intent: the fragment class arrives
 * as the serializable extra fragment, is created through its no-argument constructor and is added
 * to fragment_container under the intent's tag extra.
 */
package com.garvono.shop.share.dev;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.garvono.shop.share.R;

import unnamed.BaseActivity5;
import unnamed.BaseFragment2;

public class FragmentActivity extends BaseActivity5 {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String tag = intent.getStringExtra("tag");
        @SuppressWarnings("unchecked")
        Class<? extends BaseFragment2> classType
                = (Class<? extends BaseFragment2>) intent.getSerializableExtra("fragment");
        // A missing class, or an instantiation failure whose stack trace is only printed, leaves
        // the container empty without any error shown.
        if (classType == null) {
            return;
        }
        BaseFragment2 fragment = null;
        try {
            fragment = classType.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, fragment, tag);
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of that change not being kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_container;
    }
}
