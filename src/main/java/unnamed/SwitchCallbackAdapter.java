/*
 * Adapts a RouterMessages reply to MessageChannel.ReplyCallback: reply forwards to onResult2,
 * which answers the wrapped callback with null.
 */
package unnamed;

public final class SwitchCallbackAdapter
    implements MessageChannel.ReplyCallback, RouterMessages.FlutterRouterApi.Reply
{

    public final int type;
    public final RouterMessages.FlutterRouterApi.Reply callback;

    public SwitchCallbackAdapter(RouterMessages.FlutterRouterApi.Reply reply, int type)
    {
        this.type = type;
        callback = reply;
    }

    @Override
    public final void reply(Object obj)
    {
        onResult2(obj);
    }

    @Override
    public final void onResult2(Object obj)
    {
        // For every type value, including 0, the wrapped callback receives null; the incoming obj
        // is never passed on.
        switch (type)
        {
        default:
            callback.reply(null);
            return;

        case 0:
            break;
        }
        callback.reply(null);
    }
}
