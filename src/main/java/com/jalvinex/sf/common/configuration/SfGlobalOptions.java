package com.jalvinex.sf.common.configuration;

import com.galroto.ctf.base.text.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Wrapper for usual "global options" storage. This class uses static storage so that the options persist
 * throughout the lifetime of the application.
 * 
 */
public class SfGlobalOptions {

    /**
     * Constructor is used internally.
     * 
     * @throws GlobalOptionsNotInitializedException If properties could not be loaded.
     */
    SfGlobalOptions() {
        // Package-private constructor. It fails until setOptions has been given a non-null
        // Properties.
        if (!isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
    }

    /**
     * Dumps the all of the config options to string.
     * 
     * @return All configuration options concatenated together.
     * @throws GlobalOptionsNotInitializedException If properties could not be loaded.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        if (!isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        try {
            smConfigProperties.store(s, "");
        }
        catch (IOException e) {
            // not expected when writing to an in-memory stream
        }
        return s.toString(StandardCharsets.UTF_8);
    }

    /**
     * Sets the options store.
     * 
     * @param pProperties Properties object holding the options.
     */
    static void setOptions(Properties pProperties) {
        // Static and shared by every instance. Passing null makes every accessor throw
        // GlobalOptionsNotInitializedException again.
        smConfigProperties = pProperties;
    }

    /**
     * Normal method to get an option from the options store. All options are stored as Strings and must be handled
     * accordingly to the type of data they hold.
     * 
     * @param pOptionKey Key of the option.
     * @return Value of that option.
     * @throws GlobalOptionsNotInitializedException If properties could not be loaded.
     */
    public String getOption(String pOptionKey) {
        if (!isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
        return smConfigProperties.getProperty(pOptionKey);
    }

    /**
     * Sees if the system has a particular option stored.
     * 
     * @param pOptionKey Key of the option.
     * @return True if option is set, false if not.
     * @throws GlobalOptionsNotInitializedException If properties could not be loaded.
     */
    public boolean hasOption(String pOptionKey) {
        if (!isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
        // A key present with an empty value still counts as set.
        return (smConfigProperties.getProperty(pOptionKey) != null);
    }

    /** Internal storage. */
    private static Properties smConfigProperties = null;

    /**
     * Sees if the options have been set.
     * 
     * @return True = initialized, false = uninitialized
     */
    static boolean isInitialized() {
        return (smConfigProperties != null);
    }

    /**
     * Gets an integer option. Returns default if not found or not an integer.
     * 
     * @param optionKey Key of the option.
     * @param defaultValue Default value (if not set).
     * @return Value of that option.
     * @throws GlobalOptionsNotInitializedException If properties could not be loaded.
     */
    public int getOptionInt(String optionKey, int defaultValue) {
        String value = getOption(optionKey);
        // Missing or empty gives the default. "12" gives 12, while " 12" and "abc" give the
        // default, because parseInt does not trim.
        if (!StringUtil.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        else {
            return defaultValue;
        }
    }

}
