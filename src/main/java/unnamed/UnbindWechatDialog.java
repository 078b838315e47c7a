/*
 * Builds the dialog for unbinding WeChat on the withdraw screen. createContentView inflates the
 * content layout and binds its five required child views into contentBinding. initView binds the
 * shared button area, labels its button and wires the close icon. initView reads contentBinding,
 * which only createContentView sets, so the content view must be created before initView runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;

public final class UnbindWechatDialog extends BaseDialog {

    public DialogContentBinding contentBinding;
    public DialogButtonBinding mainBinding;

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public UnbindWechatDialog(WithdrawWechatActivity activity) {
        super(activity);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_withdraw_unbind, null, false);
        // i holds the ID currently being looked up, so the exception can name the first view that
        // is missing. Each nested lookup runs only if the previous view was found.
        int i = R.id.img_close;
        ImageView closeImage = (ImageView) MoneyFormatter.findChildViewById(i, view);
        if (closeImage != null) {
            i = R.id.tv_label_tips;
            TextView tipsLabel = (TextView) MoneyFormatter.findChildViewById(i, view);
            if (tipsLabel != null) {
                i = R.id.tv_label_wechat;
                TextView wechatLabel = (TextView) MoneyFormatter.findChildViewById(i, view);
                if (wechatLabel != null) {
                    i = R.id.tv_wechat;
                    TextView wechatText = (TextView) MoneyFormatter.findChildViewById(i, view);
                    if (wechatText != null) {
                        i = R.id.view_bg;
                        View bgView = MoneyFormatter.findChildViewById(i, view);
                        if (bgView != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            contentBinding = new DialogContentBinding((ConstraintLayout) view, closeImage, tipsLabel, wechatLabel, wechatText, bgView,
                                    0);
                            return contentBinding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void initView(View view) {
        mainBinding = DialogButtonBinding.bind(view);
        mainBinding.button.setText("解除绑定");

        contentBinding.imgClose.setOnClickListener(new OffLineFilterClickListener(10, this));
    }
}
