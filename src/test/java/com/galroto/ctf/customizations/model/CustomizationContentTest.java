/*
 * Checks customization content objects: a bundle returns a child's bytes when given a short name,
 * and plain content compares equal on name and resource alone.
 */
package com.galroto.ctf.customizations.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CustomizationContentTest {

    /**
     * Builds content whose file name is the name plus ".file". A null text gives null content
     * bytes rather than an empty array.
     */
    private static CustomizationContent content(String name, String resource, CustomizationType type, String text) {
        return new CustomizationContent(name, name + ".file", resource, type, text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aBundleGivesItsChildrensContentByName() {
        Map<String, CustomizationContent> children = new HashMap<String, CustomizationContent>();
        children.put("theme/site.css", content("site", "theme/site.css", CustomizationType.CSS, "body{}"));
        BundleCustomization bundle = new BundleCustomization("theme", "theme.zip", "theme/", children);
        assertEquals(CustomizationType.BUNDLE, bundle.getType());
        // Asked for "site.css", the bundle returns the child stored under its prefix plus that
        // name, "theme/site.css". An unknown name gives null, and the bundle itself has no text
        // content.
        assertArrayEquals("body{}".getBytes(StandardCharsets.UTF_8), bundle.getContent("site.css"));
        assertNull(bundle.getContent("other.css"));
        assertNull(bundle.getStringContent());
    }

    @Test
    public void contentIsEqualByNameAndResourceOnly() {
        CustomizationContent js = content("menu", "menu.js", CustomizationType.JS, "a()");
        // Type and bytes play no part in equality or hashing, even when one side has null content.
        // Changing either the name or the resource breaks equality.
        assertEquals(js, content("menu", "menu.js", CustomizationType.CSS, "b()"));
        assertEquals(js.hashCode(), content("menu", "menu.js", CustomizationType.CSS, null).hashCode());
        assertNotEquals(js, content("menu", "menu2.js", CustomizationType.JS, "a()"));
        assertNotEquals(js, content("menu2", "menu.js", CustomizationType.JS, "a()"));
        assertEquals("a()", js.getStringContent());
    }
}
