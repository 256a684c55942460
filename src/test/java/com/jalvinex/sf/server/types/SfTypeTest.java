/*
 * Checks that SfType maps type names to TypeHandler objects and that those handlers turn text into
 * values and back. Lookups cover the path handlers, the time zone handler, ProjectStatus, a class
 * with no handler of its own, and an unknown name that must raise SfSystemException. ProjectStatus
 * is tested both as a value holder limited to its legal strings and as a converter that rejects
 * anything else.
 */
package com.jalvinex.sf.server.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.base.SfSystemException;
import com.jalvinex.sf.server.services.core.ProjectStatus;

import java.util.Iterator;
import java.util.TimeZone;

import org.junit.Test;

public class SfTypeTest {

    @Test
    public void handlersAreFoundByName() {
        assertTrue(SfType.getHandler("ProjectStatus") instanceof ProjectStatus);
        assertTrue(SfType.getHandler(SfType.PROJECT_PATH) instanceof PathHandler);
        assertTrue(SfType.getHandler(SfType.FOLDER_PATH) instanceof PathHandler);
        assertTrue(SfType.getHandler(SfType.ITEM_PATH) instanceof PathHandler);
        TypeHandler zones = SfType.getHandler(SfType.TIMEZONE);
        assertTrue(zones instanceof TimeZoneHandler);
        // The time zone handler is expected to be one shared instance, so a second lookup returns
        // the very same object.
        assertSame(zones, SfType.getHandler(SfType.TIMEZONE));
        // ArchivePath, declared below, has no handler of its own, yet the lookup by its name must
        // still yield a PathHandler.
        assertTrue(SfType.getHandler("ArchivePath") instanceof PathHandler);
        try {
            SfType.getHandler("NoSuchType");
            fail();
        }
        catch (SfSystemException expected) {
        }
    }

    @Test
    public void handlersConvertTextAndBack() {
        TypeHandler paths = SfType.getHandler(SfType.FOLDER_PATH);
        // The folder path handler also accepts a single segment, and then yields a ProjectPath
        // rather than a FolderPath.
        assertEquals(new ProjectPath("proj"), paths.convertFromString("proj"));
        assertTrue(paths.convertFromString("proj") instanceof ProjectPath);
        FolderPath folder = (FolderPath) paths.convertFromString("proj/docs/specs");
        assertEquals(new ProjectPath("proj"), folder.getProjectPath());
        assertEquals("proj/docs/specs", paths.convertToString(folder));

        TypeHandler zones = SfType.getHandler(SfType.TIMEZONE);
        TimeZone tokyo = (TimeZone) zones.convertFromString("Asia/Tokyo");
        // Tokyo's raw offset is nine hours ahead of UTC, which in milliseconds is 9 × 3600 × 1000
        // = 32,400,000.
        assertEquals(9 * 3600 * 1000, tokyo.getRawOffset());
        assertEquals("Asia/Tokyo", zones.convertToString(tokyo));
    }

    @Test
    public void projectStatusTakesOnlyItsLegalValues() {
        ProjectStatus status = new ProjectStatus();
        status.setValue(ProjectStatus.ARCHIVED);
        assertEquals("archived", status.toString());
        try {
            status.setValue("deleted");
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
        assertEquals(status, status.convertFromString("archived"));
        assertEquals("active", status.convertToString(status.convertFromString("active")));
        try {
            status.convertFromString("deleted");
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
        Iterator<String> values = status.legalValuesIterator();
        assertEquals(ProjectStatus.ACTIVE, values.next());
        try {
            // The iterator must refuse removal, so callers cannot change the legal values through
            // it.
            values.remove();
            fail();
        }
        catch (UnsupportedOperationException expected) {
        }
    }
}

/** A type with no handler of its own, whose parent's handler is PathHandler. */
class ArchivePath extends Path {
}

/** The parent type; PathHandler is its handler by name. */
class Path {
}
