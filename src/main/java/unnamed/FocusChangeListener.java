/*
 * When a platform view gains focus, sends "viewFocused" with that view's id over the views method
 * channel; losing focus sends nothing.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final io.flutter.plugin.platform.b$a host;
    public final ViewsChannel.ViewRequest viewInfo;

    public FocusChangeListener(io.flutter.plugin.platform.b$a host, ViewsChannel.ViewRequest viewInfo) {
        this.host = host;
        this.viewInfo = viewInfo;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        io.flutter.plugin.platform.b$a handler = this.host;
        if (hasFocus) {
            ViewsChannel viewsChannel = handler.this$0.g;
            int viewId = viewInfo.viewId;
            MethodChannel channel = viewsChannel.channel;
            // A null channel drops the event silently, so focus gained while no channel is set is
            // never reported.
            if (channel != null) {
                channel.invokeMethod("viewFocused", viewId, null);
            }
        } else {
            handler.getClass();
        }
    }
}
