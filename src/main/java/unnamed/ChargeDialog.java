/*
 * Builds a non-cancelable dialog from the dialog_system_charge layout and exposes its close
 * button, text views and QR image as public fields. The constructor also captures the User that
 * LoginUserManager holds at that moment, and wires the close image to a ClickHandler2 built with
 * 16 and this dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;

public final class ChargeDialog extends WidthRatioDialog {

    public static final int INIT_FLAG = 0;
    public ImageView closeImage;
    public TextView clubNameText;
    public TextView deadlineText;
    public TextView renewTimeText;
    public ImageView qrCodeImage;
    public TextView phoneText;
    public User user;

    public ChargeDialog(Context context) {
        super(context);
        // Back presses and outside taps cannot dismiss it, so the close image is the exit this
        // class sets up.
        setCancelable(false);
        setContentView(R.layout.dialog_system_charge);
        this.closeImage = (ImageView) findViewById(R.id.img_close);
        ConstraintLayout chargeContainer = (ConstraintLayout) findViewById(R.id.cly_container_charge);
        this.clubNameText = (TextView) findViewById(R.id.tv_club_name);
        this.deadlineText = (TextView) findViewById(R.id.tv_deadline_count);
        this.renewTimeText = (TextView) findViewById(R.id.tv_renew_time);
        this.qrCodeImage = (ImageView) findViewById(R.id.img_qr_code);
        this.phoneText = (TextView) findViewById(R.id.tv_phone_num);
        this.user = LoginUserManager.getInstance().user;
        this.closeImage.setOnClickListener(new ClickHandler2(16, this));
    }
}
