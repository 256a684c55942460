/*
 * Replaces the global options with a fresh copy of the shipped defaults plus changes for one test.
 * Tests can alter settings this way and then return to the defaults with restore.
 */
package com.jalvinex.sf.common.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Lets a test run on the shipped settings with some keys changed.
 */
public class ConfigurationTestSupport {

    /**
     * Sets the options to the shipped settings with these keys changed.
     *
     * @param keyValues key, value, key, value...; a null value removes the key
     */
    public static void setOptions(String... keyValues) throws IOException {
        // Makes sure the configuration exists before the global options are replaced.
        SfConfiguration.getConfiguration();
        Properties options = new Properties();
        // The defaults are read anew on each call, so changes made by an earlier call never carry
        // over.
        try (InputStream in = SfConfiguration.class.getResourceAsStream(SfConfiguration.DEFAULT_CONFIGURATION_RESOURCE)) {
            options.load(in);
        }
        // Arguments are taken in pairs. An odd count throws ArrayIndexOutOfBoundsException when it
        // reaches the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] == null) {
                options.remove(keyValues[i]);
            }
            else {
                options.setProperty(keyValues[i], keyValues[i + 1]);
            }
        }
        SfGlobalOptions.setOptions(options);
    }

    /**
     * Puts back the shipped settings.
     */
    public static void restore() throws IOException {
        // With no pairs, this installs the shipped defaults unchanged.
        setOptions();
    }
}
