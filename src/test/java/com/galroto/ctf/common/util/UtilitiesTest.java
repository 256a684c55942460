/*
 * Checks a mix of shared helpers by calling each one directly: the case rules of three type
 * lookups, name checking and folder-name making, the site log level and how it affects project
 * loggers, a shared executor service, and reading report configuration from the class path. The
 * log-level test changes global logging state, and its finally block always puts the default level
 * back.
 */
package com.galroto.ctf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.server.types.UserItemVaultFolderType;
import com.galroto.ctf.common.server.types.UserItemVaultTargetType;
import com.galroto.ctf.common.tracker.PlanningBoardUpdateCategory;
import com.jalvinex.sf.common.logger.LoggerUtil;
import com.jalvinex.sf.common.util.NameUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UtilitiesTest {

    /**
     * Passes only when the call throws IllegalArgumentException. If the call returns normally the
     * test fails, and any other exception propagates and fails the test as an error.
     */
    private static void refused(Runnable call) {
        try {
            call.run();
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lookupsFollowTheirCaseRules() {
        assertSame(UserItemVaultFolderType.TRACKERS, UserItemVaultFolderType.getInstance("trackers"));
        // Folder-type lookup is case-sensitive, so the capitalised form of a valid name is
        // refused.
        refused(() -> UserItemVaultFolderType.getInstance("Trackers"));
        assertSame(UserItemVaultTargetType.FAVORITE, UserItemVaultTargetType.getInstance("favorite"));
        refused(() -> UserItemVaultTargetType.getInstance(null));
        // Category lookup ignores case, so the mixed-case name still finds ASSIGNED_TO, while an
        // unknown name is refused.
        assertSame(PlanningBoardUpdateCategory.ASSIGNED_TO, PlanningBoardUpdateCategory.getInstance("Assigned_To"));
        refused(() -> PlanningBoardUpdateCategory.getInstance("owner"));
    }

    @Test
    public void namesAreCheckedAndMade() {
        assertTrue(NameUtil.isValidSfName("tracker_2"));
        assertFalse(NameUtil.isValidSfName("2tracker"));
        assertFalse(NameUtil.isValidSfName(""));
        // Worked example: letters are lowercased, the run " (" becomes a single underscore, and
        // the trailing parenthesis is dropped rather than turned into an underscore. Input with no
        // letters or digits yields an empty name, and the 34-letter input is cut to its first 32
        // characters.
        assertEquals("my_project_v2", NameUtil.generateFolderName("My Project (v2)"));
        assertEquals("", NameUtil.generateFolderName("!!!"));
        assertEquals("abcdefghijklmnopqrstuvwxyzabcdef", NameUtil.generateFolderName("abcdefghijklmnopqrstuvwxyzabcdefgh"));
    }

    @Test
    public void theSiteLogLevelGovernsTheProjectsLoggers() {
        Logger logger = Logger.getLogger(UtilitiesTest.class);
        try {
            // Clearing the level on the package-root java.util.logging logger makes it inherit its
            // level, and in that state the site level reads as INFO.
            java.util.logging.Logger.getLogger("com.jalvinex").setLevel(null);
            assertEquals("INFO", LoggerUtil.getSiteLogLevel());
            LoggerUtil.setSiteLogLevel(LoggerUtil.DEFAULT_LOG_CATEGORY, LoggerUtil.DEBUG_MODE);
            assertEquals("DEBUG", LoggerUtil.getSiteLogLevel());
            // The change to debug is seen by a project Logger that was obtained before the change.
            assertTrue(logger.isDebugEnabled());
            LoggerUtil.setSiteLogLevel(LoggerUtil.DEFAULT_LOG_CATEGORY, LoggerUtil.ERROR_MODE);
            assertFalse(logger.isInfoEnabled());
            // Error mode turns off info on every project logger, including the one LoggerUtil
            // itself uses.
            assertFalse(Logger.getLogger(LoggerUtil.class).isInfoEnabled());
        }
        finally {
            // Restores the default level so later tests do not run with error-level logging.
            LoggerUtil.setSiteLogLevel(LoggerUtil.DEFAULT_LOG_CATEGORY, LoggerUtil.DEFAULT_LOG_LEVEL);
        }
    }

    @Test
    public void theExecutorRunsTasksOutsideAContainer() throws Exception {
        // The task's value comes back through the Future, and the five-second wait makes a stuck
        // executor fail the test instead of hanging it.
        assertEquals("done", ThreadUtil.GERRIT_REFRESH_EXECUTOR_SERVICE.submit(() -> "done").get(5, TimeUnit.SECONDS));
    }

    @Test
    public void reportConfigIsReadFromTheClassPath() {
        assertEquals("{\"title\": \"Open items\",\"columns\": 3}", ReportConfigFileReader.getReportConfig("/report/grid.json"));
        // A resource that is absent from the class path yields null rather than an exception.
        assertNull(ReportConfigFileReader.getReportConfig("/report/missing.json"));
    }
}
