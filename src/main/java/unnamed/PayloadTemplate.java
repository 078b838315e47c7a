/*
 * A plain holder whose only field is set and read directly.
 */
package unnamed;

/**
 * The push payload handed to a screen as the "payload" extra: its template name says what the push
 * is about.
 */
public final class PayloadTemplate {
    public String templateName;
}
