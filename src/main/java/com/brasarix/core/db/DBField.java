/*
 * Marks a field as a table column. DBInit reads its name, length and isKey at runtime to build
 * each column.
 */
package com.brasarix.core.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBField {
    String name() default "";
    int length() default 0;
    boolean isKey() default false;
    String value() default "";
}
