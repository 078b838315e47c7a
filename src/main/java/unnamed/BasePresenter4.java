/*
 * Base for presenters that hold their context, launching intent and view only through weak
 * references, so the presenter does not keep them alive. attachView stores the real view weakly
 * and puts a dynamic proxy in the public view field. Calls on that proxy reach the live view, or
 * return null once the view has been collected. addDisposable gathers subscriptions into one
 * composite, and the empty lifecycle hooks are for subclasses to override as the screen moves
 * through its states.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BasePresenter4<V extends BaseView, PRESENTER_CONTRACT> {
    /**
     * Taken from the runtime subclass, so each concrete presenter gets its own tag.
     */
    public final String tag = this.getClass().getSimpleName();
    public V view;
    public WeakReference<Intent> intentRef;
    public WeakReference<Context> contextRef;
    public WeakReference<V> viewRef;
    public CompositeDisposable disposables;
    public final class ViewInvocationHandler implements InvocationHandler {
        public final BaseView view;

        public ViewInvocationHandler(BaseView view) {
            this.view = view;
        }

        @Override
        public final Object invoke(Object target, Method method, Object[] args) throws Throwable {
            BaseView current = BasePresenter4.this.viewRef != null ? BasePresenter4.this.viewRef.get() : null;
            if (current != null) {
                try {
                    return method.invoke(current, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } else {
                // Once the view has been collected, every proxied call is dropped and yields null.
                return null;
            }
        }

    }

    public BasePresenter4(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public final void addDisposable(Disposable disposable) {
        // A disposed composite is swapped for a new one, so disposables added after a dispose land
        // in a fresh container.
        if (this.disposables == null || this.disposables.disposed) {
            this.disposables = new CompositeDisposable();
        }

        this.disposables.add(disposable);
    }

    public final void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
        ClassLoader loader = view.getClass().getClassLoader();
        // getInterfaces lists only interfaces declared by the view's own class, so by default the
        // proxy implements just those; the two branches below also pull in the superclass's
        // interfaces for the named view classes.
        Class<?>[] interfaces = view.getClass().getInterfaces();
        if (interfaces.length == 0 && view instanceof MemberInfoActivityImpCombination) {
            Class<?> superClass = view.getClass().getSuperclass();
            if (superClass != null) {
                interfaces = superClass.getInterfaces();
            }
        } else if (interfaces.length == 1 && (view instanceof MemberPayActivity || view instanceof CombinationPayActivity1)) {
            Class<?> superClass = view.getClass().getSuperclass();
            List<Class<?>> allInterfaces = new ArrayList<>();
            allInterfaces.addAll(Arrays.asList(interfaces));
            if (superClass != null) {
                allInterfaces.addAll(Arrays.asList(superClass.getInterfaces()));
            }
            interfaces = allInterfaces.toArray(new Class[allInterfaces.size()]);
        }
        // The handler is built with a null view because it resolves the target through viewRef
        // instead.
        this.view = (V) Proxy.newProxyInstance(loader, interfaces, new ViewInvocationHandler(null));
    }

    public final Context getContext() {
        // Null when no context was given or it has been garbage-collected.
        return this.contextRef != null ? this.contextRef.get() : null;
    }

    public final Intent getIntent() {
        // Returns null unless something has assigned intentRef, since this class never sets it.
        return this.intentRef != null ? this.intentRef.get() : null;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
