/*
 * Turns a JSON object into a new bean instance. The constructor maps each property name found by
 * ParamInfo to a reader for that field; arrays and collections get an ArrayDeserializer.
 * deserialize then creates the bean, reads keys one at a time and hands each value to the reader
 * for its key. While the fields are read, the parser's path context points at the bean, and
 * afterwards it is put back.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;

/**
 * Reads a JSON object into a new instance of a bean class through its setters and public fields.
 * Unknown keys are read and dropped when IgnoreNotMatch is on.
 */
public class BeanConverter implements JsonDeserializer {
    public final ConverterRegistry registry;
    public final Class<?> beanClass;
    public final Type beanType;
    public final HashMap<String, FieldDeserializer> fieldDeserializers = new HashMap<>();

    public BeanConverter(ConverterRegistry registry, Class<?> beanClass, Type beanType) {
        this.registry = registry;
        this.beanClass = beanClass;
        this.beanType = beanType;
        for (ParamInfo info : ParamInfo.listProperties(beanClass, false)) {
            boolean many = info.fieldClass.isArray() || Collection.class.isAssignableFrom(info.fieldClass);
            fieldDeserializers.put(info.name, many ? new ArrayDeserializer(beanClass, info) : new FieldDeserializer(beanClass, info));
        }
    }

    public FieldDeserializer getFieldDeserializer(String key) {
        return fieldDeserializers.get(key);
    }

    @Override
    public <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        JsonLexer lexer = parser.lexer;
        if (lexer.token == 8) {
            lexer.nextToken(16);
            return null;
        }
        if (lexer.token != 12) {
            throw new ShopRuntimeException("syntax error, expect {, actual " + JsonTokens.name(lexer.token) + ", " + beanClass.getName());
        }
        Object bean;
        try {
            // The class needs a no-argument constructor, which may be private because of
            // setAccessible; a missing or throwing constructor surfaces as a ShopRuntimeException
            // with the cause attached.
            Constructor<?> constructor = beanClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (Exception e) {
            throw new ShopRuntimeException("create instance error, class " + beanClass.getName(), e);
        }
        JsonPath parent = parser.context;
        // Nested values read in the loop are placed under this bean in the path; the finally block
        // restores the parent even when a field fails.
        parser.setContext(parent, bean, fieldName);
        try {
            while (true) {
                String key = lexer.scanSymbol(parser.symbolTable);
                // A null key followed by token 13 ends the object, which also covers an empty
                // object; any other null key just continues the scan.
                if (key == null) {
                    if (lexer.token == 13) {
                        lexer.nextToken(16);
                        break;
                    }
                    continue;
                }
                FieldDeserializer fieldDeserializer = getFieldDeserializer(key);
                if (fieldDeserializer != null) {
                    // The bean's own type, not the field's, is passed on to the field reader.
                    fieldDeserializer.deserialize(parser, bean, type, null);
                } else if ((parser.features & ParserFeature.IgnoreNotMatch.mask) != 0) {
                    // With IgnoreNotMatch the unknown key's value is still parsed, so the lexer
                    // moves past it, and the result is dropped.
                    parser.parse(key);
                } else {
                    throw new ShopRuntimeException("setter not found, class " + beanClass.getName() + ", property " + key);
                }
                if (lexer.token == 13) {
                    lexer.nextToken(16);
                    break;
                }
            }
        } finally {
            parser.restoreContext(parent);
        }
        return (T) bean;
    }
}
