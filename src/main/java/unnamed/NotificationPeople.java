/*
 * Converts Person objects to URI strings and merges two URI lists.
 */
package unnamed;

import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The people of a notification as URIs, for the systems that take no Person objects.
 */
public final class NotificationPeople {

    public static List<String> toUris(List<Person> persons) {
        if (persons == null) {
            return null;
        }
        // The list is sized to the input; each person adds one entry, in order.
        ArrayList<String> uris = new ArrayList<>(persons.size());
        for (Person person : persons) {
            uris.add(person.resolveToLegacyUri());
        }
        return uris;
    }

    /**
     * Both lists in order, each URI once; null when both are null.
     */
    public static List<String> merge(List<String> first, List<String> second) {
        // When one side is null, the other list itself is returned, not a copy, and it keeps any
        // duplicates it has.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // The set keeps first-seen order: [a, b] merged with [b, c] gives [a, b, c].
        LinkedHashSet<String> all = new LinkedHashSet<>(first);
        all.addAll(second);
        return new ArrayList<>(all);
    }
}
