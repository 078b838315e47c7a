/*
 * Handles clicks in the chat screen, choosing its behavior by the action code fixed at
 * construction. Action 0 sends a reception request for the presenter's user when the customer
 * status is 2, showing loading while it runs. Any other action, for users not blacklisted, fills a
 * lazily created club card dialog from the logged-in user's club info and shows it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.im.chat.ChatActivity;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.RequestBody;

public final class ChatClickListener3 implements View.OnClickListener {
    /**
     * 0 selects the reception request; every other value opens the club card.
     */
    public final int action;
    public final ChatActivity activity;

    public ChatClickListener3(ChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                if (activity.customerStatus == 2) {
                    ChatPresenter presenter = (ChatPresenter) activity.presenter;
                    ((ChatView) presenter.view).showLoading();
                    // The request body carries only the presenter's user id; ChatRequestObserver
                    // receives the response together with the presenter.
                    HashMap map = new HashMap<>();
                    map.put("id", presenter.userId);
                    RequestBody body = HttpParamUtil.createBody(map);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).applyConsumerReception(body);
                    HttpEngine.getInstance().request(request, new ChatRequestObserver(presenter));
                }
                break;
            }
            default: {
                ChatPresenter chatPresenter = (ChatPresenter) activity.presenter;
                boolean checkBlacklisted = chatPresenter.checkBlacklisted();
                if (!checkBlacklisted) {
                    // The dialog is created once and reused by later clicks on the same activity.
                    if (activity.chatHelper == null) {
                        activity.chatHelper = new ClubCardDialog(activity);
                    }
                    ClubInfo clubInfo = LoginUserManager.getInstance().clubInfo;
                    // Without club info the dialog is still shown, keeping whatever it displayed
                    // before.
                    if (clubInfo != null) {
                        ClubCardDialog dialog = activity.chatHelper;
                        String clubLogo = clubInfo.getClubLogo();
                        ClubCardBinding logoBinding = dialog.binding;
                        // Each view is set only when the dialog's binding exists.
                        if (logoBinding != null) {
                            ImageLoader2 loader = ImageLoader2.getInstance();
                            ImageView logoView = (ImageView) logoBinding.logoView;
                            loader.loadImageInto(dialog.context, 0, logoView, clubLogo);
                        }
                        String clubName = clubInfo.getClubName();
                        ClubCardBinding binding = dialog.binding;
                        if (binding != null) {
                            binding.nameView.setText(clubName);
                        }
                        String address = clubInfo.getAddress();
                        if (binding != null) {
                            binding.addressView.setText(address);
                        }
                        double laty = clubInfo.getLaty();
                        double lngx = clubInfo.getLngx();
                        if (binding != null) {
                            // Locale.US keeps '.' as the decimal separator in any locale;
                            // longitude comes first, with six decimals, e.g.
                            // "113.250000,23.130000".
                            String mapUrl = MapUrls.staticMapUrl(864, 660,
                                    String.format(Locale.US, "%f,%f", Double.valueOf(lngx), Double.valueOf(laty)));
                            ImageLoader2.getInstance().loadImage((ImageView) binding.mapView, mapUrl, 0);
                        }
                    }
                    ClubCardDialog dialog = activity.chatHelper;
                    // Action 2 is forwarded to ChatActionClickListener after the dialog is
                    // dismissed.
                    ChatActionClickListener listener = new ChatActionClickListener(activity, 2);
                    ClubCardBinding binding = dialog.binding;
                    if (binding != null) {
                        // A new listener replaces the previous one on each show, so the button
                        // always forwards to a fresh listener.
                        binding.actionView.setOnClickListener(clickedView -> {
                            dialog.dismiss();
                            listener.onClick(clickedView);
                        });
                    }
                    activity.chatHelper.show();
                }
            }
        }
    }
}
