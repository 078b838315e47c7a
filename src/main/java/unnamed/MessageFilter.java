/*
 * Acts as a status bar notification filter, an event observer and a value transformer for the
 * messaging SDK. The filter returns the DEFAULT policy for every message, and the observer ignores
 * its events. Only transform depends on kind.
 */
package unnamed;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageFilter implements Observer, com.netease.nimlib.r.e.a, StatusBarNotificationFilter {

    public final int kind;

    public MessageFilter(int i) {
        this.kind = i;
    }

    @Override // com.netease.nimlib.sdk.StatusBarNotificationFilter
    public final StatusBarNotificationFilter.FilterPolicy apply(IMMessage message) {
        return StatusBarNotificationFilter.FilterPolicy.DEFAULT;
    }

    @Override // com.netease.nimlib.sdk.Observer
    public final void onEvent(Object value) {
        // The event value is ignored.
    }

    @Override // com.netease.nimlib.r.e.a
    public final Object transform(Object value) {
        // Kinds 1 and 2 each pick their own conversion and cast the value to the matching input
        // type. Kind 0, like any other kind, treats the value as an IMMessage, so a wrong input
        // type throws ClassCastException.
        switch (this.kind) {
            case 1:
                return com.netease.nimlib.d.b.h.h.d((com.netease.nimlib.push.packet.b.c) value);
            case 2:
                return com.netease.nimlib.d.c.g.m.d((MsgTypeEnum) value);
            default:
                return com.netease.nimlib.session.j.f((IMMessage) value);
        }
    }
}
