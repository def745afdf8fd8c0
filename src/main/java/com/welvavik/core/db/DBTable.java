/*
 * Runtime class annotation: a non-empty tableName replaces the simple class name as the table
 * name, and userJson decides whether DbHelper writes the json column.
 */
package com.welvavik.core.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBTable {

    // 规则 table name == class name by default
    public String tableName() default "";

    // 将用户字段转成jsonstr
    public boolean userJson() default true;

}
