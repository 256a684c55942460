/*
 * CDI producer that turns each @ConfigurationValue injection point into a typed value. Every
 * produce method calls getValue, which reads the annotation on the injection point, looks up its
 * key in SfConfiguration, falls back to the default and enforces required. Each method then
 * converts the text to its own type. The qualifier's members are nonbinding, so these producers
 * serve every key.
 */
package com.jalvinex.sf.common.configuration;

import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.text.StringUtil;
import com.jalvinex.sf.common.Localizer;

import java.util.Locale;

import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

/**
 * Produces the values of {@link ConfigurationValue} injection points from SfConfiguration.
 */
@Dependent
public class ConfigurationValueProducer {

    /**
     * @return the text of the key
     */
    @Produces
    @ConfigurationValue
    public String produceString(InjectionPoint injectionPoint) {
        return getValue(injectionPoint);
    }

    /**
     * @return the key as an Integer
     */
    @Produces
    @ConfigurationValue
    public Integer produceInteger(InjectionPoint injectionPoint) {
        String value = getValue(injectionPoint);
        // The text is trimmed before parsing, so " 42 " gives 42; text that is not a number throws
        // NumberFormatException during injection.
        return value == null ? null : Integer.valueOf(value.trim());
    }

    /**
     * @return the key as a Long, also for long injection points
     */
    @Produces
    @ConfigurationValue
    public Long produceLong(InjectionPoint injectionPoint) {
        String value = getValue(injectionPoint);
        return value == null ? null : Long.valueOf(value.trim());
    }

    /**
     * @return the key as a Double
     */
    @Produces
    @ConfigurationValue
    public Double produceDouble(InjectionPoint injectionPoint) {
        String value = getValue(injectionPoint);
        return value == null ? null : Double.valueOf(value.trim());
    }

    /**
     * @return the key as a Boolean: true for "true" in any case
     */
    @Produces
    @ConfigurationValue
    public Boolean produceBoolean(InjectionPoint injectionPoint) {
        String value = getValue(injectionPoint);
        // Boolean.valueOf never throws: "TRUE" gives true, while "yes" or "1" give false.
        return value == null ? null : Boolean.valueOf(value.trim());
    }

    /**
     * @return the key as a Locale, read by Localizer.getLocaleFromString
     */
    @Produces
    @ConfigurationValue
    public Locale produceLocale(InjectionPoint injectionPoint) {
        // When an optional key is unset, null reaches getLocaleFromString.
        return Localizer.getLocaleFromString(getValue(injectionPoint));
    }

    /**
     * The key's value; when it is not set or empty, the annotation's default, else null if the key
     * is not required.
     *
     * @throws SfSystemException naming the key when a required key has neither
     */
    private String getValue(InjectionPoint injectionPoint) {
        ConfigurationValue annotation = injectionPoint.getAnnotated().getAnnotation(ConfigurationValue.class);
        String value = SfConfiguration.getConfiguration().getOption(annotation.value());
        if (StringUtil.isEmpty(value)) {
            // An empty defaultValue counts as no default, so "" can never be injected: an empty
            // key whose default is "" becomes null.
            value = StringUtil.isEmpty(annotation.defaultValue()) ? null : annotation.defaultValue();
        }
        // With the key unset and defaultValue "", required true throws here, while required false
        // injects null.
        if (value == null && annotation.required()) {
            throw new SfSystemException("Missing required configuration value: " + annotation.value());
        }
        return value;
    }
}
