/*
 * Builds method descriptors and join points from type names given as text, resolving each name
 * through the class loader of an owner class. createMethodSignature resolves the owner, the
 * parameter types, the parameter names and a void result into a MethodDescriptor. createCallHandle
 * wraps a descriptor in a JoinPoint.StaticPart and counts calls. createHandle pairs a static part
 * with target and source objects and a shared empty argument array. Primitive names come from a
 * static table filled once when the class loads.
 */
package unnamed;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class ReflectionClassResolver {
   /**
    * Maps primitive type names such as "int" to their Class objects, because Class.forName cannot
    * resolve primitive names.
    */
   public static final Hashtable primitiveTypes = new Hashtable();
   /**
    * One zero-length array is shared by every JoinPoint made in createHandle.
    */
   public static final Object[] emptyArgs;
   public final ClassLoader classLoader;
   /**
    * Incremented once per createCallHandle call.
    */
   public int invocationCount = 0;

   public ReflectionClassResolver(String name, Class owner) {
      // Only the owner's loader is kept. A null loader, as for bootstrap classes, makes loadClass
      // use the one-argument Class.forName.
      this.classLoader = owner.getClassLoader();
   }

   public final MethodDescriptor createMethodSignature(String flagsHex, String name, String ownerTypeName, String typeNames, String valueNames) {
      ClassLoader loader = this.classLoader;
      Class ownerType = loadClass(loader, ownerTypeName);
      // Flags arrive as hex text, so "1" gives 1 and "19" gives 25; malformed text throws
      // NumberFormatException.
      int flags = Integer.parseInt(flagsHex, 16);
      StringTokenizer tokenizer;
      Class[] types;
      int count;
      int index;
      Class resultType;
      Class[] extraTypes;
      // Names are separated by colons. StringTokenizer skips empty tokens, so
      // "int::java.lang.String" still yields two types and "" yields none.
      tokenizer = new StringTokenizer(typeNames, ":");
      count = tokenizer.countTokens();
      types = new Class[count];

      for(index = 0; index < count; ++index) {
         types[index] = loadClass(loader, tokenizer.nextToken());
      }

      tokenizer = new StringTokenizer(valueNames, ":");
      count = tokenizer.countTokens();
      String[] values = new String[count];

      for(index = 0; index < count; ++index) {
         values[index] = tokenizer.nextToken();
      }

      // Tokenizing the empty string gives zero tokens, so the extra type array always has length
      // 0.
      tokenizer = new StringTokenizer("", ":");
      count = tokenizer.countTokens();
      extraTypes = new Class[count];

      for(index = 0; index < count; ++index) {
         extraTypes[index] = loadClass(loader, tokenizer.nextToken());
      }

      // The result type is fixed to void, taken from the primitive table.
      resultType = loadClass(loader, "void");
      return new MethodDescriptor(flags, name, ownerType, types, values, extraTypes, resultType);
   }

   public final JoinPoint.StaticPart createCallHandle(MethodDescriptor descriptor, int line) {
      ++this.invocationCount;
      return new JoinPoint.StaticPart(descriptor);
   }

   public static JoinPoint createHandle(JoinPoint.StaticPart staticPart, Object target, Object source) {
      return new JoinPoint(staticPart, target, source, emptyArgs);
   }

   public static Class loadClass(ClassLoader loader, String typeName) {
      // The wildcard "*" resolves to null.
      if (typeName.equals("*")) {
         return null;
      } else {
         Class type = (Class)primitiveTypes.get(typeName);
         if (type != null) {
            return type;
         } else {
            try {
               // With a loader, the class is loaded without being initialized (second argument
               // false). A name that cannot be found returns the ClassNotFoundException class
               // object itself, so every name except "*" yields a non-null Class.
               if (loader == null) {
                  return Class.forName(typeName);
               }
               return Class.forName(typeName, false, loader);
            } catch (ClassNotFoundException e) {
               return ClassNotFoundException.class;
            }
         }
      }
   }

   static {
      // Runs once when the class loads and fills the table with void and the eight primitive
      // names.
      Class type = Void.TYPE;
      primitiveTypes.put("void", type);
      type = Boolean.TYPE;
      primitiveTypes.put("boolean", type);
      type = Byte.TYPE;
      primitiveTypes.put("byte", type);
      type = Character.TYPE;
      primitiveTypes.put("char", type);
      type = Short.TYPE;
      primitiveTypes.put("short", type);
      type = Integer.TYPE;
      primitiveTypes.put("int", type);
      type = Long.TYPE;
      primitiveTypes.put("long", type);
      type = Float.TYPE;
      primitiveTypes.put("float", type);
      type = Double.TYPE;
      primitiveTypes.put("double", type);
      emptyArgs = new Object[0];
   }
}
