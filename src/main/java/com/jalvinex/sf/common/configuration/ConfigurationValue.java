package com.jalvinex.sf.common.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

/**
 * Injects the value of a configuration key; ConfigurationValueProducer makes the values.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface ConfigurationValue {

    /**
     * @return the configuration key
     */
    @Nonbinding
    String value() default "";

    /**
     * @return the value taken when the key is not set; "" for none
     */
    @Nonbinding
    String defaultValue() default "";

    /**
     * @return whether a key that is not set, with no default, fails the injection (else it injects null)
     */
    @Nonbinding
    boolean required() default true;
}
