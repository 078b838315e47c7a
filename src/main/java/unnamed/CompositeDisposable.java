/*
 * Holds a changing group of Disposable items that can be disposed together. Add, delete and
 * dispose each check the volatile disposed flag, then check it again inside a lock on this object,
 * so a call racing with dispose sees a consistent state. The backing OpenHashSet is created on the
 * first add and dropped on dispose. Dispose works through the detached items outside the lock, and
 * an item added after disposal is disposed at once instead of being stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first successful add, and null again once the container is disposed.
     */
    public OpenHashSet<Disposable> disposables;

    public volatile boolean disposed;

    @Override
    public final boolean add(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("d is null");
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed; the item is disposed instead of
        // being kept, and false is returned.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        // Unlike delete, a successful removal here also disposes the item.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = disposables;
            if (set != null) {
                // linear probing in the open-addressing table, starting at the spread hash
                Object[] table = set.table;
                int mask = set.mask;
                int hash = disposable.hashCode() * -1640531527;
                // The spread hash picks the first slot to probe. With a mask of 15, a probe at
                // slot 15 wraps to slot 0, and an empty slot ends the search as not found.
                int pos = (hash ^ hash >>> 16) & mask;
                Object current = table[pos];
                if (current != null) {
                    while (!current.equals(disposable)) {
                        pos = pos + 1 & mask;
                        current = table[pos];
                        if (current == null) {
                            return false;
                        }
                    }
                    set.deleteAndShift(pos, mask, table);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        List<Throwable> errors;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            errors = null;
            disposables = null;
        }
        // Items are disposed after the lock is released. Each failure first goes to
        // AppUtils.rethrowFatal; if that call returns, the failure is collected and the loop
        // continues with the remaining items. A single collected failure is rethrown through
        // ExceptionHelper.wrapOrThrow, and several are wrapped in one CompositeException.
        if (set != null) {
            for (Object o : set.table) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        AppUtils.rethrowFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<Throwable>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

}
