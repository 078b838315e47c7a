/*
 * Click listener for the member list whose onClick only reads MemberListActivity.NONE into a local
 * and then returns.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.member.list.MemberListActivity;

public final class MemberListClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int marker = MemberListActivity.NONE;
    }
}
