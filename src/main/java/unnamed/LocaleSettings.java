package unnamed;

import java.util.Locale;

public final class LocaleSettings {
    public final ImageLoader settings;
    public final Locale locale;

    public LocaleSettings(Builder builder) {
        // Builder fields left null fall back to ImageLoader.EMPTY and the device locale at
        // construction time.
        this.settings = builder.settings == null ? ImageLoader.EMPTY : builder.settings;
        this.locale = builder.locale == null ? Locale.getDefault() : builder.locale;
    }

	public static final class Builder {
		public ImageLoader settings;
		public Locale locale;
    }
}
