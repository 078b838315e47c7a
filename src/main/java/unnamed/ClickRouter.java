/*
 * Routes a click to one of four adapters, picked by the type code given at construction. Types 0
 * and 1 forward to the WebsiteEditActivity held as the adapter's listener. Type 2 selects the
 * stored position in an UpperBellTypeAdapter, and any other type selects it in a
 * ProjectCategoryAdapter2; both of those cases then rebind the whole list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.marketing.officialwebsite.edit.ActivityEditListAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.ProjectEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

public final class ClickRouter implements View.OnClickListener {
  /**
   * Cast on click to the concrete adapter that type expects, so a mismatched pair throws
   * ClassCastException.
   */
  public final RecyclerView.Adapter adapter;
  public final int position;
  public final int type;

  public ClickRouter(RecyclerView.Adapter adapter, int position, int type) {
    this.type = type;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        ActivityEditListAdapter adapter = (ActivityEditListAdapter) this.adapter;
        WebsiteEditActivity activity = (WebsiteEditActivity) adapter.listener;
        // A null listener makes the click do nothing.
        if (activity != null) {
          activity.onEditActivityClick(null);
          break;
        }
        break;
      case 1:
        ProjectEditAdapter projectAdapter = (ProjectEditAdapter) this.adapter;
        WebsiteEditActivity projectActivity = (WebsiteEditActivity) projectAdapter.listener;
        if (projectActivity != null) {
          projectActivity.editProject(v, null);
          break;
        }
        break;
      case 2:
        UpperBellTypeAdapter bellAdapter = (UpperBellTypeAdapter) this.adapter;
        bellAdapter.selectPosition(this.position);
        // notifyDataSetChanged rebinds every row, including the row that showed the old selection.
        bellAdapter.notifyDataSetChanged();
        break;
      default:
        ProjectCategoryAdapter2 costAdapter = (ProjectCategoryAdapter2) this.adapter;
        costAdapter.selectItem(this.position);
        costAdapter.notifyDataSetChanged();
        break;
    }
  }
}
