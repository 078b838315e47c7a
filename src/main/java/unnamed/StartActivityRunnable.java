/*
 * Deferred call whose args array is read according to kind. kind 0 expects a Context, a filter
 * value and a JoinPoint, and starts QualifiedTechActivity with the filter as an int extra named
 * filter. Any other kind expects a ConversationListFragment and a JoinPoint and starts nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.im.ConversationListFragment;

public final class StartActivityRunnable extends Invocation {
    public final int kind;

    public StartActivityRunnable(int kind, Object[] objArr) {
        super(objArr);
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        int filter = 0;
        int kind = this.kind;
        Object[] objArr = this.args;
        switch (kind) {
            case 0:
                Context context = (Context) objArr[0];
                Object filterArg = objArr[1];
                // A null filter argument leaves filter at 0; any Number is cut to an int through
                // intValue, so 2.9 gives 2; anything else throws ClassCastException naming its
                // class.
                if (filterArg != null) {
                    if (filterArg instanceof Number) {
                        filter = ((Number) filterArg).intValue();
                    } else {
                        throw new ClassCastException(filterArg.getClass().getName().concat(" can not be converted to int"));
                    }
                }
                JoinPoint callPoint = (JoinPoint) objArr[2];
                Intent intent = new Intent(context, QualifiedTechActivity.class);
                intent.putExtra("filter", filter);
                AppUtils.startActivityAnimated(context, intent);
                return;
            default:
                ConversationListFragment conversationListFragment = (ConversationListFragment) objArr[0];
                JoinPoint fragmentCallPoint = (JoinPoint) objArr[1];
                return;
        }
    }
}
