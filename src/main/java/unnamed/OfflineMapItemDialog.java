/*
 * Dialog for one offline-map city that lets the user pause, resume or cancel its download, or
 * close the dialog, through OfflineMapManager. updateState has to run before a click is handled,
 * because onClick acts on the downloadState and cityName it stores. Clicks are routed by view id
 * to pauseByName, downloadByCityName or remove, after which the dialog dismisses itself.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.garvono.shop.share.R;

public final class OfflineMapItemDialog extends OfflineDownloadDialog implements View.OnClickListener {//离线地图下载弹出界面

    public final OfflineMapManager mapManager;// 离线地图管理对象

    public View container;

    public TextView titleView;// 标题

    public TextView statusView;

    public TextView primaryButton;// 第一个按钮

    public TextView secondaryButton;// 第二个按钮

    public int downloadState;// 下载状态

    public String cityName;// 城市名

    public OfflineMapItemDialog(OfflineMapActivity activity, OfflineMapManager offlineMapManager) {
        super(activity);
        this.mapManager = offlineMapManager;
    }

    /**
     * 刷新下载状态
     */
    public final void updateState(int state, String cityName) {
        titleView.setText(cityName);
        // State 0 sets the pause and cancel labels; the next test starts a new if rather than an
        // else-if, so 0 then matches none of that chain and changes nothing more.
        if (state == 0) {
            primaryButton.setText("暂停下载");
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText("取消下载");
        }
        if (state == 2) {
            primaryButton.setVisibility(View.GONE);
            secondaryButton.setText("取消下载");
        } else if (state == 4) {
            secondaryButton.setText("删除");
            primaryButton.setVisibility(View.GONE);
        } else if (state == 3) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText("继续下载");
            secondaryButton.setText("取消下载");
        } else if (state == -1 || state == 101
                || state == 102
                || state == 103) {
            primaryButton.setText("继续下载");
            primaryButton.setVisibility(View.VISIBLE);
        }

        // Stored after the views so that onClick acts on the latest state; e.g. after
        // updateState(3, city) a click on the primary button resumes that city's download.
        downloadState = state;
        this.cityName = cityName;
    }

    /**
     * 点击事件
     */
    @Override
    public final void onClick(View v) {
        try {
            int id = v.getId();
            // 获取控件点击事件
            if (id == R.drawable.abc_action_bar_item_background_material) {// 暂停下载及继续下载
                // Only state 0 pauses and states 3, -1 and 101 to 103 resume; any other state just
                // closes the dialog.
                if (downloadState == 0) {// 暂停下载
                    primaryButton.setText("继续下载");
                    mapManager.pauseByName(cityName);
                } else if (downloadState == 3 || downloadState == -1
                        || downloadState == 101
                        || downloadState == 102
                        || downloadState == 103) {// 继续下载
                    primaryButton.setText("暂停下载");
                    mapManager.downloadByCityName(cityName);
                }
                dismiss();
            } else if (id == R.drawable.abc_btn_borderless_material) {// 取消下载
                // Removal and closing happen only when a city name was set; with none, the click
                // does nothing and the dialog stays open.
                if (!TextUtils.isEmpty(cityName)) {
                    mapManager.remove(cityName);
                    dismiss();
                }
            } else if (id == R.drawable.abc_btn_check_material) {// 关闭
                dismiss();
            }
        } catch (Exception e) {
            // An exception from the manager or views is printed and swallowed, so if it happens
            // before dismiss the dialog remains shown.
            e.printStackTrace();
        }
    }

}
