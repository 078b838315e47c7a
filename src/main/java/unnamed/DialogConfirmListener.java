/*
 * Holds a dialog kind plus an untyped owner and payload, and on click casts both to the types that
 * kind expects, so a listener built with a mismatched pair fails with ClassCastException when
 * clicked. The which argument is ignored, so any button this listener is attached to runs the
 * action.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.mine.AccountListAdapter;
import com.garvono.shop.share.room.list.WaitListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Positive-button handler for three dialogs. Kind 0 deletes a banner through the employee edit
 * presenter, kind 3 confirms a wait-list tech change; any other kind removes a saved login from the
 * account list.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: only 0 and 3 are matched exactly, and every other value, 1 or
     * 2 included, falls to the account removal.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogConfirmListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<String> loadUserNames;
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                EmployeeDetailActivity activity = (EmployeeDetailActivity) owner;
                BannerInfo info = (BannerInfo) payload;
                int i = EmployeeDetailActivity.DEFAULT_VALUE;
                EmployeeEditPresenter presenter = (EmployeeEditPresenter) activity.presenter;
                Long id = info.getId();
                // The loading indicator is shown before the request goes out; the banner id is the
                // only body field, sent as a map with the key "id".
                presenter.view.showLoading();
                HashMap hashMap = new HashMap();
                hashMap.put("id", id);
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).deleteAlbum(HttpParamUtil.createBody(hashMap)), new DeleteAccountCallback(presenter));
                return;
            case 3: {
                // Confirms the tech change of a waiting service; under every rule but "1" the
                // current tech goes back to position.
                WaitListActivity waitListActivity = (WaitListActivity) owner;
                RuleOption ruleOption = (RuleOption) payload;
                waitListActivity.changeTech(waitListActivity.bellType, waitListActivity.groupInfo,
                        waitListActivity.techSortInfo, !"1".equals(ruleOption.getCode()), false);
                return;
            }
            default:
                AccountListAdapter adapter = (AccountListAdapter) owner;
                User user = (User) payload;
                LoginUserManager loginUserManager = LoginUserManager.getInstance();
                loginUserManager.getClass();
                // Removes the login name from the stored name list and writes the rest back under
                // "user_list" as a JSON array string; remove drops only the first equal entry, and
                // a name not in the list leaves it unchanged.
                loadUserNames = PrefKeys.getUserList();
                loadUserNames.remove(user.getLoginName());
                JSONArray jSONArray = new JSONArray(loadUserNames);
                SharedPreferences.Editor edit = PrefKeys.getPreferences().edit();
                edit.putString("user_list", jSONArray.toString());
                // commit writes the edit synchronously before the adapter reloads its accounts.
                edit.commit();
                LoginUserManager.getInstance().getClass();
                // The adapter's list is replaced by a fresh load rather than edited in place, then
                // the whole list is redrawn.
                adapter.accounts = LoginUserManager.getAllUsers();
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
