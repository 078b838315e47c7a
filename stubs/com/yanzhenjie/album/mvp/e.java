// Stand-in for the Album picker's view base (R8 name e): presenter is the view source, selectable the screen's presenter.
package com.yanzhenjie.album.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import unnamed.Selectable;

public abstract class e {
    public final f presenter;
    public final Selectable selectable;

    public e(Activity activity, Selectable selectable) {
        this.presenter = new c(activity);
        this.selectable = selectable;
    }

    public Context getContext() {
        return (Context) presenter.a;
    }

    public int resolveColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public void onCreateMenu(Menu menu) {
    }

    public void onMenuItemSelected(MenuItem item) {
    }
}
