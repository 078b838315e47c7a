/*
 * Shows a dialog explaining which customers are recorded in the store's customer pool. It inflates
 * a fixed layout, fills six text views with fixed text and wires the close icon to a click handler
 * built with code 3 and this dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 客户展示说明
 (顾客数据说明弹窗)
 */
public final class CustomerDescriptionDialog extends BaseDialog {
    public TextView customerOneText;
    public TextView customerTwoText;
    public TextView storeOneText;
    public TextView storeTwoText;
    public TextView marketingText;
    public TextView callText;
    public ImageView closeImg;

    public CustomerDescriptionDialog(Context context) {
        super(context);
        // Because the dialog is not cancelable, the back key and touches outside it do not dismiss
        // it.
        setCancelable(false);
    }
    public static final int NONE = 0;
    @Override
    public final View createView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so layout params on its root are not resolved
        // against a container.
        return inflater.inflate(R.layout.dialog_customer_description, null);
    }

    @Override
    public final void bindViews(View view) {
        TextView descriptionText =view.findViewById(R.id.tv_label_description);
        closeImg=view.findViewById(R.id.img_close);
        customerOneText=view.findViewById(R.id.tv_customer_one);
        customerTwoText=view.findViewById(R.id.tv_customer_two);
        storeOneText=view.findViewById(R.id.tv_store_one);
        storeTwoText=view.findViewById(R.id.tv_store_two);
        marketingText=view.findViewById(R.id.tv_marketing_des);
        callText=view.findViewById(R.id.tv_call_des);
        // The text is set in code each time bindViews runs, so it replaces any text the layout
        // defines for these views.
        customerOneText.setText("客户使用云帆产品会记录下客户的信息，存进本店的客户池中，如工牌、水牌买单、营销、点点等功能");
        customerTwoText.setText("如果支付时使用记账、现金等功能则无法记录信息成为本店客户");
        storeOneText.setText("1、支付会所：工牌、水牌、POS机");
        storeTwoText.setText("2、内网会所：工牌、水牌、POS机、会员、寄存");
        marketingText.setText("通过线上预约、订房、购买活动、购买会员的用户");
        callText.setText("在点点上互动过的用户");
        closeImg.setOnClickListener(new ClickHandler3(3, this));
    }
}
