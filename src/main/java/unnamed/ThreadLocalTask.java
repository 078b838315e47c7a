/*
 * Runs execute() with a context and a char placed in thread locals, so a subclass can read both
 * and replace the char, which invoke then returns. Only the context is cleared afterwards.
 */
package unnamed;

public abstract class ThreadLocalTask {
   public static final ThreadLocal<JsonSerializeContext> localValue = new ThreadLocal<>();
   public static final ThreadLocal<Character> localChar = new ThreadLocal<>();

   public final char invoke(JsonSerializeContext parent, Object fieldName, char fieldValue) {
      localValue.set(parent);
      localChar.set(fieldValue);

      execute();

      localValue.set(null);
      return localChar.get();
   }

   public abstract void execute();
}
