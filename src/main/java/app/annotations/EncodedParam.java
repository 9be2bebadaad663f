package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a parameter a value and an encoding.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedParam {
    /**
     * @return the encoding
     */
    String encoding() default "binary";

    /**
     * Defaults to the empty string, so it may be omitted; encoding has its own default.
     */
    String value() default "";
}
