/*
 * Bottom sheet dialog offering five ways to promote one activity. It holds the chosen
 * ActivityManageList and a ShareCallback, and lists the five labels in a RecyclerView.
 * ActivityMenuListener, given this dialog, handles the tapped row. A cancel button dismisses the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActShareInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Promotion menu of one activity: website, SMS, poster, WeChat friends, moments. The row order is
 * the position ActivityMenuListener acts on.
 */
public final class ShareCallbacks extends BaseDialog {

    /**
     * Gets the share info of an activity with the share way chosen in the menu.
     */
    public interface ShareCallback {
        /**
         * type is the share way chosen and actShareInfo is the server's share data for it.
         */
        void onShareSelected(int type, ActShareInfo actShareInfo);
    }

    /**
     * The listener reaches this callback and manageList through the dialog passed to it.
     */
    public ShareCallback callback;
    public ActivityManageList manageList;

    public ShareCallbacks(Context context, ShareCallback callback, ActivityManageList manageList) {
        super(context);
        this.callback = callback;
        this.manageList = manageList;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_sheet_bottom_list, null);
    }

    @Override
    public void initView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText("推广");
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PromotionListAdapter adapter = new PromotionListAdapter(
                new ArrayList<>(Arrays.asList("官网推广", "短信推广", "保存海报", "微信好友", "朋友圈")));
        // The listener receives this dialog, so it can reach the activity, the callback and
        // dismiss.
        adapter.onItemClickListener = new ActivityMenuListener(this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
