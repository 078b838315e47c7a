/*
 * Message holder that hands the unsupported-message holder to BaseMessageHolder and overrides
 * bindMessage and clearMessage with empty bodies.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class ImMessageSubscriber extends BaseMessageHolder {

    public ImMessageSubscriber(UnsupportedMessageHolder unsupportedMessageHolder) {
        super(unsupportedMessageHolder);
    }

    @Override
    public final void clearMessage(IMMessage imMessage) {
    }

    @Override
    public final void bindMessage(IMMessage imMessage) {
    }

}
