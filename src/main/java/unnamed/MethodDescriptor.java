package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;

public final class MethodDescriptor extends MethodSignatureSpec implements MethodHolder {
    public Method method;
    public Class returnType;

    // searches the class, then its superclasses and interfaces, skipping classes already visited
    public static Method findMethod(Class cls, String str, Class[] clsArr2, HashSet hashSet) {
        // hashSet must not be null. A class already in the set is not searched itself, but its
        // superclasses and interfaces still are. Returns null when nothing matches.
        Method findMethod;
        if (cls == null) {
            return null;
        }
        if (!hashSet.contains(cls)) {
            hashSet.add(cls);
            Method method;
            try {
                method = cls.getDeclaredMethod(str, clsArr2);
                return method;
            } catch (NoSuchMethodException e) {
            }
        }
        Class superclass = cls.getSuperclass();
        findMethod = findMethod(superclass, str, clsArr2, hashSet);
        if (findMethod != null) {
            return findMethod;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces == null) {
            return null;
        }
        for (int i2 = 0; i2 < interfaces.length; i2++) {
            findMethod = findMethod(interfaces[i2], str, clsArr2, hashSet);
            if (findMethod != null) {
                return findMethod;
            }
        }
        return null;
    }

    public MethodDescriptor(int i, String str, Class cls, Class[] clsArr, String[] strArr, Class[] clsArr2, Class cls2) {
        super(i, str, cls, clsArr, clsArr2);
        this.returnType = cls2;
    }

    @Override
    public final String computeName() {
        FormatOptions formatOptions = FormatOptions.DEFAULT;
        StringBuffer stringBuffer = new StringBuffer();
        int i = this.index;
        // A modifiers value of -1 throws a NullPointerException.
        if (i == -1) {
            throw null;
        }
        String str = "";
        if (formatOptions.showModifiers) {
            str = Modifier.toString(i);
            if (str.length() != 0) {
                str = str.concat(" ");
            }
        }
        StringBuffer append = stringBuffer.append(str);
        if (formatOptions.fullSignature) {
            Class cls = this.returnType;
            append.append(FormatOptions.formatClass(cls, cls.getName(), formatOptions.simpleNames));
        }
        if (formatOptions.fullSignature) {
            append.append(" ");
        }
        // The class name is computed once and cached in cachedName.
        if (this.cachedName == null) {
            this.cachedName = this.type.getName();
        }
        append.append(FormatOptions.formatClass(this.type, this.cachedName, formatOptions.simpleDeclaringNames));
        append.append(".");
        append.append(this.label);
        Class[] clsArr = this.paramTypes;
        // A short signature collapses the parameters, so a two-parameter method prints "(..)" and
        // one with none prints "()".
        if (!formatOptions.fullSignature) {
            if (clsArr.length == 0) {
                append.append("()");
            } else {
                append.append("(..)");
            }
        } else {
            append.append("(");
            for (int i2 = 0; i2 < clsArr.length; i2++) {
                if (i2 > 0) {
                    append.append(", ");
                }
                // Throws NullPointerException for a null parameter type before any formatting.
                clsArr[i2].getClass();
                append.append(FormatOptions.formatClass(clsArr[i2], clsArr[i2].getName(), formatOptions.simpleNames));
            }
            append.append(")");
        }
        Class[] clsArr2 = this.exceptionTypes;
        // exceptionTypes must be non-null, although it is not printed.
        clsArr2.getClass();
        return append.toString();
    }

    @Override
    public final Method getMethod() {
        // Resolves the method lazily and caches it. A null result is not cached, so every later
        // call searches again.
        if (this.method == null) {
            Class cls = this.type;
            // These getClass() calls throw NullPointerException early when the class, name or
            // parameter types are null.
            cls.getClass();
            Class[] clsArr = null;
            try {
                String str = this.label;
                str.getClass();
                clsArr = this.paramTypes;
                clsArr.getClass();
                this.method = cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException e) {
                HashSet hashSet = new HashSet();
                // The declaring class was already tried directly, so it is marked visited and only
                // its hierarchy is searched.
                hashSet.add(cls);
                String str2 = this.label;
                str2.getClass();
                clsArr = this.paramTypes;
                clsArr.getClass();
                this.method = findMethod(cls, str2, clsArr, hashSet);
            }
        }
        return this.method;
    }
}
