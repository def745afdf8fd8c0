package com.welvavik.core.common.component.call.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述: Call注册托管注释
 * <pre>
 *     1. 入参只能有一个。
 *     1. 返回值的泛型和Call一致。
 * </pre>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnCmpCall {
}
