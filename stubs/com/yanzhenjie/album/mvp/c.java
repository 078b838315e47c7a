// Stand-in for the Album picker's activity view source (R8 name c): a is the activity, c its toolbar (id toolbar) if any.
package com.yanzhenjie.album.mvp;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class c extends f<Activity> {
    public final Toolbar c;

    public c(Activity activity) {
        super(activity);
        int id = activity.getResources().getIdentifier("toolbar", "id", activity.getPackageName());
        c = id != 0 ? activity.findViewById(id) : null;
    }
}
