package com.welvavik.core.common.component.call.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述: 次序Call定义
 * <pre>
 *     1. 类似拦截器，按顺序遍历执行，直到有返回值才中断后面的流程。
 *     1. 拦截器方法须遵守 {@link OnCmpCall} 的入参规则。
 * </pre>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnCmpOrderCall {
    /**
     * Observers run highest value first; equal values keep registration order because the sort is
     * stable.
     */
    long priority() default 0;//优先级，数值越大优先级越高
}
