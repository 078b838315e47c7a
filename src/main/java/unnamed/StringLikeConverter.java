/*
 * Serializer and deserializer that store each value as one JSON string. handles tells callers
 * which classes are covered, and write picks a string form per type. deserialize parses the next
 * JSON value, turns it into text and rebuilds an object of the requested raw class, falling back
 * to the text itself. Parse failures are wrapped in ShopRuntimeException with the text that
 * failed.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Types written as one JSON string and read back from it: characters, UUID, URI, URL, locale,
 * time zone, currency, charset, pattern, class, date format and android.net.Uri.
 */
public final class StringLikeConverter implements JsonSerializer, JsonDeserializer {
    /**
     * Shared instance; the class holds no state.
     */
    public static final StringLikeConverter INSTANCE = new StringLikeConverter();

    /**
     * TimeZone and Charset are matched by assignability because their runtime classes are
     * subclasses. android.net.Uri is matched by name prefix, which also covers its nested classes
     * such as Uri$StringUri.
     */
    public static boolean handles(Class<?> cls) {
        return cls == Character.class || cls == UUID.class || cls == URI.class || cls == URL.class
                || cls == Locale.class || TimeZone.class.isAssignableFrom(cls) || cls == Currency.class
                || Charset.class.isAssignableFrom(cls) || cls == Pattern.class || cls == Class.class
                || cls == SimpleDateFormat.class || cls == StackTraceElement.class
                || cls.getName().startsWith("android.net.Uri");
    }

    @Override
    public final void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
        if (object == null) {
            context.writer.writeNull();
        } else if (object instanceof Class) {
            context.writer.writeString(((Class) object).getName());
        } else if (object instanceof TimeZone) {
            context.writer.writeString(((TimeZone) object).getID());
        } else if (object instanceof SimpleDateFormat) {
            context.writer.writeString(((SimpleDateFormat) object).toPattern());
        } else {
            // Everything else relies on toString; for example, a UUID prints the same form
            // UUID.fromString parses.
            context.writer.writeString(object.toString());
        }
    }

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        Object value = parser.parse(fieldName);
        // JSON null becomes Java null before any type check.
        if (value == null) {
            return null;
        }
        // Non-string JSON values go through toString, so a number 42 read as a Character gives
        // '4'.
        String text = value.toString();
        Class<?> cls = TypeUtils.getRawClass(type);
        try {
            if (cls == char.class || cls == Character.class) {
                // Empty text gives '\0'; longer text keeps only its first character.
                return (T) (Character) (text.length() == 0 ? '\0' : text.charAt(0));
            } else if (cls == UUID.class) {
                return (T) UUID.fromString(text);
            } else if (cls == URI.class) {
                return (T) URI.create(text);
            } else if (cls == URL.class) {
                return (T) new URL(text);
            } else if (cls == Locale.class) {
                // Replacing underscores turns Locale.toString output such as zh_CN into the tag
                // zh-CN, which forLanguageTag accepts.
                return (T) Locale.forLanguageTag(text.replace('_', '-'));
            } else if (cls == TimeZone.class) {
                // Only the exact TimeZone class reaches this branch; getTimeZone returns GMT for
                // an unknown ID instead of throwing.
                return (T) TimeZone.getTimeZone(text);
            } else if (cls == Currency.class) {
                return (T) Currency.getInstance(text);
            } else if (cls == Charset.class) {
                return (T) Charset.forName(text);
            } else if (cls == Pattern.class) {
                return (T) Pattern.compile(text);
            } else if (cls == Class.class) {
                return (T) TypeUtils.loadClass(text);
            } else if (cls == SimpleDateFormat.class) {
                return (T) new SimpleDateFormat(text);
            } else if (cls.getName().equals("android.net.Uri")) {
                return (T) android.net.Uri.parse(text);
            }
        } catch (MalformedURLException | IllegalArgumentException e) {
            throw new ShopRuntimeException("create instance error, " + text, e);
        }
        // Any class without a branch above, String included, gets the text itself.
        return (T) text;
    }
}
