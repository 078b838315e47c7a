/*
 * Generic RecyclerView adapter that shows an optional header row followed by one row per item in
 * data. Every item row is inflated from one layout, and binding is handed to the subclass's
 * convert. View types route each position: onCreateViewHolder builds a holder per type, creating
 * the holder class by reflection from the subclass's generic arguments, and onBindViewHolder calls
 * convert with the position shifted past the header. The header and the other special types are
 * forced to span the full width under grid and staggered-grid layout managers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garvono.shop.share.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Taken from the parent in onCreateViewHolder, so both this and layoutInflater are null until
     * the first holder is created.
     */
    public Context context;

    /**
     * Stays 0 when the constructor receives 0, because the assignment is skipped in that case.
     */
    @LayoutRes
    public int layoutResId;
    public LayoutInflater layoutInflater;
    /**
     * Never null after construction. Data index 0 sits right after the header row, if there is
     * one.
     */
    public List<T> data;

    /**
     * All header views live in this one layout, which takes a single adapter position when it has
     * at least one child.
     */
    public LinearLayout headerLayout;
    /**
     * Applied to the load-more holder each time that holder is bound.
     */
    public final LoadMoreStateUpdater loadMoreHelper = new LoadMoreStateUpdater();

    @FunctionalInterface
    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    /**
     * Read only when an item holder is created, so it must be set before rows are created to
     * affect them.
     */
    public BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    /**
     *
     * @param layoutResId ID for an XML layout resource to load (e.g.,
     *  <code>R.layout.my_view</code>)
     * @param data initial items; an empty list is used when null
     */
    public BaseRecyclerAdapter(@LayoutRes  int layoutResId, @Nullable List<T> data) {
        new LinearInterpolator();
        new AnimatorHelper(0);
        // A null list is replaced by a new empty list, so size checks never see null.
        this.data = data == null ? new ArrayList<>() : data;
        if (layoutResId != 0) {
            this.layoutResId = layoutResId;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Replaces any span lookup already on the manager. The special types take the full
            // span count and data rows take one; for example, with 3 columns the header gets 3.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
                @Override
                public int getSpanSize(int position) {
                    boolean isFullSpan = false;

                    int type = getItemViewType(position);
                    if (type == 1365 || type == 273 || type == 819 || type == 546) {
                        isFullSpan = true;
                    }

                    return isFullSpan ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public final void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);

        int type = holder.getItemViewType();
        boolean isFullSpan = false;

        if (type == 1365 || type == 273 || type == 819 || type == 546) {
            isFullSpan = true;
        }

        // StaggeredGridLayoutManager has no span lookup, so full-width rows are marked through
        // their layout params when attached. Other layout params are left alone.
        if (isFullSpan) {
            final ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            if (p instanceof StaggeredGridLayoutManager.LayoutParams) {
                final StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) p;
                params.setFullSpan(true);
            }
        }
    }

    public final K createViewHolder(View view) {
        // Walks from the runtime class up through its superclasses until one declares a ViewHolder
        // subtype as a generic argument. For MyAdapter extends BaseRecyclerAdapter<Item,
        // MyHolder>, Item is skipped and MyHolder is found at the first step.
        Class<?> temp = getClass();
        Class<?> holderClass = null;
        while (holderClass == null && temp != null) {
            holderClass = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }

        // k stays null if any reflection call below throws. Each failure is only printed, and the
        // plain ViewHolder fallback at the end is returned instead.
        K k = null;
        if (holderClass == null) {
            k = (K) new ViewHolder(view);
        } else {
            try {
                // A non-static inner holder's constructor takes the enclosing instance first, so
                // this adapter is passed along with the view. The adapter's runtime class is used
                // as that parameter type.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    @SuppressWarnings("unchecked")
                    Constructor<K> constructor = (Constructor<K>) holderClass.getDeclaredConstructor(getClass(), View.class);
                    constructor.setAccessible(true);
                    k = constructor.newInstance(this, view);
                } else {
                    @SuppressWarnings("unchecked")
                    Constructor<K> constructor = (Constructor<K>) holderClass.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    k = constructor.newInstance(view);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return k == null ? (K) new ViewHolder(view) : k;
    }

    /**
     * Returns the first type argument that is a ViewHolder subclass, or null when none is. A
     * parameterized argument such as MyHolder<String> is checked by its raw class, and type
     * variables match neither branch, so they are skipped.
     */
    private static Class<?> getInstancedGenericKClass(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                Class<?> temp2;
                if (temp instanceof Class) {
                    temp2 = (Class<?>) temp;
                    if (ViewHolder.class.isAssignableFrom(temp2)) {
                        return temp2;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class<?>) {
                        temp2 = (Class<?>) rawType;
                        if (ViewHolder.class.isAssignableFrom(temp2)) {
                            return temp2;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final int getHeaderCount() {
        // Returns 1 rather than the number of header views, because the whole header layout is one
        // row.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the adapter position, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with a header and 3 items: position 0 gives 273, and positions 1 to 3 map to
        // data indexes 0 to 2 and return the base adapter's type, which is 0 unless overridden.
        int offset = getHeaderCount();

        if (position < offset) {
            return 273;
        }

        position -= offset;
        if (position < data.size()) {
            return super.getItemViewType(position);
        }

        position -= data.size();
        return position < 0 ? 819 : 546;
    }

    @Override
    public final int getItemCount() {
        // Header row plus data rows; no other rows are counted.
        return getHeaderCount() + data.size() + 0 + 0;
    }

    public final T getItem(@IntRange(from = 0) int position) {
        // Out-of-range indexes return null instead of throwing, so convert can receive null.
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }

        return null;
    }

    @Override
    public final K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every creation, so the inflater always matches the current parent's
        // context.
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);
        K baseViewHolder = null;
        switch (viewType) {
            case 1365:
                baseViewHolder = createViewHolder(null);
                break;
            case 273:
                baseViewHolder = createViewHolder(headerLayout);
                break;
            case 546:
                baseViewHolder = createLoadMoreViewHolder(parent);
                break;
            case 819:
                baseViewHolder = createViewHolder(null);
                break;
            default:
                // Any type not listed, including data rows, inflates layoutResId, and only these
                // holders get the item click listener.
                baseViewHolder = createViewHolder(layoutInflater.inflate(layoutResId, parent, false));
                bindViewClickListener(baseViewHolder);
        }

        return baseViewHolder;
    }

    public abstract void convert(K helper, T item);

    private void bindViewClickListener(K baseViewHolder) {
        final View view = baseViewHolder.itemView;
        if (onItemClickListener != null) {
            // The listener is given this adapter and the holder, not a position fixed at creation
            // time.
            view.setOnClickListener(new CouponItemClickListener(this, baseViewHolder));

        }
    }

    private K createLoadMoreViewHolder(final ViewGroup parent) {
        // Clicks on the load-more row go to LoadMoreClickListener with this adapter.
        final int layoutId = R.layout.brvah_quick_view_load_more;

        final K holder = createViewHolder(layoutInflater.inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new LoadMoreClickListener(this));
        return holder;
    }

    @Override
    public final void onBindViewHolder(K viewHolder, int position) {
        int viewType = viewHolder.getItemViewType();
        switch(viewType){
            case 0:
                // Type 0 and any type not listed below go to convert with the header offset
                // removed; 273, 819 and 1365 bind nothing.
                convert(viewHolder, getItem(position- getHeaderCount()));
                break;
            case 546:
                // The load-more holder is refreshed from the shared helper's current state.
                loadMoreHelper.apply(viewHolder);
                break;
            case 273:
                break;
            case 819:
            case 1365:
                break;
            default:
                convert(viewHolder, getItem(position - getHeaderCount()));
                break;
        }
    }

    @Override
    public final void onBindViewHolder(K viewHolder, int position, List<Object> payloads) {
        // An empty payload list goes to the base class, which does a full bind through the
        // two-argument onBindViewHolder. With payloads, the load-more holder is refreshed from the
        // helper.
        if (!payloads.isEmpty()) {
            int viewType = viewHolder.getItemViewType();

            switch(viewType){
                case 0:
                    getItem(position - getHeaderCount());
                    break;
                case 546:
                    loadMoreHelper.apply(viewHolder);
                    break;
                case 273:
                    break;
                case 819:
                case 1365:
                    break;
                default:
                    getItem(position - getHeaderCount());
                    break;
            }
        } else {
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }
}
