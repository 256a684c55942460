/*
 * Loads the application's settings once and hands them to the inherited global options. They come
 * from the file named by a system property, or else from a class path resource. getConfiguration
 * is the only way in: under the class lock it reads the properties, passes them to setOptions, and
 * only then builds the single instance, so getters such as getOverridesDir read options that are
 * already set. A read failure surfaces as SfSystemException and leaves the instance unset, so a
 * later call tries the whole load again.
 */
package com.jalvinex.sf.common.configuration;

import com.galroto.ctf.base.SfSystemException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The one configuration of the application, loaded on first use from one properties file: the file
 * that the system property CONFIGURATION_FILE_PROPERTY names, else the settings file that ships on
 * the class path.
 */
public class SfConfiguration extends SfGlobalOptions {

    /** System property that names the settings file to load instead of the shipped one. */
    public static final String CONFIGURATION_FILE_PROPERTY = "sf.configuration.file";

    /** Class path resource of the shipped settings file. */
    public static final String DEFAULT_CONFIGURATION_RESOURCE = "/sf.properties";

    /** Option naming the directory of branding overrides. */
    public static final String OVERRIDES_DIR = "sf.app.overridesdir";

    /**
     * Stays null until a load succeeds; it is only read and written inside the synchronized
     * getConfiguration, so two threads never load twice.
     */
    private static SfConfiguration smConfiguration = null;

    private SfConfiguration() {
        super();
    }

    /**
     * Loads the settings file on the first call and gives the same configuration every time.
     *
     * @return the configuration
     * @throws SfSystemException if the settings file cannot be read
     */
    public static synchronized SfConfiguration getConfiguration() {
        if (smConfiguration == null) {
            // The options are set before the instance exists, so no caller can obtain a
            // configuration whose options are still missing.
            setOptions(loadProperties());
            smConfiguration = new SfConfiguration();
        }
        return smConfiguration;
    }

    /**
     * @return the directory of branding overrides
     */
    public String getOverridesDir() {
        return getOption(OVERRIDES_DIR);
    }

    private static Properties loadProperties() {
        String fileName = System.getProperty(CONFIGURATION_FILE_PROPERTY);
        Properties properties = new Properties();
        // try-with-resources closes whichever stream was opened, even when load throws part way
        // through.
        try (InputStream in = fileName != null ? new FileInputStream(fileName)
                : SfConfiguration.class.getResourceAsStream(DEFAULT_CONFIGURATION_RESOURCE)) {
            // getResourceAsStream gives null for a missing resource; throwing an IOException here
            // routes that case through the same error message as an unreadable file.
            if (in == null) {
                throw new IOException("resource not found");
            }
            properties.load(in);
        }
        catch (IOException e) {
            // The message names whichever source was tried, the file name or the resource path,
            // followed by the cause's message; only that text is passed on, not the IOException.
            throw new SfSystemException("Cannot read the settings file "
                    + (fileName != null ? fileName : DEFAULT_CONFIGURATION_RESOURCE) + ": " + e.getMessage());
        }
        return properties;
    }
}
