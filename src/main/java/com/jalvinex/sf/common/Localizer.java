package com.jalvinex.sf.common;

import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.HTMLEncoder;
import com.galroto.ctf.base.xml.XmlException;
import com.galroto.ctf.base.xml.XmlHelper;
import com.jalvinex.sf.common.configuration.SfConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Looks up localized strings from the common and application resource bundles, honouring branding overrides.
 */
public class Localizer
{

    /**
     * Each publisher element may hold several string-resource elements. Each of those supplies one
     * prefix and one properties-file name.
     */
    private static final String PUBLISHER_TAG = "publisher";

    private static final String STRING_RESOURCE_TAG = "string-resource";

    private static final String PREFIX_TAG = "prefix";

    private static final String BASENAME_TAG = "properties-file";

    /** Map of application --> baseName */
    private static HashMap<String, String> smMessageBaseNames = new HashMap<String, String>();

    /** Marker for an unknown message resource (value or key). */
    private static final String UNKNOWN_RESOURCE_MARKER = "???";

    private static final String OVERRIDE_I18N_DIRECTORY = "i18n";

    private final static Logger smLogger = Logger.getLogger(Localizer.class);

    /**
     * Built lazily over the overrides directory's i18n folder. clearBrandingOverrideCache resets
     * it to null so the next lookup builds it again.
     */
    private static URLClassLoader smUrlCl = null;

    /**
     * Keyed by "bundle:language", for example "com.jalvinex.sf.i18n.common:fr". Holds override
     * bundles that passed the language check in getOverriddenBundle.
     */
    private static ConcurrentHashMap<String, ResourceBundle> smValidOverrideBundleMap = new ConcurrentHashMap<String, ResourceBundle>();

    /**
     * Negative cache with the same keys. Once a key lands here, no more class-loader lookups are
     * made for it until the cache is cleared.
     */
    private static ConcurrentHashMap<String, String> smNoOverrideBundle = new ConcurrentHashMap<String, String>();

    private static Field smBundleParentField;

    static {
        try {
            // Gives access to ResourceBundle's private parent field, so an override bundle can be
            // chained onto the default bundle for fallback. If this fails, the field stays null,
            // the error is logged and no override bundle is used.
            smBundleParentField = ResourceBundle.class.getDeclaredField("parent");
            smBundleParentField.setAccessible(true);
        }
        catch (Throwable t) {
            smBundleParentField = null;
            smLogger.error(t.getMessage(), t);
        }
    }

    /**
     * Get the applications and their localized message string files.
     * 
     * @param xmlUrl the URL to the application message xml file
     * @throws XmlException thrown if xml parsing fails
     */
    public static void loadStringResource(URL xmlUrl) throws XmlException {
        // load xml file
        Document xmlDoc = XmlHelper.parseXml(xmlUrl);
        Element element = xmlDoc.getDocumentElement();

        // get the publisher element
        NodeList serviceList = element.getElementsByTagName(PUBLISHER_TAG);

        // Only the first prefix and first properties-file child of each string-resource are read.
        for (int i = 0; i < serviceList.getLength(); i++) {
            Element service = (Element) serviceList.item(i);

            // Loop through string resources.
            NodeList resourceList = service.getElementsByTagName(STRING_RESOURCE_TAG);

            for (int j = 0; j < resourceList.getLength(); j++) {
                Element resource = (Element) resourceList.item(j);

                // Get the prefix text.
                NodeList prefixList = resource.getElementsByTagName(PREFIX_TAG);
                Element prefix = (Element) prefixList.item(0);
                Node prefixValue = prefix.getFirstChild();
                String prefixName = prefixValue.getNodeValue();

                // Get the base name text.
                NodeList baseList = resource.getElementsByTagName(BASENAME_TAG);
                Element base = (Element) baseList.item(0);
                Node baseValue = base.getFirstChild();
                String baseName = baseValue.getNodeValue();

                // Add to map.
                if (prefixName != null) {
                    // A later entry with the same prefix, in any case, replaces the earlier base
                    // name.
                    smMessageBaseNames.put(prefixName.toLowerCase(), baseName);
                }
            }
        }
    }

    /**
     * Get the value to return for a resource if it is not found.
     * 
     * @param key The key of the resource
     * @param locale The locale of the resource
     * @return The resource value to return when the resource is not found.
     */
    private static String getLocalizedValueNotFound(String key, Locale locale) {
        // Key "save" with locale en_US gives "???save(en_US)???".
        return UNKNOWN_RESOURCE_MARKER + key + "(" + locale.toString() + ")" + UNKNOWN_RESOURCE_MARKER;
    }

    /**
     * Get the value to return for a resource if it is not found.
     * 
     * @param bundle The resource bundle.
     * @param key The key of the resource
     * @param locale The locale of the resource
     * @return The resource value to return when the resource is not found.
     */
    private static String getLocalizedValueNotFound(String bundle, String key, Locale locale) {
        // Same marker with the bundle name, for example
        // "???com.jalvinex.sf.i18n.common:save(fr)???".
        return UNKNOWN_RESOURCE_MARKER + bundle + ":" + key + "(" + locale.toString() + ")" + UNKNOWN_RESOURCE_MARKER;
    }

    /**
     * Get the common string for the specified key. The common bundle cannot be edited.
     * 
     * @param key the common bundle key
     * @param locale the user's locale
     * @return localized value for the resource bundle key.
     */
    public static String getLocalizedCommonString(String key, Locale locale) {
        return Localizer.getLocalizedCommonString(key, null, locale);
    }

    /**
     * Get the common string for the specified key. The common bundle cannot be edited.
     * 
     * @param key the string resource bundle key
     * @param args the formatting arguments
     * @param locale the user's locale
     * @return localized value for the resource bundle key.
     */
    public static String getLocalizedCommonString(String key, Object[] args, Locale locale) {
        return getLocalizedCommonString(key, args, locale, false);
    }

    /**
     * Get the localized string for the specified key.
     * 
     * @param key the resource bundle key
     * @param args the formatting arguments
     * @param locale the user's locale
     * @param escapeHTML indicates whether the message args should be HTML escaped
     * @return localized value for the resource bundle key.
     */
    public static String getLocalizedCommonString(String key, Object[] args, Locale locale, boolean escapeHTML ) {
        String result = getLocalizedStringFromBundle(key, args, "com.jalvinex.sf.i18n.common", locale, escapeHTML);
        // A null result only comes from a failed parent assignment. Here it becomes the marker so
        // callers never receive null.
        if (result == null) {
            result = getLocalizedValueNotFound(key, locale);
        }
        return result;
    }

    /**
     * @param key
     * @param locale
     * @return whether the key is present in the common bundle
     */
    public static boolean hasLocalizedCommonString(String key, Locale locale) {
        return hasLocalizedStringInBundle(key, "com.jalvinex.sf.i18n.common", locale);
    }

    /**
     * Helper to lookup and correctly case the application name.
     */
    private static String getApplicationBundle(String applicationName) {
        if (applicationName != null) {
            // Lower-cased to match the keys written by loadStringResource.
            applicationName = applicationName.toLowerCase();
        }
        return smMessageBaseNames.get(applicationName);
    }

    /**
     * Get the localized string for the specified key. The basename for the message bundle is derived from the
     * application name.
     */
    public static String getLocalizedApplicationString(String key, String applicationName, Locale locale) {
        return Localizer.getLocalizedApplicationString(key, null, applicationName, locale);
    }

    /**
     * Gets the localized string from the specified message bundle key.
     * 
     * @param key the shortened message key, like save but not sf:main.save
     * @param args the formatting arguments
     * @param applicationName the string resource prefix
     * @param locale the user's locale
     * @return localized value for the string resource bundle key.
     */
    public static String getLocalizedApplicationString(String key, Object[] args, String applicationName,
            Locale locale) {

        return getLocalizedApplicationString(key, args, applicationName, locale, false);
    }

    /**
     * Gets the localized string from the specified message bundle key.
     * 
     * @param key the shortened message key, like save but not sf:main.save
     * @param args the formatting arguments
     * @param applicationName the string resource prefix
     * @param locale the user's locale
     * @param escapeHTML escape the html characters if set to true
     * @return localized value for the string resource bundle key.
     */
    public static String getLocalizedApplicationString(String key, Object[] args, String applicationName,
            Locale locale, boolean escapeHTML) {

        String applicationBundle = getApplicationBundle(applicationName);
        if (applicationBundle == null) {
            return getLocalizedValueNotFound(key, locale);
        }
        // Unlike the common lookup, a null from a failed parent assignment is passed straight back
        // to the caller.
        return getLocalizedStringFromBundle(key, args, applicationBundle, locale, escapeHTML);
    }

    /**
     * @param key shortened message key, like save but not sf:main.save
     * @param applicationName
     * @param locale
     * @return whether the specified key is present in the application bundle for the specified application
     */
    public static boolean hasLocalizedApplicationString(String key, String applicationName, Locale locale) {
        String applicationBundle = getApplicationBundle(applicationName);
        return applicationBundle != null && hasLocalizedStringInBundle(key, applicationBundle, locale);
    }

    /**
     * @param applicationName
     * @param locale
     * @return the application bundle
     */
    public static ResourceBundle getApplicationResourceBundle(String applicationName, Locale locale) {
        String applicationBundle = getApplicationBundle(applicationName);
        return ResourceBundle.getBundle(applicationBundle, locale);
    }

    private static boolean hasLocalizedStringInBundle(String key, String bundle, Locale locale) {
        ResourceBundle instance = null;
        // The override lookup is cached, so only the default bundle is resolved on each call.
        ResourceBundle overriddenBundle = Localizer.getOverriddenBundle(bundle, locale);

        try {
            instance = ResourceBundle.getBundle(bundle, locale);
        }
        catch (MissingResourceException e) {
            return false;
        }
        // The cached override bundle is shared, so its parent is set again on every call to this
        // call's default bundle.
        if (overriddenBundle != null) {
            try {
                // set the default bundle as parent of the overridden bundle so lookups fall back to the default
                // bundle
                smBundleParentField.set(overriddenBundle, instance);
            }
            catch (IllegalAccessException e) {
                smLogger.error("Error setting parent for ResourceBundle", e);
                return false;
            }
        }
        if (instance == null) {
            return false;
        }
        // containsKey also searches parent bundles, so a key present only in the default bundle
        // still counts.
        return overriddenBundle != null ? overriddenBundle.containsKey(key) : instance.containsKey(key);
    }

    private static String getLocalizedStringFromBundle(String key, Object[] args, String bundle, Locale locale,
            boolean escapeHTML) {
        ResourceBundle instance = null;
        ResourceBundle overriddenBundle = getOverriddenBundle(bundle, locale);
        try {
            instance = ResourceBundle.getBundle(bundle, locale);
        }
        catch (MissingResourceException e) {
            return getLocalizedValueNotFound(bundle, key, locale);
        }
        if (overriddenBundle != null) {
            try {
                // set the default bundle as parent of the overridden bundle so lookups fall back to the default
                // bundle
                smBundleParentField.set(overriddenBundle, instance);
            }
            catch (IllegalAccessException e) {
                smLogger.error("Error setting parent field for Resource Loader", e);
                return null;
            }
        }
        if (instance == null) {
            return getLocalizedValueNotFound(key, locale);
        }
        try {
            String result = null;
            if (overriddenBundle != null) {
                // getString falls back through the parent, so keys the override does not define
                // come from the default bundle.
                result = overriddenBundle.getString(key);
            }
            else {
                result = instance.getString(key);
            }
            // If every argument is null, the pattern is returned without MessageFormat. For
            // example, "{0}" stays literal and quotes are not unescaped.
            if (isEmpty(args)) {
                return result;
            }
            else {
                if (escapeHTML) {
                    // Only the arguments are HTML-encoded. The pattern text itself is used as
                    // written.
                    return MessageFormat.format(result, HTMLEncoder.encode(args));
                }
                else {
                    return MessageFormat.format(result, args);
                }
            }
        }
        catch (MissingResourceException e) {
            // Reached when the key is missing from the override and from the default bundle.
            return getLocalizedValueNotFound(key, locale);
        }

    }

    private static boolean isEmpty(Object[] args) {
        boolean isEmpty;
        if ((args == null) || (args.length == 0))
            isEmpty = true;
        else {
            isEmpty = true;
            for (Object arg : args) {
                if (arg != null) {
                    isEmpty = false;
                    break;

                }
            }
        }
        return isEmpty;
    }

    public static ResourceBundle getOverriddenBundle(String bundle, Locale locale) {
        if (smBundleParentField == null) {
            return null;
        }
        // Only the language is part of the key, so fr_FR and fr_CA share one cache entry.
        String cacheKey = bundle + ":" + locale.getLanguage();
        if (smNoOverrideBundle.containsKey(cacheKey)) {
            return null;
        }
        ResourceBundle instance = smValidOverrideBundleMap.get(cacheKey);
        if (instance == null) {
            URLClassLoader cl = getOverrideClassLoader();
            // Nothing is cached on this path, so a later call tries to build the loader again.
            if (cl == null) {
                return null;
            }
            try {
                instance = ResourceBundle.getBundle(bundle, locale, cl);
            }
            catch (MissingResourceException e) {
                smNoOverrideBundle.putIfAbsent(cacheKey, cacheKey);
            }
            if (instance != null) {
                String language = locale.getLanguage();
                // we passed in a language.
                if (!"en".equals(language) && !language.equals(instance.getLocale().getLanguage())) {
                    instance = null;
                    // we passed back a different language
                    // this means that we are getting back one of the default bases
                    // meaning this is not a valid override.
                    smNoOverrideBundle.putIfAbsent(cacheKey, cacheKey);
                }
                else {
                    // putIfAbsent makes concurrent callers converge on one instance, the same one
                    // whose parent field is reassigned.
                    ResourceBundle cached = smValidOverrideBundleMap.putIfAbsent(cacheKey, instance);
                    if (cached != null) {
                        instance = cached;
                    }
                }
            }
            else {
                smNoOverrideBundle.putIfAbsent(cacheKey, cacheKey);
            }
        }
        return instance;
    }

    private static URLClassLoader getOverrideClassLoader() {
        // Lazy initialisation without locking. Racing callers may each build a loader over the
        // same directory, and the last one assigned is kept.
        URLClassLoader cl = smUrlCl;
        if (cl == null) {
            File dataDir = new File(SfConfiguration.getConfiguration().getOverridesDir(), OVERRIDE_I18N_DIRECTORY);
            try {
                cl = new URLClassLoader(new URL[] { dataDir.toURL() });
                smUrlCl = cl;
            }
            catch (MalformedURLException e) {
                smLogger.error("Error constructing url classloader from : " + dataDir.toString(), e);
            }
        }
        return cl;
    }

    /**
     * Call after override files change. The loader and both caches are rebuilt on demand by later
     * lookups.
     */
    public static void clearBrandingOverrideCache() {
        smUrlCl = null;
        smNoOverrideBundle.clear();
        smValidOverrideBundleMap.clear();
    }

    /**
     * Parses locale string into a Locale.
     * 
     * <pre>
     * Simple test:
     * Locale pLocale = Localizer.getLocaleFromString( &quot;en_US&quot; );
     * assertNotNull( pLocale );
     * assertEquals( &quot;en&quot;, pLocale.getLanguage() );
     * assertEquals( &quot;US&quot;, pLocale.getCountry() );
     * 
     * pLocale = Localizer.getLocaleFromString( &quot;en_us&quot; ); // test when lowercase is used
     * assertNotNull( pLocale );
     * assertEquals( &quot;en&quot;, pLocale.getLanguage() );
     * assertEquals( &quot;US&quot;, pLocale.getCountry() );
     * 
     * pLocale = Localizer.getLocaleFromString( &quot;EN&quot; ); // upper case language is converted to lower case
     * assertNotNull( pLocale );
     * assertEquals( &quot;en&quot;, pLocale.getLanguage() );
     * 
     * pLocale = Localizer.getLocaleFromString( &quot;en&quot; );
     * assertNotNull( pLocale );
     * assertEquals( &quot;en&quot;, pLocale.getLanguage() );
     * </pre>
     * 
     * @param pLocaleString a string of the Locale in standard format as described in {@link java.util.Locale}.
     * @return a Locale instance
     */
    public static Locale getLocaleFromString(String pLocaleString) {
        // Null input gives a null Locale rather than the default.
        if (pLocaleString == null) {
            return null;
        }

        // "en_US" splits into ["en", "US"] and "" into [""]. More than three parts returns the
        // default locale. Case is normalised by the Locale constructor, so "EN_us" becomes en_US.
        String[] components = pLocaleString.split("_");
        String language = "";
        String country = "";
        String variant = "";

        switch (components.length) {
            case 1:
                language = components[0];
                break;
            case 2:
                language = components[0];
                country = components[1];
                break;
            case 3:
                language = components[0];
                country = components[1];
                variant = components[2];
                break;
            default:
                return Locale.getDefault();
        }

        return new Locale(language, country, variant);
    }

}
