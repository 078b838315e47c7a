/*
 * Loads a module by class name through reflection, calls its no-argument constructor and requires
 * the instance to be a GlideConfigModule. A missing class becomes IllegalArgumentException. Any
 * constructor or access failure, or a wrong type, becomes RuntimeException naming the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

@Deprecated
@SuppressWarnings("deprecation")
public final class GlideModuleLoader {

    public static GlideConfigModule loadModule(String className) {
        Object module;
        Class<?> moduleClazz = null;
        try {
            moduleClazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        try {
            module = moduleClazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(moduleClazz, e);
            // throwInstantiationError always throws, so these returns are never reached; they only
            // satisfy Java's definite-assignment rule for module.
            return null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(moduleClazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(moduleClazz, e);
            return null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(moduleClazz, e);
            return null;
        }

        if (!(module instanceof GlideConfigModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideConfigModule) module;
    }

    public static void throwInstantiationError(Class<?> moduleClazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClazz, e);
    }
}
