/*
 * Marks the one method parameter whose argument is reported with the given key; the reported value
 * comes from the argument itself.
 */
package com.garvono.shop.share.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the aspect read it through getParameterAnnotations.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataParameter {

    /**
     * 数据key
     */
    String eventKey() default "";

    /**
     * 数据值
     */
    String eventValue() default "";
}
