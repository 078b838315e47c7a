/*
 * Focus listener for a platform view. On gaining focus, it sends viewFocused with the view's id
 * over the views channel. On losing focus, it passes the view id to b on the controller's f, if f
 * is set.
 */
package unnamed;

import android.view.View;

public final class PlatformViewFocusListener implements View.OnFocusChangeListener {
    public final io.flutter.plugin.platform.b$a viewOwner;

    public final ViewsChannel.ViewRequest viewInfo;

    public PlatformViewFocusListener(io.flutter.plugin.platform.b$a owner, ViewsChannel.ViewRequest info) {
        this.viewOwner = owner;
        this.viewInfo = info;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        io.flutter.plugin.platform.b controller = this.viewOwner.this$0;
        ViewsChannel.ViewRequest info = this.viewInfo;
        if (hasFocus) {
            ViewsChannel messenger = controller.g;
            int viewId = info.viewId;
            MethodChannel channel = messenger.channel;
            // With no channel, a focus gain sends nothing at all.
            if (channel != null) {
                channel.invokeMethod("viewFocused", Integer.valueOf(viewId), null);
                return;
            }
            return;
        }
        io.flutter.plugin.editing.d textInput = controller.f;
        if (textInput != null) {
            textInput.b(info.viewId);
        }
    }
}
