/*
 * Field annotation kept at runtime, letting reflection read an optional string value set on each
 * annotated field.
 */
package com.brasarix.iam.compoment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Param {
    String value() default "";
}
