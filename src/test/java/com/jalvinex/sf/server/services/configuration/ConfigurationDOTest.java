/*
 * Tests the configuration bean as the Weld SE container provides it. One container is booted for
 * the whole class; each bean() call first sets the given option pairs through
 * ConfigurationTestSupport, then asks the container for a ConfigurationDO, so every test sees its
 * own settings. The tests check the default values, the failure for a missing required key, how
 * values are settled after construction, the masking in toString and the display time zone
 * fallback. shutDown closes the container and then restores the options so they do not carry over
 * into other test classes.
 */
package com.jalvinex.sf.server.services.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvinex.sf.common.configuration.ConfigurationTestSupport;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationDOTest {

    private static WeldContainer smContainer;

    @BeforeClass
    public static void boot() {
        smContainer = new Weld().initialize();
    }

    @AfterClass
    public static void shutDown() throws Exception {
        smContainer.close();
        ConfigurationTestSupport.restore();
    }

    /**
     * keyValues alternates key and value, e.g. ("ctf.displayTimezone", "Asia/Tokyo"); a null
     * value, as at the required-key test, is expected to leave that key without a setting.
     */
    private static ConfigurationDO bean(String... keyValues) throws Exception {
        ConfigurationTestSupport.setOptions(keyValues);
        // get() is where the bean is built, so a bad setting surfaces from this call as a
        // RuntimeException.
        return smContainer.select(ConfigurationDO.class).get();
    }

    @Test
    public void theBeanHoldsTheShippedSettings() throws Exception {
        ConfigurationDO configuration = bean();
        assertEquals("localhost", configuration.getServerName());
        assertEquals(Arrays.asList(Locale.ENGLISH, Locale.JAPANESE), configuration.getSystemSupportedLocales());
        assertEquals(Locale.US, configuration.getSystemDefaultLocale());
        assertEquals(3600, configuration.getSoapSessionTimeout());
        assertEquals(5000L, configuration.getLogQueryTimeThreshold());
        assertEquals(10485760L, configuration.getSearchMaxFileSize());
        assertEquals(0, configuration.getDiscussionMaxAttachmentSize(), 0);
        assertTrue(configuration.getIsPlanningToolEnabled());
        assertEquals(50, configuration.getPaginationBatchSize());
        assertNull(configuration.getPasswordControlEffectiveDate());
    }

    @Test
    public void aRequiredKeyThatIsNotSetFailsNamingTheKey() throws Exception {
        try {
            bean("ctf.publicFqdn", null);
            fail();
        }
        catch (RuntimeException e) {
            Throwable cause = e;
            // Walks the cause chain until some message names the key or no cause remains;
            // String.valueOf turns a null message into "null", so a wrapper without a message just
            // moves on to its cause.
            while (!String.valueOf(cause.getMessage()).contains("ctf.publicFqdn") && cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(String.valueOf(cause.getMessage()), cause.getMessage().contains("ctf.publicFqdn"));
        }
    }

    @Test
    public void postConstructSettlesTheValues() throws Exception {
        // Expected: the repeated "en" is dropped, leaving English and Japanese; the maximum
        // password length of 6 is raised to the minimum length of 10; the email monitoring and
        // posting values 2 and 3 both become 1, and web posting 7 becomes 3.
        ConfigurationDO configuration = bean("system.supported.locales", "en,ja,en", "system.password.min-length", "10",
                "ctf.max_password_length", "6", "ctf.discussionEmailMonitoring", "2", "ctf.discussionEmailPosting", "3",
                "ctf.discussionWebPosting", "7");
        assertEquals(Arrays.asList(Locale.ENGLISH, Locale.JAPANESE), configuration.getSystemSupportedLocales());
        assertEquals(10, configuration.getMaxPasswordLength());
        assertEquals(1, configuration.getDiscussionEmailMonitoring());
        assertEquals(1, configuration.getDiscussionEmailPosting());
        assertEquals(3, configuration.getDiscussionWebPosting());
    }

    @Test
    public void toStringShowsNoPasswordOrSecret() throws Exception {
        String text = bean("ctf.integratedAppSecretKey", "app-key").toString();
        // Ordinary fields appear as name='value', but neither the shipped password "changeme" nor
        // the secret just set may appear.
        assertTrue(text, text.contains("serverName='localhost'") && text.contains("smtpAuthUsername='mailer'"));
        assertFalse(text, text.contains("changeme") || text.contains("app-key"));
    }

    @Test
    public void theDisplayTimezoneFallsBackToTheJvmZone() throws Exception {
        // With no displayTimezone set, the JVM's default zone id is expected; an explicit zone id
        // is returned as given.
        assertEquals(TimeZone.getDefault().getID(), bean().getDisplayTimezone());
        assertEquals("Asia/Tokyo", bean("ctf.displayTimezone", "Asia/Tokyo").getDisplayTimezone());
    }
}
