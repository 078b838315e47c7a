package unnamed;

import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;

import java.util.HashMap;

/**
 * Shared click handler. type selects the action; target and payload must be the classes that case
 * casts them to.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                // Saves the tag edited in the dialog, then the list reloads.
                TagCustomEditActivity activity = (TagCustomEditActivity) target;
                CustomerTag tag = (CustomerTag) payload;
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", tag.getId());
                params.put("name", activity.editDialog.tagNameInput.getText().toString());
                params.put("description", activity.editDialog.tagDescInput.getText().toString());
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                        .updateDefinedTag(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new TagSaveCallback(activity));
                break;
            }
        }
    }
}
