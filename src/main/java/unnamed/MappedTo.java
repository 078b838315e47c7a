/*
 * Runtime-retained annotation for types that carries serialization mapping options: a type name
 * and key, related classes, a target class that is Void when unset, serializer and parser
 * features, and field order and ignore lists.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MappedTo {
    String typeName() default "";

    String typeKey() default "";

    Class<?>[] seeAlso() default {};

    Class<?> mappingTo() default Void.class;

    SerializerFeature[] serialzeFeatures() default {};

    ParserFeature[] parseFeatures() default {};

    String[] orders() default {};

    String[] ignores() default {};
}
