/*
 * A dialog that shows a success icon and a message set through setContent. Back presses and
 * outside touches do not cancel it, and its close icon carries a ClickHandler5 of type 1 bound to
 * the dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

public final class OperateSuccessDialog extends WidthRatioDialog {
  public final TextView contentText;
  public final ImageView successIcon;

  public OperateSuccessDialog(Context context) {
    super(context);
    setCancelable(false);
    setContentView(R.layout.dialog_operate_success);
    this.successIcon = (ImageView) findViewById(R.id.img_success);
    this.contentText = (TextView) findViewById(R.id.tv_content);
    ((ImageView) findViewById(R.id.img_close)).setOnClickListener(new ClickHandler5(1, this));
  }

  public final void setContent(String content) {
    this.contentText.setText(content);
  }
}
