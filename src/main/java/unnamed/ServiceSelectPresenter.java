/*
 * Deprecated presenter that loads category data when started and drops its lists when resumed.
 * onStart requests category list 4 through ShopApi and hands the response to a CategoryObserver
 * built with this presenter. onResume clears both lists and sets them to null. The bell type, room
 * status and selected tech and item fields are only declared here.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.ServiceItemInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class ServiceSelectPresenter extends BasePresenter4<ProjectTechView, Object> {

    public List<ProjectCategoryInfo> categories;
    public ArrayList items = new ArrayList<>();
    public UpperBellType bellType;
    public RpRoomStatus roomStatus;
    public ServiceTechInfo selectedTech;
    public ServiceItemInfo selectedItem;

    public ServiceSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
        // Passing this lets CategoryObserver reach the presenter when the response arrives.
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getCategoryList(4);
        HttpEngine.getInstance().request(request, new CategoryObserver(this));
    }

    @Override
    public final void onResume() {
        // categories is cleared only when non-null, while items is cleared and set to null without
        // a check.
        if (categories != null) {
            categories.clear();
            categories = null;
        }
        items.clear();
        items = null;
    }
}
