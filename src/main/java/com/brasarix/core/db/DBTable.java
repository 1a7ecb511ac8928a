/*
 * Names the table that a class maps to. DBInit skips any class without it, or whose table already
 * exists.
 */
package com.brasarix.core.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DBTable {
    String value();
}
