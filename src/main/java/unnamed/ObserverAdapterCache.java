/*
 * Decides for each observer class whether it gets adapter constructors (type 2) or not (type 1),
 * and remembers the answer. resolveInfo first looks for a class in the same package named after
 * the observer with _LifecycleAdapter appended. Failing that, it scans the declared methods for
 * @OnLifecycleEvent. If there is none, it gathers constructors from a LifecycleCallback superclass
 * and interfaces. Types go into adapterCache and constructor lists into infoCache, and
 * createAdapter builds an adapter from one such constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ObserverAdapterCache {
    /**
     * Class to resolved type, 1 or 2; checked first, so later calls for a resolved class return
     * the stored value at once.
     */
    public static final HashMap adapterCache = new HashMap();
    /**
     * Class to its list of adapter constructors; filled only for classes resolved to type 2.
     */
    public static final HashMap infoCache = new HashMap();

    /**
     * Wraps each reflective failure in RuntimeException; an exception thrown by the constructor
     * itself arrives wrapped in InvocationTargetException.
     */
    public static androidx.lifecycle.GeneratedAdapter createAdapter(Constructor<? extends androidx.lifecycle.GeneratedAdapter> constructor, Object observer) {
        try {
            androidx.lifecycle.GeneratedAdapter adapter = constructor.newInstance(observer);
            return adapter;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static String adapterName(String className) {
        // For example "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    public static int resolveInfo(Class<?> klass) {
        int type = 1;
        Integer cached = (Integer) adapterCache.get(klass);
        if (cached != null) {
            return cached.intValue();
        }
        // Anonymous and local classes have no canonical name, so no adapter name can be built and
        // they get type 1.
        if (klass.getCanonicalName() == null) {
            type = 1;
        } else {
            Constructor constructorInfo = null;
            try {
                Package currPackage = klass.getPackage();
                String fullPackage = klass.getCanonicalName();
                String name = currPackage != null ? currPackage.getName() : "";
                // Strips the package and its dot: canonical "a.b.Outer.Inner" in package "a.b"
                // gives "Outer.Inner", so the lookup is "a.b.Outer_Inner_LifecycleAdapter". In the
                // default package the canonical name is used whole.
                String str = name.isEmpty() ? fullPackage : fullPackage.substring(name.length() + 1);
                String adapterName = adapterName(str);
                String qualifiedAdapterName = name.isEmpty() ? adapterName : name + "." + adapterName;
                // The adapter must declare a constructor taking exactly the observer class; a
                // missing adapter class falls through quietly, but an adapter without that
                // constructor throws RuntimeException.
                Constructor declaredConstructor = Class.forName(qualifiedAdapterName).getDeclaredConstructor(klass);
                // Makes a non-public constructor callable later from createAdapter.
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                constructorInfo = declaredConstructor;
            } catch (ClassNotFoundException e) {
                constructorInfo = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (constructorInfo != null) {
                infoCache.put(klass, Collections.singletonList(constructorInfo));
                type = 2;
            } else {
                // Shared per-class scan result; null means the class has not been scanned yet.
                Boolean hasLifecycleMethods = (Boolean) androidx.lifecycle.ClassesInfoCache.sInstance.mHasLifecycleMethods.get(klass);
                if (hasLifecycleMethods == null) {
                    Method[] methods;
                    try {
                        // Listing methods can throw NoClassDefFoundError when a signature names a
                        // class absent at runtime; it is rethrown with an explanation.
                        methods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException(
                                "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = methods.length;
                    int i = 0;
                    while (true) {
                        // Only declared methods are scanned, not inherited ones; when none is
                        // annotated the class is recorded as FALSE.
                        if (i >= length) {
                            androidx.lifecycle.ClassesInfoCache.sInstance.mHasLifecycleMethods.put(klass, Boolean.FALSE);
                            hasLifecycleMethods = false;
                            break;
                        }
                        Method method = methods[i];
                        androidx.lifecycle.OnLifecycleEvent onlifeCycleAnnotation = (androidx.lifecycle.OnLifecycleEvent) method.getAnnotation(androidx.lifecycle.OnLifecycleEvent.class);
                        if (onlifeCycleAnnotation != null) {
                            // On the first annotated method, createInfo receives all declared
                            // methods and the type stays 1.
                            androidx.lifecycle.ClassesInfoCache.sInstance.createInfo(klass, methods);
                            hasLifecycleMethods = true;
                            break;
                        }
                        i++;
                    }
                }
                // Without annotated methods, constructors can come only from supertypes.
                if (!hasLifecycleMethods) {
                    Class superclass = klass.getSuperclass();
                    List<Constructor<? extends androidx.lifecycle.GeneratedAdapter>> constructors = null;
                    // The superclass counts only if it is assignable to LifecycleCallback; it is
                    // resolved recursively, and a type 1 result makes this class type 1 as well.
                    if (((superclass == null || !LifecycleCallback.class.isAssignableFrom(superclass)) ? 0 : 1) != 0) {
                        if (resolveInfo(superclass) == 1) {
                            adapterCache.put(klass, Integer.valueOf(1));
                            return 1;
                        }
                        // Copied so the additions below do not change the list cached for the
                        // superclass.
                        constructors = new ArrayList<>((List) infoCache.get(superclass));
                    }
                    // Each qualifying interface is resolved the same way; any one with type 1
                    // makes the class type 1. Lists accumulate, so a superclass with one
                    // constructor and two interfaces with one each give three.
                    for (Class intfClass : klass.getInterfaces()) {
                        if (intfClass != null && LifecycleCallback.class.isAssignableFrom(intfClass)) {
                            if (resolveInfo(intfClass) == 1) {
                                adapterCache.put(klass, Integer.valueOf(1));
                                return 1;
                            }
                            if (constructors == null) {
                                constructors = new ArrayList<>();
                            }
                            constructors.addAll((List) infoCache.get(intfClass));
                        }
                    }
                    // Stays null when no qualifying supertype exists, leaving type 1.
                    if (constructors != null) {
                        infoCache.put(klass, constructors);
                        type = 2;
                    }
                }
            }
        }
        adapterCache.put(klass, Integer.valueOf(type));
        return type;
    }
}
