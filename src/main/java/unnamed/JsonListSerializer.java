/*
 * Writes a java.util.List as a JSON array through the context's writer. A null list becomes "[]"
 * or null, depending on WriteNullListAsEmpty, and an empty list becomes "[]". Unless
 * circular-reference detection is disabled, the list is registered in an identity map, and any
 * element already in that map is written as a reference rather than serialized again. PrettyFormat
 * selects an indented path that hands every element to a registry serializer. Otherwise a compact
 * path writes brackets and commas straight into the writer's buffer and writes Integer, Long and
 * String elements itself. The finally block restores the caller's reference context.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.IdentityHashMap;
import java.util.List;

/**
 *
 * An implementation of the {@link JsonSerializer} for List types.
 *
 */
public final class JsonListSerializer implements JsonSerializer {

    @Override
    public void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
        // The WriteClassName flag decides both whether the element type is looked up and whether
        // longs get an 'L' suffix.
        boolean isEnabled = (context.writer.features & SerializerFeature.WriteClassName.mask) != 0;
        // Null when WriteClassName is off; element serializers then receive no element type.
        Type elementType = isEnabled ? TypeUtils.getCollectionItemType(fieldType) : null;

        if (object == null) {
            if ((context.writer.features & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
                context.writer.write("[]");
            } else {
                context.writer.writeNull();
            }

            return;
        }

        List list = (List) object;
        int size = list.size();

        if (size == 0) {
            // Empty lists are written directly, so no reference context is created for them.
            context.writer.writeRaw("[]");

            return;
        }

        // Saved so the finally block can hand the context back to the enclosing value.
        ReferenceContext previousContext = context.referenceContext;

        if ((context.writer.features & SerializerFeature.DisableCircularReferenceDetect.mask) == 0) {
            // The list gets a context chained to its parent's and is stored in an IdentityHashMap.
            // Lookups therefore match the same object, not an equal one.
            context.referenceContext = new ReferenceContext(previousContext, object, fieldName, 0);

            // Created on first need and shared with nested writes through the context.
            if (context.references == null) {
                context.references = new IdentityHashMap<Object, ReferenceContext>();
            }

            context.references.put(object, context.referenceContext);
        }

        try {
            boolean useModernFormat = (context.writer.features & SerializerFeature.PrettyFormat.mask) != 0;
            SerializerRegistry registry = context.serializers;

            if (useModernFormat) {
                context.writer.write('[');
                // Elements are indented one level deeper; the decrement before the closing bracket
                // puts "]" back at the list's own level.
                context.indent++;

                for (int i = 0; i < size; i++) {
                    Object o = list.get(i);

                    if (i != 0) {
                        context.writer.write(',');
                    }

                    context.newline();

                    if (o == null) {
                        context.writer.writeNull();
                    } else {
                        // An element already in the map is written as a reference. When detection
                        // is off and no map was ever created, every element is serialized in full.
                        if (context.references != null && context.references.containsKey(o)) {
                            context.writeReference(o);
                        } else {
                            JsonSerializer serializer = registry.getSerializer(o.getClass());
                            // Each element is written under a new context built from the same
                            // arguments as the list's own context.
                            context.referenceContext = new ReferenceContext(previousContext, object, fieldName, 0);
                            // The element's index serves as its field name.
                            serializer.write(context, o, i, elementType);
                        }
                    }
                }

                context.indent--;
                context.newline();
                context.writer.write(']');
            } else {
                // characters go straight into the writer's buffer, which is flushed or grown when full
                int newCount = context.writer.count + 1;
                // When the next character would pass the buffer's end, the buffer grows if there
                // is no underlying Writer. Otherwise it is flushed and newCount becomes 1, so
                // count is 1 after the bracket is stored.
                Writer out = context.writer.out;
                if (newCount > context.writer.buf.length) {
                    if (out == null) {
                        context.writer.expandCapacity(newCount);
                    } else {
                        context.writer.flush();
                        newCount = 1;
                    }
                }
                context.writer.buf[context.writer.count] = '[';
                context.writer.count = newCount;

                for (int i = 0; i < list.size(); i++) {
                    Object o = list.get(i);

                    // A comma goes before every element except the first, giving [a,b,c].
                    if (i != 0) {
                        newCount = context.writer.count + 1;
                        if (newCount > context.writer.buf.length) {
                            if (out == null) {
                                context.writer.expandCapacity(newCount);
                            } else {
                                context.writer.flush();
                                newCount = 1;
                            }
                        }
                        context.writer.buf[context.writer.count] = ',';
                        context.writer.count = newCount;
                    }

                    if (o == null) {
                        // Null elements are written as null whatever features are set, unlike a
                        // null list.
                        context.writer.writeRaw("null");
                    } else {
                        Class valueClass = o.getClass();

                        // Integer, Long and String elements are written inline, with no registry
                        // lookup and no reference check.
                        if (valueClass == Integer.class) {
                            context.writer.writeInt((Integer) o);
                        } else if (valueClass == Long.class) {
                            long longValue = (Long) o;

                            // Example: with WriteClassName on, the value 5 becomes 5L; with it
                            // off, just 5.
                            if (isEnabled) {
                                context.writer.writeLong(longValue);
                                context.writer.write('L');
                            } else {
                                context.writer.writeLong(longValue);
                            }
                        } else if (valueClass == String.class) {
                            String string = (String) o;

                            // UseSingleQuotes chooses between single- and double-quoted output for
                            // strings.
                            if ((context.writer.features & SerializerFeature.UseSingleQuotes.mask) != 0) {
                                context.writer.writeSingleQuoted(string);
                            } else {
                                context.writer.writeQuoted(string, '\0', true);
                            }
                        } else {
                            // On this path the element context is rebuilt only when detection is
                            // enabled; the pretty path rebuilds it regardless.
                            if ((context.writer.features & SerializerFeature.DisableCircularReferenceDetect.mask) == 0) {
                                context.referenceContext = new ReferenceContext(previousContext, object, fieldName, 0);
                            }

                            if (context.references != null && context.references.containsKey(o)) {
                                context.writeReference(o);
                            } else {
                                JsonSerializer serializer = registry.getSerializer(o.getClass());
                                serializer.write(context, o, i, elementType);
                            }
                        }
                    }
                }

                // The closing bracket uses the same grow-or-flush rule as the opening one.
                newCount = context.writer.count + 1;
                if (newCount > context.writer.buf.length) {
                    if (out == null) {
                        context.writer.expandCapacity(newCount);
                    } else {
                        context.writer.flush();
                        newCount = 1;
                    }
                }
                context.writer.buf[context.writer.count] = ']';
                context.writer.count = newCount;
            }
        } finally {
            // Runs even if an element serializer throws, so the caller continues under its own
            // context.
            context.referenceContext = previousContext;
        }
    }
}
