/*
 * Handles clicks on entries of CallFragment1 and picks the destination from the type given at
 * construction. Type 0 opens CallMyUserActivity with its transition, and any other type opens a
 * Flutter page named techNoReplyListPage.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvono.shop.share.call.CallMyUserActivity;
import com.garvono.shop.share.main.CallFragment1;

import java.util.HashMap;

public final class CallFragmentClickListener implements View.OnClickListener {

    public final CallFragment1 fragment;

    public CallFragmentClickListener(CallFragment1 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // 0：打开我的客户页面；其他：打开未回复列表页
    public final int type;

    @Override
    public final void onClick(View view) {
        final CallFragment1 fragment = this.fragment;
        switch (type) {
            case 0: {
                Context context = fragment.getContext();
                Class<CallMyUserActivity> cls = CallMyUserActivity.class;

                AppUtils.startActivityClassAnimated(context, cls);
                return;
            }

            default: {
                // The fragment's selected time range is read at click time, not at construction.
                // With no range chosen the click does nothing; otherwise its start and end go to
                // the page as startTime and endTime.
                if (fragment.selectedRange != null) {
                    HashMap arguments = new HashMap<>();

                    arguments.put("startTime", fragment.selectedRange.start);
                    arguments.put("endTime", fragment.selectedRange.end);
                    FlutterRouter.getInstance();
                    String methodName = "techNoReplyListPage";
                    FlutterRouter.openPageSafely(methodName, arguments);
                }
            }
        }

    }
}
