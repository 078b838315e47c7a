/*
 * Dialog that offers payment channels as TextViews, plus a close button. createView inflates the
 * layout, and bindViews looks up each view and attaches its listener. Four listener classes are
 * each shared by two views and told apart by a 0 or 1 flag, while the combination-pay and
 * xmd-payed views get their own. The listener field takes PaymentType selections and is set from
 * outside this class.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

public final class PayChannelDialog extends BaseDialog {
  public ImageView closeButton;
  public TextView codePayView;
  public TextView combinationPayView;
  public TextView xmdPayedView;
  public TextView completePayView;
  public TextView bookkeepingPayView;
  public TextView waterCardPayView;
  public TextView posPayView;
  public TextView cashView;
  public TextView memberPayView;
  public ItemSelectListener<PaymentType> listener;

  public PayChannelDialog(Context context) {
    super(context);
  }

  /**
   * Puts drawable resource i above the text, and 0 clears it; bounds are set to the intrinsic size
   * because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing for a
   * drawable without bounds.
   */
  public static void setTopDrawable(TextView textView, int i) {
    Drawable drawable;
    if (i != 0) {
      Context context = textView.getContext();
      drawable = ColorResources.Loader.getDrawable(context, i);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    } else {
      drawable = null;
    }
    textView.setCompoundDrawables(null, drawable, null, null);
  }

  @Override
  public final View createView(LayoutInflater layoutInflater) {
    // Inflating with a null parent means the layout's root layout params are not applied here.
    return layoutInflater.inflate(R.layout.dialog_pay_channel1, null);
  }

  @Override
  public final void bindViews(View view) {
    // Lookups use the dialog's own findViewById rather than the view argument.
    this.closeButton = (ImageView) findViewById(R.id.img_close);
    this.memberPayView = (TextView) findViewById(R.id.tv_member_pay);
    this.codePayView = (TextView) findViewById(R.id.tv_code_pay);
    this.posPayView = (TextView) findViewById(R.id.tv_pos_pay);
    this.combinationPayView = (TextView) findViewById(R.id.tv_combination_pay);
    this.xmdPayedView = (TextView) findViewById(R.id.tv_xmd_payed);

    this.cashView = (TextView) findViewById(R.id.tv_cash);
    this.waterCardPayView = (TextView) findViewById(R.id.tv_water_card_pay);
    this.bookkeepingPayView = (TextView) findViewById(R.id.tv_bookkeeping_pay);
    this.completePayView = (TextView) findViewById(R.id.tv_complete_pay);
    // The flag tells which of a class's two views was clicked: close and cash share one class,
    // member and water card another, code and bookkeeping a third, and POS and complete the last.
    this.closeButton.setOnClickListener(
        new CloseOrCashClickListener(this, 0));

    this.memberPayView.setOnClickListener(
        new MemberOrWaterCardClickListener(
            this,
            0));
    this.codePayView.setOnClickListener(
        new CodeOrBookkeepingClickListener(this, 0));
    this.posPayView.setOnClickListener(
        new DialogButtonClickListener(this, 0));
    // Combination pay uses code 6 and xmd-payed uses code 4; the two classes take their arguments
    // in opposite order.
    this.combinationPayView.setOnClickListener(
        new SharedClickListener(this, 6));
    this.xmdPayedView.setOnClickListener(
        new ClickDispatcher3(4, this));

    this.cashView.setOnClickListener(new CloseOrCashClickListener(this, 1));
    this.waterCardPayView.setOnClickListener(new MemberOrWaterCardClickListener(this, 1));
    this.bookkeepingPayView.setOnClickListener(new CodeOrBookkeepingClickListener(this, 1));
    this.completePayView.setOnClickListener(new DialogButtonClickListener(this, 1));
  }
}
