/*
 * Callbacks that a payment order screen implements to receive the order, its payment details, list
 * data, a QR code bitmap, status text and outcome states such as success, failure, refund and
 * cancellation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.garvono.shop.share.bean.order.PayOrderInfo;

import java.util.List;

public interface PayOrderView extends BaseView
{
	void hideProgress();

	void setActionEnabled( boolean enabled );

	void showOrder( PayOrderInfo payOrderInfo );

	void showPaymentDetail( PaymentType paymentType );

	void showList( List<Object> list );

	void showFailure();

	void showQrCode( Bitmap bitmap );

	void showStatus( String str );

	void showProgress();

	void showConfirm();

	void showEmpty();

	void showMessage( String str );

	void showSuccess();

	void showRefund();

	void showRefundResult();

	void showCancelled();
}
