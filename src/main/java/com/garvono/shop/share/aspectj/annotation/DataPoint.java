/*
 * Marks a method whose calls are reported, naming page, target and event kind.
 */
package com.garvono.shop.share.aspectj.annotation;

import com.garvono.shop.share.aspectj.DataEventType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because the aspect finds this annotation with getAnnotation; event
 * has no default, so every use must name one.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataPoint {

    // 从哪个页面上报
    String page() default "";

    // 点击上报的控件id
    String target() default "";

    // 点击事件类型
    DataEventType event();
}
