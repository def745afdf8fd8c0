/*
 * Runtime method annotation for component-event handlers; a handler that sets nothing gets
 * Sticky.Default, Thread.Main and priority 0.
 */
package com.welvavik.core.common.component.evet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 事件注解
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnCmpEvent {

    Sticky sticky() default Sticky.Default;

    Thread thread() default Thread.Main;

    long priority() default 0L;

}
