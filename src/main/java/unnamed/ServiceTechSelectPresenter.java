/*
 * Presenter for picking service techs from a single server page, in either single or multiple
 * mode. onStart reads the mode and any preselected tech ids from the Intent, disables the view and
 * loads the techs. The response marks the preselected techs, fills the shared selected list, and
 * pushes the items, a position and paging flags to the view. confirmSelection returns the selected
 * list to the calling Activity and closes the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.ServiceTechInfo;

import java.util.ArrayList;
import java.util.List;

public final class ServiceTechSelectPresenter extends BasePresenter4<StatementFilterListener, Object> {
    public ServiceTechSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        Intent intent = this.getIntent();
        this.multiple = intent.getBooleanExtra("multiple", false);
        this.techIds = intent.getLongArrayExtra("techIds");
        this.view.onEnabledChanged(false);
        this.loadTechs();
    }

    public final void loadTechs() {
        // Requests up to 999 techs on page 1 with an empty filter, all in one call.
        HttpRequest req = HttpEngine.getInstance().getService(ShopApi.class).getTechPage(1, 999, "");
        HttpEngine.getInstance().request(req, new HttpObserver(0) {

            @Override
            public final void onSuccess2(Object response) {
                RpBasePage result = (RpBasePage) response;
                // A null or empty record list becomes a new empty list, so the later size() and
                // get() calls need no null checks.
                if (result.getRecords() != null && !result.getRecords().isEmpty()) {
                    ServiceTechSelectPresenter.this.techs = result.getRecords();
                } else {
                    ServiceTechSelectPresenter.this.techs = new ArrayList<>();
                }

                int selectPos = -1;
                long[] techIds = ServiceTechSelectPresenter.this.techIds;
                ArrayList<ServiceTechInfo> selected = ServiceTechSelectPresenter.this.selected;
                // Without preselected ids, selected is not cleared and keeps whatever it already
                // held.
                if (techIds != null && techIds.length > 0) {
                    selected.clear();

                    // Mark every preselected tech and remember the first match's position.
                    for (long id : ServiceTechSelectPresenter.this.techIds) {
                        // Only the first tech with a matching id is marked, and ids with no match
                        // are skipped. For example, ids [7, 3] over techs with ids [3, 5, 7] mark
                        // indexes 2 and then 0, and selectPos is 2: the match for the first id,
                        // not the smallest index.
                        int i = 0;
                        while (i < ServiceTechSelectPresenter.this.techs.size()) {
                            if (ServiceTechSelectPresenter.this.techs.get(i).getTechId() != id) {
                                i++;
                                continue;
                            }
                            ServiceTechSelectPresenter.this.techs.get(i).setSelect(true);
                            selected.add(ServiceTechSelectPresenter.this.techs.get(i));
                            if (selectPos == -1) {
                                selectPos = i;
                            }
                            break;
                        }
                    }
                }

                StatementFilterListener listener = ServiceTechSelectPresenter.this.view;
                listener.onItemsUpdated("", selectPos, ServiceTechSelectPresenter.this.techs);
                // A total of 0 counts as empty; more pages are reported when the total is non-zero
                // and the page count is not 1.
                boolean empty = result.getTotal() == 0;
                boolean hasMore = result.getTotal() != 0 && result.getTotalPages() != 1;
                listener.onFlagsUpdated(empty, hasMore, false);
                if (ServiceTechSelectPresenter.this.multiple) {
                    ServiceTechSelectPresenter.this.view.onDataLoaded(selected);
                }

            }

            @Override
            public final void onFailure(ServerException e) {
                Logger2.log(Log.INFO, ServiceTechSelectPresenter.this.tag, e.getMessage());
                ServiceTechSelectPresenter.this.view.showToast(e.getMessage());
                // A failure sets all three view flags to true, whereas a success passes false as
                // the third.
                ServiceTechSelectPresenter.this.view.onFlagsUpdated(true, true, true);
            }
        });
    }

    /**
     * getContext() must be an Activity; the caller receives result code 9898 with the selected
     * list under "list".
     */
    public final void confirmSelection() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("list", this.selected);
        Activity activity = (Activity) this.getContext();
        activity.setResult(9898, intent);
        this.view.closePage();
    }

    public List<ServiceTechInfo> techs;
    public long[] techIds;
    public boolean multiple = false;
    /**
     * Shared by the response handler and confirmSelection, and reused rather than replaced across
     * loads.
     */
    public final ArrayList<ServiceTechInfo> selected = new ArrayList<>();

}
