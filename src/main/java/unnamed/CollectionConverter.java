/*
 * Deserializer that picks a concrete collection for the declared type and lets the parser fill it
 * with items of the element type. A null token gives null. Otherwise the raw class chooses an
 * ArrayList, a LinkedHashSet, a TreeSet, a HashSet, an instance from the class's own no-argument
 * constructor, or an ArrayList as the last resort.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Lists and sets, each item read as the collection's element type.
 */
public final class CollectionConverter implements JsonDeserializer {
    public static final CollectionConverter INSTANCE = new CollectionConverter();

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        // This token code ends the read at once: the lexer is advanced past it and no collection
        // is built.
        if (parser.lexer.token == 8) {
            parser.lexer.nextToken(16);
            return null;
        }
        Class<?> cls = TypeUtils.getRawClass(type);
        Collection collection;
        // isAssignableFrom asks whether an ArrayList fits the declared class, so List, Collection,
        // Iterable and ArrayList all get an ArrayList. Checking this first keeps Collection from
        // landing in the set branches.
        if (cls.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet();
        } else if (cls == SortedSet.class || cls.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet();
        } else if (cls == Set.class || cls.isAssignableFrom(HashSet.class)) {
            collection = new HashSet();
        } else if (!cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
            try {
                collection = (Collection) cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new ShopRuntimeException("create collection error, " + cls, e);
            }
        } else {
            // Interfaces and abstract types that none of the checks above matched fall back to an
            // ArrayList.
            collection = new ArrayList();
        }
        // The element type comes from the generic type, e.g. String for List<String>. A raw type
        // leaves that choice to TypeUtils.
        parser.parseArray(TypeUtils.getCollectionItemType(type), collection, fieldName);
        return (T) collection;
    }
}
