/*
 * Reads a JSON array into a Java array field or a collection field of an object being
 * deserialized. Items are collected into a list, each decoded by an item deserializer from the
 * parser's converter registry, with a generic item type resolved against the enclosing
 * parameterized type when possible. The parser context points at the field while items are read
 * and is restored afterwards. The result is set on the target object, or put into a name-keyed map
 * when there is no target.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ArrayDeserializer extends FieldDeserializer {
    /**
     * True when the field's class is a Java array; then itemType is its component class and the
     * result is built as a typed array.
     */
    public final boolean isArray;
    public final Type itemType;
    /**
     * Cached by the first deserialize call that finds none; a deserializer found for a resolved
     * type variable is used only for that call.
     */
    public JsonDeserializer itemDeserializer;

    public ArrayDeserializer(Class<?> clazz, ParamInfo param) {
        super(clazz, param);
        Class<?> fieldClass = param.fieldClass;
        if (fieldClass.isArray()) {
            itemType = fieldClass.getComponentType();
            isArray = true;
        } else {
            itemType = TypeUtils.getCollectionItemType(param.fieldType);
            isArray = false;
        }
    }

    @Override
    public final void deserialize(JsonParser parser, Object obj, Type type, HashMap fieldValues) {
        JsonLexer lexer = parser.lexer;
        // Token 8, or token 4 whose string value is empty, sets the field to null and consumes the
        // token instead of reading items.
        if (lexer.token == 8 || lexer.token == 4 && lexer.stringVal().length() == 0) {
            setValue(obj, null);
            lexer.nextToken();
            return;
        }

        JsonArray array;
        List list;
        Object collection;
        // For array fields the items go into a JsonArray that records the component type;
        // otherwise an ArrayList collects them and is itself the result.
        if (isArray) {
            array = new JsonArray();
            array.valueType = itemType;
            list = array;
            collection = list;
        } else {
            array = null;
            list = new ArrayList();
            collection = list;
        }

        JsonPath originContext = parser.context;
        ParamInfo param = this.fieldInfo;
        // The context points at this field of obj while nested values are read; it is restored
        // once all items are done.
        parser.setContext(originContext, obj, param.name);

        JsonDeserializer itemDeserializer = this.itemDeserializer;
        Type itemType = this.itemType;
        ConverterRegistry registry = parser.config;
        // Generic items are resolved only when the caller passed a parameterized type. For an item
        // type T, raw class Box<T> and type Box<String>, T matches parameter index 0, so itemType
        // becomes String.
        if (type instanceof ParameterizedType) {
            if (itemType instanceof TypeVariable) {
                TypeVariable tyepVar = (TypeVariable) itemType;
                ParameterizedType pt = (ParameterizedType) type;
                Class<?> clazz = null;
                if (pt.getRawType() instanceof Class) {
                    clazz = (Class<?>) pt.getRawType();
                }
                int paramIndex = -1;
                if (clazz != null) {
                    for (int i = 0, len = clazz.getTypeParameters().length; i < len; ++i) {
                        TypeVariable<?> var = clazz.getTypeParameters()[i];
                        if (var.getName().equals(tyepVar.getName())) {
                            paramIndex = i;
                            break;
                        }
                    }
                }
                if (paramIndex != -1) {
                    itemType = pt.getActualTypeArguments()[paramIndex];
                    // A different resolved type needs its own deserializer; it stays in the local
                    // and is not cached.
                    if (!itemType.equals(this.itemType)) {
                        itemDeserializer = registry.getConverter(itemType);
                    }
                }
            } else if (itemType instanceof ParameterizedType){
                ParameterizedType parameterizedType = (ParameterizedType) itemType;
                Type[] arguments = parameterizedType.getActualTypeArguments();
                if (arguments.length == 1 && arguments[0] instanceof TypeVariable) {
                    TypeVariable tyepVar = (TypeVariable) arguments[0];
                    ParameterizedType pt = (ParameterizedType) type;
                    Class<?> clazz = null;
                    if (pt.getRawType() instanceof Class) {
                        clazz = (Class<?>) pt.getRawType();
                    }
                    int paramIndex = -1;
                    if (clazz != null) {
                        for (int i = 0, len = clazz.getTypeParameters().length; i < len; ++i) {
                            TypeVariable<?> var = clazz.getTypeParameters()[i];
                            if (var.getName().equals(tyepVar.getName())) {
                                paramIndex = i;
                                break;
                            }
                        }
                    }

                    if (paramIndex != -1) {
                        arguments[0] = pt.getActualTypeArguments()[paramIndex];
                        Type newType = new ParameterizedTypeImpl(parameterizedType.getOwnerType(), parameterizedType.getRawType(), arguments);
                        itemType = newType;
                    }
                }
            }
        }

        if (itemDeserializer == null) {
            itemDeserializer =  registry.getConverter(itemType);
            this.itemDeserializer = itemDeserializer;
        }

        int token = lexer.token;
        if (token == 14) {
            char c = lexer.ch;
            if (c == '[') {
                lexer.pos++;
                lexer.ch = lexer.pos >= lexer.length ? '\u001a' : lexer.text.charAt(lexer.pos);
                lexer.token = 14;
            } else if (c == '{') {
                lexer.pos++;
                lexer.ch = lexer.pos >= lexer.length ? '\u001a' : lexer.text.charAt(lexer.pos);
                lexer.token = 12;
            } else if (c == '"') {
                lexer.scanString();
            } else if (c == ']') {
                lexer.pos++;
                lexer.ch = lexer.pos >= lexer.length ? '\u001a' : lexer.text.charAt(lexer.pos);
                lexer.token = 15;

            } else {
                lexer.nextToken();
            }

            int index = 0;
            for (;;) {
                // Repeated separators (token 16) are consumed without adding items.
                if (lexer.token == 16) {
                    lexer.nextToken();
                    continue;
                }
                // Token 15 closes the array; a directly following ',' is consumed here and the
                // token set to 16, so the caller sees the separator without a full lexer step.
                if (lexer.token == 15) {
                    if (lexer.ch == ',') {
                        lexer.pos++;
                        lexer.ch = lexer.pos < lexer.length
                                ? lexer.text.charAt(lexer.pos)
                                : '\u001a';
                        lexer.token = 16;
                        break;
                    } else {
                        lexer.nextToken();
                        break;
                    }
                }
                Object item = itemDeserializer.deserialize(parser, itemType, index);
                //noinspection unchecked
                list.add(item);
                // Resolve status 1 makes the parser run its list check after each added item.
                if (parser.resolveStatus == 1) {
                    parser.checkListResolve(list);
                }

                // After an item, the character following a separator is classified the same way as
                // after the opening bracket.
                if (lexer.token == 16) {
                    char c1 = lexer.ch;
                    if (c1 == '[') {
                        lexer.pos++;
                        lexer.ch = lexer.pos >= lexer.length
                                ? '\u001a'
                                : lexer.text.charAt(lexer.pos);
                        lexer.token = 14;
                    } else if (c1 == '{') {
                        lexer.pos++;
                        lexer.ch = lexer.pos >= lexer.length
                                ? '\u001a'
                                : lexer.text.charAt(lexer.pos);
                        lexer.token = 12;
                    } else if (c1 == '"') {
                        lexer.scanString();
                    } else {
                        lexer.nextToken();
                    }
                }
                ++index;
            }
        } else if (token == 12) {
            Object item = itemDeserializer.deserialize(parser, itemType, 0);
            //noinspection unchecked
            list.add(item);
        } else {
            String msg = "exepct '[', but " + JsonTokens.name(token);
            if (type != null) {
                msg += ", type : " + type;
            }
            throw new ShopRuntimeException(msg);
        }

        parser.restoreContext(originContext);


        Object valueToSet;
        if (isArray) {
            // The array uses the declared component class, not a resolved type; three items give a
            // length-3 array filled element by element.
            valueToSet = Array.newInstance((Class<?>) this.itemType, list.size());
            for (int i = 0; i < list.size(); ++i) {
                Array.set(valueToSet, i, list.get(i));
            }
            array.value = valueToSet;
        } else {
            valueToSet = list;
        }

        // With no target object the value goes into fieldValues under the field name.
        if (obj == null) {
            fieldValues.put(param.name, valueToSet);
        } else {
            setValue(obj, valueToSet);
        }
    }
}
