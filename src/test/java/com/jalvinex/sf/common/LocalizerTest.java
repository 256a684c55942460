/*
 * Exercises string lookup in Localizer: common strings with formatting and optional HTML escaping,
 * application strings loaded from a publisher resource, branding overrides read from the
 * configured overrides directory, and parsing locales from text. An unknown key returns a marked
 * placeholder instead of throwing. Tests change the overrides option and the cached override
 * state, so both are restored after each test.
 */
package com.jalvinex.sf.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvinex.sf.common.configuration.ConfigurationTestSupport;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalizerTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @After
    public void restore() throws Exception {
        ConfigurationTestSupport.restore();
        // Cleared after the options are restored, so no override bundle found under one test's
        // temporary folder carries into the next test.
        Localizer.clearBrandingOverrideCache();
    }

    @Test
    public void commonStringsAreLookedUpAndFormatted() {
        assertEquals("Save", Localizer.getLocalizedCommonString("save", Locale.ENGLISH));
        assertEquals("Welcome, Ann!", Localizer.getLocalizedCommonString("welcome", new Object[] { "Ann" }, Locale.ENGLISH));
        // Arguments are inserted as given unless the last flag is true, in which case they are
        // escaped as HTML.
        assertEquals("Welcome, <b>!", Localizer.getLocalizedCommonString("welcome", new Object[] { "<b>" }, Locale.ENGLISH));
        assertEquals("Welcome, &lt;b&gt;!",
                Localizer.getLocalizedCommonString("welcome", new Object[] { "<b>" }, Locale.ENGLISH, true));
        assertTrue(Localizer.hasLocalizedCommonString("save", Locale.ENGLISH));
        assertFalse(Localizer.hasLocalizedCommonString("nothing", Locale.ENGLISH));
        // A missing key is reported through this placeholder, not by an exception or null.
        assertEquals("???nothing(en)???", Localizer.getLocalizedCommonString("nothing", Locale.ENGLISH));
    }

    @Test
    public void applicationStringsComeFromThePublishersBundle() throws Exception {
        Localizer.loadStringResource(getClass().getResource("/testapp/publisher.xml"));
        // The application name is matched regardless of case, since both "TRACKER" and "tracker"
        // reach the loaded bundle.
        assertEquals("Artifact 7", Localizer.getLocalizedApplicationString("artifact", new Object[] { 7 }, "TRACKER", Locale.ENGLISH));
        assertTrue(Localizer.hasLocalizedApplicationString("artifact", "tracker", Locale.ENGLISH));
        assertFalse(Localizer.hasLocalizedApplicationString("save", "Tracker", Locale.ENGLISH));
        // An unknown application gives the same kind of placeholder as an unknown common key, and
        // the key counts as absent.
        assertEquals("???save(en)???", Localizer.getLocalizedApplicationString("save", "nowhere", Locale.ENGLISH));
        assertFalse(Localizer.hasLocalizedApplicationString("save", "nowhere", Locale.ENGLISH));
    }

    @Test
    public void aBrandingOverrideWinsForItsKeys() throws Exception {
        File overrides = mFolder.newFolder("overrides");
        ConfigurationTestSupport.setOptions("sf.app.overridesdir", overrides.getPath());
        Localizer.clearBrandingOverrideCache();
        // With an empty overrides directory, the base bundle answers.
        assertEquals("Save", Localizer.getLocalizedCommonString("save", Locale.FRENCH));

        File bundle = new File(overrides, "i18n/com/jalvinex/sf/i18n/common_fr.properties");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "save=Enregistrer\n".getBytes(StandardCharsets.ISO_8859_1));
        // The new file is not seen yet because the earlier lookup left a cached result. Only
        // clearing the cache makes the override take effect.
        assertEquals("Save", Localizer.getLocalizedCommonString("save", Locale.FRENCH));
        Localizer.clearBrandingOverrideCache();
        assertEquals("Enregistrer", Localizer.getLocalizedCommonString("save", Locale.FRENCH));
        // Keys that the override file lacks still come from the base bundle, so an override file
        // can hold just the keys it changes.
        assertEquals("Cancel", Localizer.getLocalizedCommonString("cancel", Locale.FRENCH));
        assertTrue(Localizer.hasLocalizedCommonString("cancel", Locale.FRENCH));
    }

    @Test
    public void withoutAccessToTheParentFieldTheDefaultBundlesServe() throws Exception {
        // Nulls the private static smBundleParentField to show that lookups still work from the
        // base bundles without it. The finally block puts the saved value back because the field
        // is shared with every later test.
        Field parent = Localizer.class.getDeclaredField("smBundleParentField");
        parent.setAccessible(true);
        Object field = parent.get(null);
        parent.set(null, null);
        try {
            assertEquals("Save", Localizer.getLocalizedCommonString("save", Locale.ENGLISH));
            assertTrue(Localizer.hasLocalizedCommonString("save", Locale.ENGLISH));
        }
        finally {
            parent.set(null, field);
        }
    }

    @Test
    public void localesAreParsedFromText() {
        // Language and country are accepted in any case, and a third part becomes the variant.
        // More than three parts fall back to the default locale, and null gives null.
        assertEquals(Locale.US, Localizer.getLocaleFromString("en_us"));
        assertEquals(Locale.ENGLISH, Localizer.getLocaleFromString("EN"));
        assertEquals(new Locale("ja", "JP", "JP"), Localizer.getLocaleFromString("ja_JP_JP"));
        assertEquals(Locale.getDefault(), Localizer.getLocaleFromString("a_b_c_d"));
        assertNull(Localizer.getLocaleFromString(null));
    }
}
