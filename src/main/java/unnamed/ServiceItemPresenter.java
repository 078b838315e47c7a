/*
 * On start, takes the service item passed in the intent under "projectInfo", or an empty item when
 * none was passed. It then reports to the view whether input is enabled and requests category list
 * 4, whose reply goes to ServiceCategoryCallback holding this presenter. setServiceItem is where
 * the item is stored and the enabled state recomputed.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.ServiceItemInfo;

import java.util.ArrayList;
import java.util.List;

public final class ServiceItemPresenter extends BasePresenter4<ServiceItemView, Object> {
    public final ArrayList items = new ArrayList<>();

    public ServiceItemPresenter(Context context) {
        super(context);
    }

    public List<ProjectCategoryInfo> projectCategories;
    public ServiceItemInfo serviceItem;

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        serviceItem = (ServiceItemInfo) getIntent().getSerializableExtra("projectInfo");
        // The fallback keeps serviceItem non-null, which setServiceItem relies on when it reads
        // the item id and quantity.
        if (serviceItem == null) {
            serviceItem = new ServiceItemInfo();
        }
        setServiceItem(serviceItem);

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getCategoryList(4);

        HttpEngine.getInstance().request(request, new ServiceCategoryCallback(this));
    }

    public final void setServiceItem(ServiceItemInfo serviceItem) {
        // For example, item id 5 with quantity 0 disables the view, while item id 5 with quantity
        // 2 enables it.
        this.serviceItem = serviceItem;
        // valid only when an item is chosen with a non-zero quantity
        view.onEnabledChanged(!(serviceItem.getItemId() == 0 || serviceItem.getNum() == 0));
    }
}
