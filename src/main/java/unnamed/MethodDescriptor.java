/*
 * Describes one method by modifiers, name, declaring type, parameter, exception and return types,
 * formats it as a printable signature, and resolves it to a reflective Method on demand.
 * computeName formats with FormatOptions.DEFAULT and caches the declaring type's name in
 * cachedName. getMethod first looks for a method declared on the declaring type and, when that
 * fails, calls findMethod to walk superclasses and then interfaces depth first; a Method that is
 * found is kept in the method field.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;

public final class MethodDescriptor extends MethodSignatureSpec implements MethodHolder {
    /**
     * Set by getMethod; a null result is not cached, so a failed lookup runs again on the next
     * call.
     */
    public Method method;
    public Class returnType;

    // searches the class, then its superclasses and interfaces, skipping classes already visited
    public static Method findMethod(Class cls, String methodName, Class[] parameterTypes, HashSet visited) {
        // visited must not be null. A class already in the set is not searched itself, but its
        // superclasses and interfaces still are. Returns null when nothing matches.
        Method found;
        if (cls == null) {
            return null;
        }
        if (!visited.contains(cls)) {
            visited.add(cls);
            Method method;
            try {
                // getDeclaredMethod matches exact name and parameter types and sees methods of any
                // access level, but only those that cls itself declares.
                method = cls.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (NoSuchMethodException e) {
            }
        }
        Class superclass = cls.getSuperclass();
        found = findMethod(superclass, methodName, parameterTypes, visited);
        if (found != null) {
            return found;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces == null) {
            return null;
        }
        for (int i = 0; i < interfaces.length; i++) {
            found = findMethod(interfaces[i], methodName, parameterTypes, visited);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public MethodDescriptor(int modifiers, String name, Class declaringType, Class[] parameterTypes, String[] parameterNames, Class[] exceptionClasses, Class returnClass) {
        super(modifiers, name, declaringType, parameterTypes, exceptionClasses);
        this.returnType = returnClass;
    }

    @Override
    public final String computeName() {
        FormatOptions formatOptions = FormatOptions.DEFAULT;
        StringBuffer stringBuffer = new StringBuffer();
        int modifiers = this.index;
        // -1 is rejected with throw null, which throws NullPointerException.
        if (modifiers == -1) {
            throw null;
        }
        String modifierText = "";
        // Modifier.toString gives text such as "public static"; the space is added only when it is
        // non-empty, so a package-private method starts straight with the next part.
        if (formatOptions.showModifiers) {
            modifierText = Modifier.toString(modifiers);
            if (modifierText.length() != 0) {
                modifierText = modifierText.concat(" ");
            }
        }
        StringBuffer signature = stringBuffer.append(modifierText);
        // With fullSignature the return type and a space come first; otherwise the text starts at
        // the declaring type.
        if (formatOptions.fullSignature) {
            Class cls = this.returnType;
            signature.append(FormatOptions.formatClass(cls, cls.getName(), formatOptions.simpleNames));
        }
        if (formatOptions.fullSignature) {
            signature.append(" ");
        }
        // The class name is computed once and cached in cachedName.
        if (this.cachedName == null) {
            this.cachedName = this.type.getName();
        }
        signature.append(FormatOptions.formatClass(this.type, this.cachedName, formatOptions.simpleDeclaringNames));
        signature.append(".");
        signature.append(this.label);
        Class[] parameterTypes = this.paramTypes;
        // The short form hides parameter types: no parameters give "()" and any others "(..)", so
        // a method foo(int) prints as its type, ".foo" and "(..)".
        if (!formatOptions.fullSignature) {
            if (parameterTypes.length == 0) {
                signature.append("()");
            } else {
                signature.append("(..)");
            }
        } else {
            signature.append("(");
            for (int i = 0; i < parameterTypes.length; i++) {
                if (i > 0) {
                    signature.append(", ");
                }
                // Calling getClass() here only forces a NullPointerException when the value is
                // null; the returned Class is not used.
                parameterTypes[i].getClass();
                signature.append(FormatOptions.formatClass(parameterTypes[i], parameterTypes[i].getName(), formatOptions.simpleNames));
            }
            signature.append(")");
        }
        Class[] exceptionClasses = this.exceptionTypes;
        // exceptionTypes is only null-checked; exceptions never appear in the text.
        exceptionClasses.getClass();
        return signature.toString();
    }

    @Override
    public final Method getMethod() {
        if (this.method == null) {
            Class cls = this.type;
            cls.getClass();
            Class[] parameterTypes = null;
            try {
                String methodName = this.label;
                methodName.getClass();
                parameterTypes = this.paramTypes;
                parameterTypes.getClass();
                this.method = cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                // cls goes into visited first, so findMethod skips its declared methods, already
                // tried above, and moves straight to superclasses and interfaces.
                HashSet visited = new HashSet();
                visited.add(cls);
                String methodName = this.label;
                methodName.getClass();
                parameterTypes = this.paramTypes;
                parameterTypes.getClass();
                this.method = findMethod(cls, methodName, parameterTypes, visited);
            }
        }
        return this.method;
    }
}
