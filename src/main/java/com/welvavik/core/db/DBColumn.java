/*
 * Runtime annotation marking a field as a table column. MySQLiteHelper builds the column
 * definition from it, and DbHelper uses its type to convert the field value. Type maps each choice
 * to the SQL type text written into CREATE TABLE, so several choices share one text; for example,
 * BOOLEAN and INTEGER both give INTEGER.
 */
package com.welvavik.core.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 列名 与字段类型
 */

@Inherited
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DBColumn {

    public enum Type {

        // @formatter:off
        NULL("NULL"),
        INTEGER("INTEGER"),
        BOOLEAN("INTEGER"), // = INTEGER boolean : 0:false 1 | other: true
        VARCHAR_50("VARCHAR(50)"), // - 50
        NUMERIC("NUMERIC"), // boolean; date;datetime
        REAL("REAL"), // 浮点型
        TEXT("TEXT"), // string ; enum
        JSON("TEXT"), // json string
        DATE("LONG"), // date and time
        LONG("LONG"); // long int

        // @formatter:on
        private String value;

        private Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // The default auto makes the column take the field's own name.
    public String name() default "auto";

    public boolean primary() default false;

    public boolean notNull() default false;

    public Type type() default Type.TEXT;
}
