/*
 * Implements an ActionMode that drives an ActionBarContextView directly. Title, subtitle and
 * custom view calls are forwarded to the bar. The menu is a MenuBuilder whose selections come back
 * through onMenuItemSelected and are passed to the supplied ActionMode.Callback. The callback is
 * also asked to prepare the menu on invalidate, and it is told once, on the first finish, that the
 * mode is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode
        implements MenuBuilder.Callback {
    public final Context context;
    public final ActionBarContextView actionBarView;
    public final ActionMode.Callback callback;
    public final MenuBuilder menu;
    public boolean finished;
    /**
     * Held weakly so the mode does not keep a replaced or discarded custom view alive.
     * getCustomView returns null when none is set or the view has been collected.
     */
    public WeakReference<View> customViewRef;

    public ToolbarActionMode(
            Context context,
            ActionBarContextView actionBarContextView,
            ActionMode.Callback actionModeCallback
    ) {
        this.context=context;
        this.actionBarView=actionBarContextView;
        this.callback=actionModeCallback;

        Context menuContext=actionBarContextView.getContext();

        MenuBuilder menuBuilder =
                new MenuBuilder(menuContext);
        this.menu = menuBuilder.setDefaultShowAsAction(1);

        // Registering this as the menu callback routes item clicks and menu mode changes to the
        // methods below.
        menuBuilder.setCallback(this);
    }

    @Override
    public final void finish() {
        // The finished flag makes this run once: later calls return at once, so
        // onDestroyActionMode is never delivered twice.
        if (this.finished) {
            return;
        }
        this.finished=true;

        actionBarView.sendAccessibilityEvent(32);

        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        View view;

        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            view = weakReference.get();
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, bound to the bar's context like the menu.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View customView) {
        actionBarView.setCustomView(customView);
        WeakReference<View> ref;
        if (customView != null) {
            ref = new WeakReference<>(customView);
        } else {
            ref = null;
        }
        this.customViewRef = ref;
    }


    /**
     * Resource ids are resolved with the context passed to the constructor, which may differ from
     * the bar's own.
     */
    @Override
    public final void setSubtitle(int resId) {
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {

        this.actionBarView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        actionBarView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return callback.onActionItemClicked(this, menuItem);
    }

    /**
     * On a menu mode change the callback re-prepares the menu before the overflow is shown, so the
     * overflow lists the updated items.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        invalidate();
        actionBarView.showOverflowMenu();
    }
}
