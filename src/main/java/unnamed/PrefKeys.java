/*
 * Wraps the app's private shop_share preference file and decodes the saved login names from it;
 * everything goes through the static context, which must be assigned before any call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's shared preferences: the context the login store reads its files with, and the login
 * names saved under "user_list" (a JSON array).
 */
public final class PrefKeys {
    public static Context context;

    public static SharedPreferences getPreferences() {
        return context.getSharedPreferences("shop_share", Context.MODE_PRIVATE);
    }

    /** The saved login names in saved order; empty when none or unreadable. */
    public static ArrayList<String> getUserList() {
        ArrayList<String> names = new ArrayList<>();
        try {
            // A missing key reads as an empty JSON array, giving an empty list rather than an
            // error.
            JSONArray array = new JSONArray(getPreferences().getString("user_list", "[]"));
            for (int i = 0; i < array.length(); i++) {
                names.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A parse failure is logged at INFO and the method still returns normally.
            Logger2.log(Log.INFO, "PrefKeys", "user_list unreadable: " + e.getMessage());
        }
        return names;
    }
}
