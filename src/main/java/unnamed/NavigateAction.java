package unnamed;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garvono.shop.share.bean.im.SystemMsg;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.employee.EmployeeManageActivity;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.WebActivity;

/**
 * Runs one of several navigation bodies chosen by kind. Each body reads its own fixed argument layout
 * from args.
 */
public final class NavigateAction extends Invocation {
    public final int kind;

    /**
     * args must match the layout of the case chosen by kind. Otherwise the casts or the indexing
     * throw.
     */
    public NavigateAction(int kind, Object[] args) {
        super(args);
        this.kind = kind;
    }

    // Dispatches on the index and unpacks the captured arguments of each case
    @Override
    public final void invoke() {
        int type = this.kind;
        Object[] params = this.args;
        switch (type) {
            case 0:
                Context context = (Context) params[0];
                String source = (String) params[1];
                ArgsSignature customerSignature = (ArgsSignature) params[2];
                Intent intent = new Intent(context, MyCustomerActivity.class);
                intent.putExtra("source", source);
                AppUtils.startActivityAnimated(context, intent);
                break;
            case 1:
                EmployeeManageActivity activity = (EmployeeManageActivity) params[0];
                ArgsSignature employeeSignature = (ArgsSignature) params[1];
                // This case only calls onResumeBody on the activity.
                EmployeeManageActivity.onResumeBody(activity);
                break;
            case 2:
                BaseFragment2 fragment = (ConversationListFragment) params[0];
                SystemMsg msg = (SystemMsg) params[1];
                ArgsSignature chatSignature = (ArgsSignature) params[2];
                // Opens a P2P chat with the message's accid. getContext returns null if the
                // fragment is detached.
                ChatActivity.start(fragment.getContext(), msg.getAccid(), SessionTypeEnum.P2P, 1);
                break;
            // Cases 3 and 4 only read their arguments and start nothing.
            case 3:
                CallFragment1 callFragment = (CallFragment1) params[0];
                ArgsSignature callSignature = (ArgsSignature) params[1];
                JoinPoint.StaticPart callJoinPoint = CallFragment1.uploadStaticPart;
                break;
            case 4:
                MarketingFragment marketingFragment = (MarketingFragment) params[0];
                ArgsSignature marketingSignature = (ArgsSignature) params[1];
                JoinPoint.StaticPart marketingJoinPoint = MarketingFragment.uploadUserDataPoint;
                break;
            // Every other value of kind lands here. It expects four arguments: context, title, url
            // and signature.
            default:
                Context webContext = (Context) params[0];
                String title = (String) params[1];
                String url = (String) params[2];
                ArgsSignature webSignature = (ArgsSignature) params[3];
                Intent webIntent = new Intent(webContext, WebActivity.class);
                webIntent.putExtra("title", title);
                webIntent.putExtra("url", url);
                AppUtils.startActivityAnimated(webContext, webIntent);
        }
    }
}
