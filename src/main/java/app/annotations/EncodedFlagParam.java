/*
 * Runtime-visible parameter annotation carrying one boolean flag, encoded, which is false unless a
 * use site sets it.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies whether a parameter is encoded.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedFlagParam {
    boolean encoded() default false;
}
