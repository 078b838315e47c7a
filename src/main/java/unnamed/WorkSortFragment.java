/*
 * Move events arrive from `TechSortAdapter3` and `TechSortDragCallback` through the
 * `TechSortPresenter` methods, and they must come in order. `updateSelectedPosition` records the
 * moved tech and the row above it, and `submitSortOrder` sends the new neighbour with the full
 * order. Any server reply, success or failure, reloads the whole group through the host activity's
 * presenter. The spinner is stopped by an adapter observer when the reloaded data arrives.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.RqUpdateWorkSort;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a rotation group: the techs in the rotation ("isPart") or not yet in it. Moving a tech
 * (to the top, or by dragging it in the rotation tab) is sent to the server, and the group reloads.
 */
public final class WorkSortFragment extends BaseFragment2 implements TechSortPresenter {
    public SwipeRefreshLayout refreshLayout;
    public Group tipsGroup;
    public TechSortAdapter3 adapter;
    /**
     * Set by `updateSelectedPosition` and read by `submitSortOrder`; until the first pick it is
     * null and a submit is ignored.
     */
    public TechSortInfo movedTech;
    public long oldPid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_sort, container, false);
        refreshLayout = view.findViewById(R.id.refresh);
        tipsGroup = view.findViewById(R.id.group_tips);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        adapter = new TechSortAdapter3(getContext());
        adapter.techListObserver = this;
        // Only `onChanged` is overridden, so item-range notifications do not stop the spinner.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshLayout.setRefreshing(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Long-press drag reorders the rotation tab only.
        TechSortDragCallback dragCallback = new TechSortDragCallback(getArguments().getBoolean("isPart"), adapter);
        dragCallback.sortListener = this;
        new ItemTouchHelper(dragCallback).attachToRecyclerView(recyclerView);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this::reload);
        return view;
    }

    /**
     * Only the selected tab can be pulled to reload.
     */
    public final void setRefreshing(boolean enabled) {
        // Despite its name, this enables or disables the pull gesture. A call made before
        // `onCreateView` finds no layout and is dropped.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    public final void reload() {
        // The host must be `WorkSortDetailActivity`, or the cast throws; a fragment with no
        // activity does nothing.
        WorkSortDetailActivity activity = (WorkSortDetailActivity) getActivity();
        if (activity != null) {
            ((WorkSortPresenter) activity.presenter).loadWorkSort();
        }
    }

    @Override
    public final void updateSelectedPosition(int position, List<TechSortInfo> list) {
        movedTech = list.get(position);
        // Pids use the row's `getId`, not the tech id, and 0 marks the top. Picking position 2
        // records the id of the row at 1.
        oldPid = position > 0 ? list.get(position - 1).getId() : 0L;
    }

    @Override
    public final void submitSortOrder(int position, List<TechSortInfo> list) {
        if (movedTech == null) {
            return;
        }
        RqUpdateWorkSort request = new RqUpdateWorkSort();
        request.setGroupId(getArguments().getLong("groupId"));
        request.setTechId(movedTech.getTechId());
        request.setOldPid(oldPid);
        // Computed like `oldPid` but from the position and list given to this call; a drop at 0
        // sends 0.
        request.setNewPid(position > 0 ? list.get(position - 1).getId() : 0L);
        List<Long> techIds = new ArrayList<>();
        // Every tech id in list order is sent as well, not only the moved one.
        for (TechSortInfo tech : list) {
            techIds.add(tech.getTechId());
        }
        request.setTechIds(techIds);
        HttpRequest call = HttpEngine.getInstance().getService(WorkSortService.class).sortGroupWisely(request);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object data) {
                reload();
            }

            @Override
            public void onFailure(ServerException e) {
                // Failure also reloads, so the list drops the local move and shows the server's
                // order again.
                ToastUtils.showToast(e.getMessage());
                reload();
            }
        });
    }
}
