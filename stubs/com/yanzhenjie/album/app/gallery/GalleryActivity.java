// Stand-in for the Album picker's preview gallery: pages through the given image paths; it hands nothing back.
package com.yanzhenjie.album.app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.album.api.widget.Widget;

import unnamed.GalleryPagerAdapter;

public class GalleryActivity extends Activity {
    /** Callbacks set by the launcher; this preview-only stand-in calls none of them. */
    public static Object j;
    public static Object k;
    public static Object l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Widget widget = intent.getParcelableExtra("KEY_INPUT_WIDGET");
        if (widget != null) {
            setTitle(widget.f);
        }
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new GalleryPagerAdapter(this, intent.getStringArrayListExtra("KEY_INPUT_CHECKED_LIST")));
        pager.setCurrentItem(intent.getIntExtra("KEY_INPUT_CURRENT_POSITION", 0));
        setContentView(pager);
    }
}
