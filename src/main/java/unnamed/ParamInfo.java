/*
 * Builds a list of a class's bean properties by reflection, either the readable ones or the
 * writable ones. Accessor methods are scanned first and take priority, and public fields are added
 * after them only for names not yet taken. Each entry keeps the method, the declared field of the
 * same name found in the class chain, and the raw and generic types used to read or write the
 * value.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One bean property: its name, class and generic type, and the method or public field behind it.
 */
public final class ParamInfo {
    public final String name;
    public final Method method;
    public final Field field;
    public final Class<?> fieldClass;
    public final Type fieldType;

    public ParamInfo(String name, Method method, Field field, Class<?> fieldClass, Type fieldType) {
        this.name = name;
        this.method = method;
        this.field = field;
        this.fieldClass = fieldClass;
        this.fieldType = fieldType;
    }

    /**
     * Getters (getX/isX) and public fields of the class when getters is true, else setters and
     * public fields.
     */
    public static List<ParamInfo> listProperties(Class<?> cls, boolean getters) {
        List<ParamInfo> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Method method : cls.getMethods()) {
            // getMethods includes inherited public methods; skipping Object's keeps getClass from
            // turning into a class property.
            if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String methodName = method.getName();
            String property = null;
            // Getter shape: no parameters and a non-void return. For example, getName gives Name
            // and isActive returning boolean gives Active, while isActive returning int is
            // skipped.
            if (getters && method.getParameterTypes().length == 0 && method.getReturnType() != Void.TYPE) {
                if (methodName.startsWith("get") && methodName.length() > 3) {
                    property = methodName.substring(3);
                } else if (methodName.startsWith("is") && methodName.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = methodName.substring(2);
                }
            } else if (!getters && method.getParameterTypes().length == 1 && methodName.startsWith("set")
                    && methodName.length() > 3) {
                // For setters only the name and the single parameter are checked; the return type
                // is not.
                property = methodName.substring(3);
            }
            if (property == null) {
                continue;
            }
            property = decapitalize(property);
            // The first method found for a name wins. getMethods has no fixed order, so with
            // overloads such as setAge(int) and setAge(String) the one kept can vary.
            if (names.contains(property)) {
                continue;
            }
            // This is null when no declared field matches, for example a getter that computes its
            // value.
            Field field = findField(cls, property);
            Class<?> type = getters ? method.getReturnType() : method.getParameterTypes()[0];
            Type generic = getters ? method.getGenericReturnType() : method.getGenericParameterTypes()[0];
            names.add(property);
            list.add(new ParamInfo(property, method, field, type, generic));
        }
        for (Field field : cls.getFields()) {
            int modifiers = field.getModifiers();
            // Final public fields cannot be written, so they are skipped for setters but kept for
            // getters.
            if (Modifier.isStatic(modifiers) || (!getters && Modifier.isFinal(modifiers)) || names.contains(field.getName())) {
                continue;
            }
            names.add(field.getName());
            list.add(new ParamInfo(field.getName(), null, field, field.getType(), field.getGenericType()));
        }
        return list;
    }

    static String decapitalize(String name) {
        // Names whose first two letters are both capitals stay as they are, so URL stays URL,
        // while Name becomes name.
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) && Character.isUpperCase(name.charAt(0))) {
            return name;
        }
        // The length checks above guarantee at least one character here, so charAt(0) does not
        // fail for names coming from listProperties.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    static Field findField(Class<?> cls, String name) {
        // Walks up from the class to just below Object and includes private fields. The first
        // match is returned, so a subclass field hides a superclass field of the same name.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
