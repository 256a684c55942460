/*
 * Tests RegPath, a slash-separated path of key names under a root. The first test builds paths
 * from a parent and a relative part, walks up through parents and ancestors, and compares paths;
 * the second checks that malformed paths and key names are refused.
 */
package com.jalvinex.sf.server.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RegPathTest {

    @Test
    public void pathsAreBuiltAndWalked() {
        // The relative part may itself contain slashes: "a" under the root, then "b/c", gives
        // /a/b/c.
        RegPath path = new RegPath(new RegPath(RegPath.ROOT, "a"), "b/c");
        assertEquals("/a/b/c", path.getPath());
        assertEquals("c", path.getKeyName());
        assertEquals(new RegPath("/a/b"), path.getParentKeyPath());
        // A path one level deep returns the shared ROOT instance itself as its parent.
        assertSame(RegPath.ROOT, new RegPath("/a").getParentKeyPath());
        assertNull(RegPath.ROOT.getParentKeyPath());
        assertNull(RegPath.ROOT.getKeyName());
        assertSame(path, path.getAncestorKeyPath(0));
        assertEquals(new RegPath("/a"), path.getAncestorKeyPath(2));
        // getAncestorKeyPath(n) walks up n levels: 0 is the path itself, 2 is /a, 3 is ROOT, and 4
        // would go past the root.
        assertSame(RegPath.ROOT, path.getAncestorKeyPath(3));
        assertEquals("/a/x/y", new RegPath(new RegPath("/a"), new String[] { "x", "y" }).toString());
        try {
            path.getAncestorKeyPath(4);
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
        // A prefix sorts before a longer path, and /a/b/c sorts before /b.
        assertTrue(new RegPath("/a").compareTo(path) < 0);
        assertTrue(path.compareTo(new RegPath("/b")) < 0);
        // Compared with a String instead of a RegPath, the result is -1 even though the text is
        // the same.
        assertEquals(-1, path.compareTo("/a/b/c"));
    }

    @Test
    public void badPathsAndKeyNamesAreRefused() {
        // Each call must be refused: a path without a leading slash, a key name starting with a
        // slash, and a key name ending with one.
        for (Runnable call : new Runnable[] { () -> new RegPath("a/b"), () -> new RegPath(RegPath.ROOT, "/a"),
                () -> new RegPath(RegPath.ROOT, "a/") }) {
            try {
                call.run();
                fail();
            }
            catch (InvalidRegPathException expected) {
            }
        }
    }
}
