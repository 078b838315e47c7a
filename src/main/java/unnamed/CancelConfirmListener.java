package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Confirm button of a ConfirmDialog. type selects the action, and target must be the class that
 * case casts to.
 */
public final class CancelConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public CancelConfirmListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 1: {
                // Deletes the ticked tags; the list reloads when the server has done it.
                TagCustomEditActivity activity = (TagCustomEditActivity) target;
                HashMap<String, Object> params = new HashMap<>();
                params.put("ids", new ArrayList<>(activity.selectedTagIds));
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                        .deleteDefinedTag(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new TagDeleteCallback(activity));
                break;
            }
        }
    }
}
