/*
 * Click listener for a call fragment whose behaviour is picked by type: 0 opens the qualified-tech
 * screen with 0, and any other value opens the Flutter page callApplyListPage for the fragment's
 * selected range.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.main.CallFragment1;

import java.util.HashMap;

public final class CallFragmentClickListener2 implements View.OnClickListener {

    public final int type;
    public final CallFragment1 fragment;

    public CallFragmentClickListener2(CallFragment1 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                QualifiedTechActivity.start(fragment.getContext(), 0);
                break;
            default:
                // The range is read at click time, and with no range selected the click does
                // nothing.
                if (fragment.selectedRange != null) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("startTime", fragment.selectedRange.start);
                    hashMap.put("endTime", fragment.selectedRange.end);
                    FlutterRouter.openPageSafely("callApplyListPage", hashMap);
                }
                break;
        }
    }
}
