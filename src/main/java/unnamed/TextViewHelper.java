/*
 * Compatibility helpers that give TextView newer platform behavior on older API levels.
 * createTextParams builds PrecomputedTextCompat parameters from the view's paint, break strategy,
 * hyphenation and a text direction heuristic derived from its settings. The two baseline helpers
 * turn a wanted baseline distance into padding using font metrics. wrapActionModeCallback wraps a
 * selection callback in ProcessTextMenuCallback up to API 27, and that wrapper rebuilds the
 * process-text menu entries each time the menu is prepared. The only state kept between calls is
 * the wrapper's cached reflection lookup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.util.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class TextViewHelper {
    public static PrecomputedTextCompat.Params createTextParams(TextView textView) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 28 and above, the view's own text metrics params are used as they are.
        if (sdkVersion >= Build.VERSION_CODES.P) return new PrecomputedTextCompat.Params(textView.getTextMetricsParams());
        else {
            // The paint is copied so the params do not share the view's live TextPaint.
            TextPaint textPaint = new TextPaint(textView.getPaint());
            TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            int breakStrategy = textView.getBreakStrategy();
            int hyphenationFrequency = textView.getHyphenationFrequency();
            // Password fields are always laid out left to right, whatever the view's text
            // direction.
            if (textView.getTransformationMethod() instanceof PasswordTransformationMethod)
                heuristic = TextDirectionHeuristics.LTR;
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (textView.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                    byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.getTextLocale()).getDigitStrings()[0].codePointAt(0));
                    if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) heuristic = TextDirectionHeuristics.RTL;
                    else
                        heuristic = TextDirectionHeuristics.LTR;
                } else {
                    boolean isRtl = false;
                    if (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                        isRtl = true;
                    // Explicit text directions map one to one. TEXT_DIRECTION_FIRST_STRONG and any
                    // other unlisted value fall to default, which picks first-strong RTL or LTR
                    // from the layout direction.
                    switch (textView.getTextDirection()) {
                        case View.TEXT_DIRECTION_ANY_RTL:
                            heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                            break;
                        case View.TEXT_DIRECTION_LTR:
                            heuristic = TextDirectionHeuristics.LTR;
                            break;
                        case View.TEXT_DIRECTION_RTL:
                            heuristic = TextDirectionHeuristics.RTL;
                            break;
                        case View.TEXT_DIRECTION_LOCALE:
                            heuristic = TextDirectionHeuristics.LOCALE;
                            break;
                        case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                            break;
                        case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            break;
                        default:
                            if (isRtl) heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            else
                                heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                            break;
                    }
                }
            }
            // Only direction, break strategy and hyphenation are set on top of the copied paint.
            return new PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(heuristic)
                    .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
        }
    }

    /**
     * topPadding must be non-negative. Below API 28 the metric used is top with font padding and
     * ascent without, both negative, and padding changes only when the request exceeds that
     * height. Example: ascent -30 and topPadding 40 set a top padding of 10, so the baseline sits
     * 40 pixels down; topPadding 25 leaves the padding as it was.
     */
    public static void setFirstBaselineHeight(TextView textView, int topPadding) {
        Preconditions.checkArgumentNonnegative(topPadding);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setFirstBaselineToTopHeight(topPadding);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int absTopPadding;
        if (textView.getIncludeFontPadding())
            absTopPadding = fontMetricsInt.top;
        else
            absTopPadding = fontMetricsInt.ascent;
        if (topPadding > Math.abs(absTopPadding)) {
            int paddingLeft = textView.getPaddingLeft();
            int paddingRight = textView.getPaddingRight();
            int paddingBottom = textView.getPaddingBottom();
            textView.setPadding(paddingLeft, topPadding + absTopPadding, paddingRight, paddingBottom);
        }

    }

    /**
     * Same scheme for the bottom, with no API 28 path: bottom or descent, both positive, is
     * subtracted. Example: descent 8 and bottomPadding 20 give a bottom padding of 12; a request
     * of 8 or less leaves the padding unchanged.
     */
    public static void setLastBaselineHeight(TextView textView, int bottomPadding) {
        Preconditions.checkArgumentNonnegative(bottomPadding);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int absBottomPadding;
        if (textView.getIncludeFontPadding())
            absBottomPadding = fontMetricsInt.bottom;
        else
            absBottomPadding = fontMetricsInt.descent;

        if (bottomPadding > Math.abs(absBottomPadding)) {
            int paddingLeft = textView.getPaddingLeft();
            int paddingTop = textView.getPaddingTop();
            int paddingRight = textView.getPaddingRight();
            textView.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding - absBottomPadding);
        }
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback actionModeCallback, TextView textView) {
        // Returns the callback untouched above API 27, when it is null, or when it is already a
        // ProcessTextMenuCallback, so repeated calls never wrap it twice.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 || actionModeCallback instanceof ProcessTextMenuCallback || actionModeCallback == null ? actionModeCallback : new ProcessTextMenuCallback(actionModeCallback, textView);
    }

    /**
     * Passes every call to the delegate, but onPrepareActionMode first strips process-text items
     * from the menu and adds its own, one per permitted handler activity.
     */
    public static final class ProcessTextMenuCallback implements ActionMode.Callback {
        public final ActionMode.Callback delegate;
        public final TextView textView;
        public Class<?> menuBuilderClass;
        public Method removeItemAtMethod;
        /**
         * initialized makes the reflective lookup run once per wrapper; useReflectedRemove records
         * whether MenuBuilder.removeItemAt was found.
         */
        public boolean initialized;
        public boolean useReflectedRemove;

        public ProcessTextMenuCallback(ActionMode.Callback delegate, TextView textView) {
            this.delegate = delegate;
            this.textView = textView;
            this.initialized = false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            Context context = this.textView.getContext();
            PackageManager packageManager = context.getPackageManager();
            // A failed lookup of the internal class or method is remembered, so later calls look
            // up removeItemAt on the menu's own class instead of retrying.
            if (!this.initialized) {
                this.initialized = true;
                try {
                    this.menuBuilderClass = Class.forName("com.android.internal.view.menu.MenuBuilder");
                    this.removeItemAtMethod = this.menuBuilderClass.getDeclaredMethod("removeItemAt", Integer.TYPE);
                    this.useReflectedRemove = true;
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    this.menuBuilderClass = null;
                    this.removeItemAtMethod = null;
                    this.useReflectedRemove = false;
                }
            }

            Method removeMethod;
            try {
                // The cached method is used only when the menu is a MenuBuilder; otherwise
                // removeItemAt is looked up on the runtime class on every call.
                boolean useCached = this.useReflectedRemove && this.menuBuilderClass.isInstance(menu);
                removeMethod = useCached ? this.removeItemAtMethod : menu.getClass().getDeclaredMethod("removeItemAt", Integer.TYPE);
                // Walks backwards so that removing an item does not shift the indices still to be
                // visited.
                for (int index = menu.size() - 1; index >= 0; --index) {
                    MenuItem item = menu.getItem(index);
                    if (item.getIntent() != null) {
                        String action = item.getIntent().getAction();
                        if ("android.intent.action.PROCESS_TEXT".equals(action))
                            removeMethod.invoke(menu, index);
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // If any reflective step fails, the delegate gets the menu without the added
                // handler items, and removals already done stay done.
                return this.delegate.onPrepareActionMode(actionMode, menu);
            }
            List<ResolveInfo> candidates = new ArrayList<>();
            // Handlers are queried only when the view's context is an Activity; otherwise no items
            // are added.
            if (context instanceof Activity) {
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                for (ResolveInfo resolveInfo : resolveInfos) {
                    boolean include;
                    // Activities of this app always qualify; others must be exported and either
                    // require no permission or one this app holds.
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo.exported) {
                            String permission = activityInfo.permission;
                            include = permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                        } else
                            include = false;
                    } else
                        include = true;

                    if (include)
                        candidates.add(resolveInfo);
                }
            }
            for (int i = 0; i < candidates.size(); ++i) {
                ResolveInfo info = candidates.get(i);
                // Items get orders 100, 101 and so on, following the query order.
                MenuItem group = menu.add(Menu.NONE,
                        Menu.NONE, i + 100, info.loadLabel(packageManager));
                // The read-only extra is true unless the text is Editable, the view reports itself
                // as a text editor and it is enabled; this is recomputed for each item.
                boolean editable = this.textView.getText() instanceof Editable && this.textView.onCheckIsTextEditor() && this.textView.isEnabled();
                group.setIntent(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", !editable).setClassName(info.activityInfo.packageName, info.activityInfo.name)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            return this.delegate.onPrepareActionMode(actionMode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return this.delegate.onActionItemClicked(actionMode, menuItem);
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return this.delegate.onCreateActionMode(actionMode, menu);
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            this.delegate.onDestroyActionMode(actionMode);
        }
    }
}
