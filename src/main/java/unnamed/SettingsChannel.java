package unnamed;

public final class SettingsChannel {
    public final BasicMessageChannel<Object> channel;

    public SettingsChannel(EngineBinder binder) {
        // Messages on "flutter/settings" use MoneyFormatter.jsonCodec; the receiving side must use
        // the same name and codec.
        this.channel = new BasicMessageChannel<>(binder, "flutter/settings", MoneyFormatter.jsonCodec);
    }
}
