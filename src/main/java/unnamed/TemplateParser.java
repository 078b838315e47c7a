/*
 * Lazily creates one shared instance and uses its Gson to map the payload JSON onto
 * PayloadTemplate fields.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Reads a push payload (JSON text) into a PayloadTemplate.
 */
public final class TemplateParser {
    public static TemplateParser instance;
    public final Gson gson = new Gson();

    /**
     * synchronized, so two first callers cannot create two instances.
     */
    public static synchronized TemplateParser getInstance() {
        if (instance == null) {
            instance = new TemplateParser();
        }
        return instance;
    }

    public static PayloadTemplate parse(String payload) {
        return getInstance().gson.fromJson(payload, PayloadTemplate.class);
    }
}
