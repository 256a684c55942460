/*
 * Checks SfConfiguration: it is created once and reads the shipped settings, it parses integer
 * options strictly with a fallback, it refuses access when the global options were never set, and
 * it can load a different settings file named by a system property. Each test ends by restoring
 * the shipped options, because they are global.
 */
package com.jalvinex.sf.common.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class SfConfigurationTest {

    @After
    public void restore() throws Exception {
        ConfigurationTestSupport.restore();
    }

    @Test
    public void loadsTheShippedSettingsOnce() {
        SfConfiguration configuration = SfConfiguration.getConfiguration();
        assertSame(configuration, SfConfiguration.getConfiguration());
        assertEquals("localhost", configuration.getOption("ctf.publicFqdn"));
        assertEquals("/var/opt/sf/overrides", configuration.getOverridesDir());
        assertEquals(8, configuration.getOptionInt("system.password.min-length", 0));
    }

    @Test
    public void optionsAreReadAsStored() throws Exception {
        // Worked cases for getOptionInt: a missing key, an empty value, " 12" with a leading
        // space, and "abc" all give the fallback 7, while "12" parses to 12. An empty value still
        // counts as present for hasOption.
        ConfigurationTestSupport.setOptions("empty", "", "spaced", " 12", "word", "abc", "twelve", "12");
        SfConfiguration configuration = SfConfiguration.getConfiguration();
        assertTrue(configuration.hasOption("empty"));
        assertFalse(configuration.hasOption("missing"));
        assertEquals(7, configuration.getOptionInt("missing", 7));
        assertEquals(7, configuration.getOptionInt("empty", 7));
        assertEquals(7, configuration.getOptionInt("spaced", 7));
        assertEquals(7, configuration.getOptionInt("word", 7));
        assertEquals(12, configuration.getOptionInt("twelve", 7));
    }

    @Test
    public void optionsThatWereNeverSetAreRefused() {
        SfConfiguration configuration = SfConfiguration.getConfiguration();
        // With the global options cleared, both option reads and constructing SfGlobalOptions
        // throw GlobalOptionsNotInitializedException. The after-method puts the options back.
        SfGlobalOptions.setOptions(null);
        try {
            configuration.hasOption("ctf.publicFqdn");
            fail();
        }
        catch (GlobalOptionsNotInitializedException expected) {
        }
        try {
            new SfGlobalOptions();
            fail();
        }
        catch (GlobalOptionsNotInitializedException expected) {
        }
    }

    @Test
    public void aSystemPropertyNamesAnotherSettingsFile() throws Exception {
        File file = File.createTempFile("settings", ".properties");
        file.deleteOnExit();
        try (Writer writer = new FileWriter(file)) {
            writer.write("sf.app.overridesdir=/tmp/brand\n");
        }
        // Clearing the private static smConfiguration makes the next getConfiguration call load
        // again, this time from the file named by the system property.
        Field instance = SfConfiguration.class.getDeclaredField("smConfiguration");
        instance.setAccessible(true);
        Object loaded = instance.get(null);
        instance.set(null, null);
        System.setProperty(SfConfiguration.CONFIGURATION_FILE_PROPERTY, file.getPath());
        try {
            assertEquals("/tmp/brand", SfConfiguration.getConfiguration().getOverridesDir());
            // The named file replaces the shipped settings rather than adding to them, so a
            // shipped key is absent.
            assertFalse(SfConfiguration.getConfiguration().hasOption("ctf.publicFqdn"));
        }
        finally {
            // Both the property and the saved instance are restored so that later tests see the
            // shipped configuration again.
            System.clearProperty(SfConfiguration.CONFIGURATION_FILE_PROPERTY);
            instance.set(null, loaded);
        }
    }
}
