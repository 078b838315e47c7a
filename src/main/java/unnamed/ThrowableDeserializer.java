/*
 * Rebuilds a Throwable from a JSON object while parsing. Each key is read in turn: @type picks the
 * exception class, message and cause become constructor arguments, stackTrace is parsed as
 * StackTraceElement[], and any other key is collected in a map. Once the object ends, the
 * exception is built through the richest public constructor found. Its stack trace is then set,
 * and the extra values go to field deserializers of a BeanConverter for that class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ThrowableDeserializer extends BeanConverter {

    public ThrowableDeserializer(ConverterRegistry registry, Class<?> clazz) throws NoSuchMethodException {
        super(registry, clazz, clazz);
    }

    @Override
    public <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        String msg;
        Class<?> exClass;
        JsonLexer lexer = parser.lexer;
        // On token 8 the lexer advances one token and null is returned without reading an object.
        if (lexer.token == 8) {
            lexer.nextToken();
            return null;
        } else if (parser.resolveStatus == 2) {
            parser.resolveStatus = 0;
        } else {
            if (lexer.token != 12) {
                throw new ShopRuntimeException("syntax error");
            }
        }
        // The requested type becomes the default class only when it is a Throwable subclass; any
        // other type leaves exClass null unless @type sets it.
        if (type instanceof Class && Throwable.class.isAssignableFrom((Class<?>) type)) {
            exClass = (Class<?>) type;
        } else {
            exClass = null;
        }
        msg = null;
        Throwable cause = null;
        StackTraceElement[] stackTrace = null;
        Map<String, Object> otherValues = null;
        ConverterRegistry config;
        while (true) {
            String key = lexer.scanSymbol(parser.symbolTable);
            config = parser.config;
            // For a null key, token 13 ends the object and token 16 reads the next key. Any other
            // token falls through, and the value is stored in otherValues under a null key.
            if (key == null) {
                if (lexer.token == 13) {
                    lexer.nextToken(16);
                    break;
                }
                if (lexer.token == 16) {
                    continue;
                }
            }
            lexer.skipWhitespace();
            if ("@type".equals(key)) {
                if (lexer.token == 4) {
                    String typeName = lexer.stringVal();
                    Class<?> loadedClass = TypeUtils.loadClass(typeName);
                    // A name that loads to a non-Throwable class is rejected. A name that fails to
                    // load sets exClass to null, so a plain Exception is built.
                    if (loadedClass != null && !Throwable.class.isAssignableFrom(loadedClass)) {
                        throw new ShopRuntimeException("type not match, not Throwable. " + typeName);
                    }
                    exClass = loadedClass;
                    lexer.nextToken(16);
                } else {
                    throw new ShopRuntimeException("syntax error");
                }
            } else if ("message".equals(key)) {
                if (lexer.token == 8) {
                    msg = null;
                } else if (lexer.token == 4) {
                    msg = lexer.stringVal();
                } else {
                    throw new ShopRuntimeException("syntax error");
                }
                lexer.nextToken();
            } else if ("cause".equals(key)) {
                // Recurses with a null type, so the cause's class comes only from its own @type
                // key, or defaults to Exception.
                cause = (Throwable) deserialize(parser, null, "cause");
            } else if ("stackTrace".equals(key)) {
                stackTrace = (StackTraceElement[]) parser.parseObject(StackTraceElement[].class, null);
            } else {
                if (otherValues == null) {
                    otherValues = new HashMap<>();
                }
                otherValues.put(key, parser.parse(null));
            }
            // After each value, token 13 ends the object; otherwise the loop reads the next key.
            if (lexer.token == 13) {
                lexer.nextToken(16);
                break;
            }
        }
        Throwable throwable = null;
        if (exClass == null) {
            throwable = new Exception(msg, cause);
        } else {
            try {
                Constructor<?> defaultConstructor = null;
                Constructor<?> constructor = null;
                Constructor<?> messageConstructor = null;
                // If several constructors share a shape, the last one in getConstructors order is
                // kept.
                for (Constructor<?> candidate : exClass.getConstructors()) {
                    if (candidate.getParameterTypes().length == 0) {
                        defaultConstructor = candidate;
                    } else if (candidate.getParameterTypes().length == 1 && candidate.getParameterTypes()[0] == String.class) {
                        constructor = candidate;
                    } else if (candidate.getParameterTypes().length == 2) {
                        if (candidate.getParameterTypes()[0] == String.class && candidate.getParameterTypes()[1] == Throwable.class) {
                            messageConstructor = candidate;
                        }
                    }
                }
                // Preference is (String, Throwable), then (String), then no-arg. For example, a
                // class with only (String) gets the message but loses the cause.
                if (messageConstructor != null) {
                    throwable = (Throwable) messageConstructor.newInstance(msg, cause);
                } else if (constructor != null) {
                    throwable = (Throwable) constructor.newInstance(msg);
                } else if (defaultConstructor != null) {
                    throwable = (Throwable) defaultConstructor.newInstance(new Object[0]);
                }
                // Reached when none of the three constructor shapes exists; a plain Exception with
                // the message and cause is built instead.
                if (throwable == null) {
                    throwable = new Exception(msg, cause);
                }
            } catch (Exception e) {
                throw new ShopRuntimeException("create instance error", e);
            }
        }
        if (stackTrace != null) {
            throwable.setStackTrace(stackTrace);
        }
        if (otherValues != null) {
            BeanConverter exDerializer;
            if (exClass != null) {
                // Extra keys are applied only through a BeanConverter: this one when the class is
                // its own bean class, otherwise the one the registry returns. With no class or a
                // non-bean converter, the keys are dropped.
                if (exClass == beanClass) {
                    exDerializer = this;
                } else {
                    JsonDeserializer deserializer = config.getConverter(exClass);
                    if (deserializer instanceof BeanConverter) {
                        exDerializer = (BeanConverter) deserializer;
                    } else {
                        exDerializer = null;
                    }
                }
            } else {
                exDerializer = null;
            }
            if (exDerializer != null) {
                for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    FieldDeserializer fieldDeserializer = exDerializer.getFieldDeserializer(key);
                    // Keys without a field deserializer are ignored.
                    if (fieldDeserializer != null) {
                        fieldDeserializer.setValue(throwable, value);
                    }
                }
            }
        }
        return (T) throwable;
    }
}
