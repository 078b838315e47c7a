/*
 * Serializes and deserializes Date and Calendar values through one shared INSTANCE. write checks
 * for null, then Calendar, and treats any other object as a Date. deserialize turns the parsed
 * value into epoch milliseconds. It builds a Calendar when the target type's raw class is
 * Calendar, and a Date otherwise.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates are written as epoch milliseconds and read from milliseconds or "yyyy-MM-dd HH:mm:ss" text.
 */
public final class DateConverter implements JsonSerializer, JsonDeserializer {
    public static final DateConverter INSTANCE = new DateConverter();

    @Override
    public final void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
        if (object == null) {
            context.writer.writeNull();
        } else if (object instanceof Calendar) {
            context.writer.writeLong(((Calendar) object).getTimeInMillis());
        } else {
            // Any object that is not a Calendar is cast to Date, so a value of another type throws
            // ClassCastException here.
            context.writer.writeLong(((Date) object).getTime());
        }
    }

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        Object value = parser.parse(fieldName);
        if (value == null) {
            return null;
        }
        long millis;
        if (value instanceof Number) {
            millis = ((Number) value).longValue();
        } else {
            // Text is first tried as a number, so "86400000" is read as milliseconds and never
            // reaches the date pattern.
            String text = value.toString();
            try {
                millis = Long.parseLong(text);
            } catch (NumberFormatException notNumber) {
                // A fresh formatter is made for each call, using JsonBase's default pattern,
                // locale and zone. Text that fails to parse ends in ShopRuntimeException, which
                // carries the text and the parse error.
                SimpleDateFormat format = new SimpleDateFormat(JsonBase.DEFAULT_DATE_FORMAT, JsonBase.DEFAULT_LOCALE);
                format.setTimeZone(JsonBase.DEFAULT_TIME_ZONE);
                try {
                    millis = format.parse(text).getTime();
                } catch (ParseException e) {
                    throw new ShopRuntimeException("parse date error, " + text, e);
                }
            }
        }
        if (TypeUtils.getRawClass(type) == Calendar.class) {
            // The Calendar is built with JsonBase's default zone and locale, not the device
            // defaults.
            Calendar calendar = Calendar.getInstance(JsonBase.DEFAULT_TIME_ZONE, JsonBase.DEFAULT_LOCALE);
            calendar.setTimeInMillis(millis);
            return (T) calendar;
        }
        return (T) new Date(millis);
    }
}
