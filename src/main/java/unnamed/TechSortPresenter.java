package unnamed;

import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

/**
 * The sort list that TechSortDragCallback reports a drag to: first the tech picked up with its old
 * place, then the place it was dropped at.
 */
public interface TechSortPresenter extends SortDelegate<List<TechSortInfo>> {
}
