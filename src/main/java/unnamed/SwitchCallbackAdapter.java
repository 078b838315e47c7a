package unnamed;

public final class SwitchCallbackAdapter
    implements MessageChannel.ReplyCallback
{

    public final int type;
    public final ChannelBridge.Handler.Reply callback;

    public SwitchCallbackAdapter(ChannelBridge.Handler.Reply reply, int type)
    {
        this.type = type;
        callback = reply;
    }

    @Override
    public final void onResult2(Object obj)
    {
        // Every type replies null, so the reply callback always gets null.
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
