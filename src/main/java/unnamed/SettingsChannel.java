/*
 * Opens the "flutter/settings" message channel on the given binder, using the shared JSON codec.
 */
package unnamed;

public final class SettingsChannel {
    public final MessageChannel<Object> channel;

    public SettingsChannel(MessageChannel2 binder) {
        this.channel = new MessageChannel<>(binder, "flutter/settings", MoneyFormatter.jsonCodec);
    }
}
