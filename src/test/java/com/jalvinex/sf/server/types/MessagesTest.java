/*
 * Tests that exceptions build their messages from their constructor arguments, and the text
 * LockInfo.toString gives. Each assertion pairs one constructor call with the exact message it
 * must produce.
 */
package com.jalvinex.sf.server.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galroto.ctf.common.exceptions.DuplicateDefaultUserFlagException;
import com.galroto.ctf.common.exceptions.FilterConversionNotSupportedException;
import com.galroto.ctf.common.exceptions.InvalidOrganizationNameException;
import com.galroto.ctf.common.exceptions.InvalidUserFullNameException;
import com.galroto.ctf.common.exceptions.NoSuchArtifactsViewPreferenceException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.page.InvalidComponentTypeException;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void exceptionsSayWhatTheirConstructorsPromise() {
        assertEquals("User Account [ann] has been set as default user for email address ann@localhost",
                new DuplicateDefaultUserFlagException("ann", "ann@localhost").getMessage());
        assertEquals("filter conversion not supported yet", new FilterConversionNotSupportedException().getMessage());
        // A null limit is printed as the word "null".
        assertEquals("The organization name length for Acme exceeds the maximum limit of null characters.",
                new InvalidOrganizationNameException("Acme", null).getMessage());
        assertEquals("The full name length for Ann Lee exceeds the maximum limit of 5 characters.",
                new InvalidUserFullNameException("Ann Lee", 5).getMessage());
        assertEquals("No preference exists with id : 42", new NoSuchArtifactsViewPreferenceException(42).getMessage());
        assertEquals("No preference exists with name : mine", new NoSuchArtifactsViewPreferenceException("mine").getMessage());
        assertEquals(InvalidComponentTypeException.INVAL_COMPONENT_TYPE, new InvalidComponentTypeException().getMessage());

        // The denial message shows the operation's display name, then its type, category and name
        // joined by dots in parentheses, e.g. "Edit item(artifact.tracker.edit)".
        Operation operation = new Operation(new ObjectType("artifact"), "tracker", "edit", "Edit item");
        assertEquals("Permission denied. You do not have access to Edit item(artifact.tracker.edit)",
                new RBACPermissionDeniedException(operation).getMessage());
        Exception cause = new Exception();
        RBACPermissionDeniedException denied = new RBACPermissionDeniedException(operation, cause);
        // The constructor that takes a cause keeps it and still ends its message with the same
        // operation text.
        assertSame(cause, denied.getCause());
        assertTrue(denied.getMessage().endsWith("(artifact.tracker.edit)"));
    }

    @Test
    public void aLockNamesItsObjectsGuid() {
        LockInfo lock = new LockInfo("ann", LockInfo.EDIT_ITEM, new ObjectKey("artf1001"));
        // The creation date depends on the current time, so the pattern matches it with ".*"; the
        // fields are separated by "& ".
        assertTrue(lock.toString(), lock.toString().matches("Lock \\[CreatedBy : ann& Created Date : .*& Action : edit_item& Object : artf1001\\]"));
        // A lock made without an object key shows an empty Object field.
        assertTrue(new LockInfo("ann", LockInfo.UNKNOWN).toString().endsWith("& Object : ]"));
    }
}
