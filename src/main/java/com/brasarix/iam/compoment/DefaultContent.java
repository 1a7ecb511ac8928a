/*
 * Field annotation kept at runtime, so reflection can read the optional string value attached to
 * each field.
 */
package com.brasarix.iam.compoment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DefaultContent {
    String value() default "";
}
