/*
 * Wraps one value and offers it as a number or as text, each with its own fallback.
 */
package unnamed;

/**
 * The value carried by an event: a count, a text payload or any object.
 */
public final class EventData {
    public final Object data;

    public EventData(Object data) {
        this.data = data;
    }

    /**
     * The value as a number; 0 when it is not one.
     */
    public int getCount() {
        // Non-integral numbers are truncated by intValue: 2.7 gives 2.
        return data instanceof Number ? ((Number) data).intValue() : 0;
    }

    /**
     * The value as text; null when there is none.
     */
    public String getPayload() {
        return data == null ? null : data.toString();
    }

    @Override
    public String toString() {
        // Unlike getPayload, a null value becomes the text "null" here.
        return String.valueOf(data);
    }
}
