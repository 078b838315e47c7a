/*
 * Receives the member list of a NIM team request and passes one other member to a wrapped
 * callback. Exceptions and failure codes are logged under the helper's tag and shown as a toast.
 * On success it picks a member whose account differs from the helper's account.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public final class TeamMemberCallback implements RequestCallback {
   public final NimChatHelper helper;
   public final RequestCallbackWrapper callback;

   public TeamMemberCallback(NimChatHelper helper, RequestCallbackWrapper callback) {
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public final void onException(Throwable e) {
      String message = "获取群组成员资料，e=" + e.getMessage();
      Logger2.log(Log.INFO, this.helper.tag, message);
      ToastUtils.showToast(message);
   }

   @Override
   public final void onFailed(int code) {
      String message = Interpolation.format("获取群组成员资料，code=", code);
      Logger2.log(Log.INFO, this.helper.tag, message);
      ToastUtils.showToast(message);
   }

   @Override
   public final void onSuccess(Object result) {
      List members = (List) result;
      // A null list, or one with no other member, produces no callback.
      if (members != null) {
         // Keeps the last member whose account differs from the helper's own account.
         TeamMember other = null;
         for (TeamMember member : (List<TeamMember>) members) {
            if (member.getAccount().equals(this.helper.account)) {
               continue;
            }
            other = member;
         }

         if (other != null) {
            RequestCallbackWrapper callback = this.callback;
            if (callback != null) {
               // Reports code 200 with the chosen member and a null exception. A null wrapped
               // callback skips the report.
               callback.onResult(200, other, null);
            }
         }
      }

   }
}
