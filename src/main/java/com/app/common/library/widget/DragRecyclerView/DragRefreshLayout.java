/*
 * Lays out, in a vertical LinearLayout, a zero-height header, one content view that takes the
 * remaining height, and an optional footer. A downward drag that starts with the content at its
 * top grows the header to half the finger distance. Releasing past headerHeight keeps the header
 * open, starts its animation and calls the drag handler's onRefresh; finishRefresh collapses it.
 * Flags allow only one load-more at a time and none during a refresh. stopLoading or finishRefresh
 * must be called before the next load can start.
 */
package com.app.common.library.widget.DragRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.DragRecyclerView.views.SmileLoadingView;

import unnamed.DragHandler;
import unnamed.LoadMoreState;
import unnamed.PageHost;

/**
 * Wraps a list: pulling it down past the header height asks the drag handler to refresh, and
 * reaching its end (or tapping the footer) asks the load-more listener for the next page while
 * load-more is on and there is more to load.
 */
public class DragRefreshLayout extends LinearLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final SmileLoadingView headerView;
    private final int headerHeight;
    private final int touchSlop;
    private View contentView;
    private View footerView;
    private PageHost.PageController footerController;
    private DragHandler dragHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    /**
     * Starts true, so load-more works before the first page reports otherwise.
     */
    private boolean hasMore = true;
    /**
     * loadingMore and refreshing are cleared only by stopLoading and finishRefresh; until then
     * loadMore does nothing.
     */
    private boolean loadingMore;
    private boolean refreshing;
    private boolean dragging;
    /**
     * Y of the last down event, shared by the intercept and touch paths to measure the pull.
     */
    private float downY;

    public DragRefreshLayout(Context context) {
        this(context, null);
    }

    public DragRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 56 dp in pixels, e.g. 168 px at density 3. A pull must reach this to refresh, and the
        // header may stretch to twice this height.
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        headerView = new SmileLoadingView(context);
        headerView.loadingDrawable.setVisible(false, false);
        // Index 0 puts the header above any inflated content; height 0 hides it until a pull.
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that is neither header nor footer becomes the content; any further
        // children are left as they are.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                setContentView(child);
                break;
            }
        }
    }

    private void setContentView(View view) {
        contentView = view;
        // The cast relies on LinearLayout params, which children inflated inside this layout
        // receive. Height 0 with weight 1 lets the content fill whatever the header and footer
        // leave.
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.height = 0;
        lp.weight = 1f;
        view.setLayoutParams(lp);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires only on a downward scroll that has reached the end. The flags in
                    // loadMore stop the many scroll events at the bottom from starting repeated
                    // loads.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setDragHandler(DragHandler dragHandler) {
        this.dragHandler = dragHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Binds the footer at once, so its controller and views exist when this returns.
     */
    public void setFooterView(PageHost footer) {
        // Any earlier footer is removed first, so repeated calls never stack footers.
        if (footerView != null) {
            removeView(footerView);
            footerView = null;
        }
        footerController = footer.getController();
        LoadMoreState trigger = v -> loadMore();
        // The controller receives a factory that inflates its layout id and appends the view after
        // the content, plus a trigger that routes to loadMore.
        footerController.onBind(layoutId -> {
            footerView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(footerView);
            return footerView;
        }, trigger);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * setLoadFinished and setFooterVisible only store hasMore; neither ends a running load nor
     * shows or hides the footer.
     */
    public void setLoadFinished(boolean hasMore) {
        setHasMore(hasMore);
    }

    public void setFooterVisible(boolean hasMore) {
        setHasMore(hasMore);
    }

    /**
     * Ends a running load-more; with refresh true the pull-to-refresh ends as well.
     */
    public void stopLoading(boolean refresh) {
        loadingMore = false;
        if (refresh) {
            finishRefresh();
        }
    }

    public void finishRefresh() {
        refreshing = false;
        loadingMore = false;
        // Stops the animation and hides the drawable before collapsing, undoing what a release
        // past the threshold started.
        headerView.loadingDrawable.animating = false;
        headerView.loadingDrawable.animationHolder.animator.cancel();
        headerView.loadingDrawable.setVisible(false, false);
        setHeaderHeight(0);
    }

    private void loadMore() {
        // Any one condition vetoes the load; for example, reaching the bottom during a refresh
        // does nothing.
        if (!loadMoreEnable || !hasMore || loadingMore || refreshing || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        // onDestroy runs on the footer controller at the start of every load, but only once a
        // footer view has been inflated.
        if (footerController != null && footerView != null) {
            footerController.onDestroy();
        }
        loadMoreListener.onLoadMore();
    }

    private boolean canPull() {
        // A pull may start only when no refresh is running, the content cannot scroll further up,
        // and the drag handler accepts this content.
        return !refreshing && dragHandler != null && contentView != null
                && !contentView.canScrollVertically(-1) && dragHandler.canDismiss(contentView);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            headerView.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over once the finger has moved more than touchSlop downward and a pull is
                // allowed. From then on the child receives ACTION_CANCEL and later events come to
                // onTouchEvent.
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    headerView.loadingDrawable.setVisible(true, false);
                    dragHandler.onDragStart();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                // Reached when no child consumed the down event. Claiming it only when a pull is
                // possible keeps the later moves coming here.
                return canPull();
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
                dragging = true;
                headerView.loadingDrawable.setVisible(true, false);
                dragHandler.onDragStart();
            } else {
                return super.onTouchEvent(ev);
            }
        }
        // Half the finger distance, never negative. A 400 px pull gives 200; with a 168 px header
        // the header is drawn at 200 (the cap is 336), and releasing then refreshes.
        int pulled = (int) Math.max(0f, (ev.getY() - downY) / 2f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(Math.min(pulled, headerHeight * 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragHandler.onDragEnd();
                // Only a release past the threshold refreshes; a cancel always collapses the
                // header.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= headerHeight) {
                    refreshing = true;
                    setHeaderHeight(headerHeight);
                    headerView.loadingDrawable.animating = true;
                    headerView.loadingDrawable.animationHolder.animator.start();
                    dragHandler.onRefresh();
                } else {
                    headerView.loadingDrawable.setVisible(false, false);
                    setHeaderHeight(0);
                }
                return true;
            default:
                // While dragging, any other pointer action is consumed.
                return true;
        }
    }
}
