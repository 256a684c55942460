/*
 * Exception for a rejected user full name, reporting either the name with its allowed length or a
 * generic message.
 */
package com.galroto.ctf.common.exceptions;

import com.galroto.ctf.base.SfApplicationException;

public class InvalidUserFullNameException extends SfApplicationException
{
    private static final long serialVersionUID = 1L;

   
    /**
     * Both arguments are joined into the message as text, so a null limit prints as "null".
     */
    public InvalidUserFullNameException(String fullName, Integer userFullNameMaxLen) {
        super("The full name length for " + fullName + " exceeds the maximum limit of " + userFullNameMaxLen + " characters.");
    }
    
    public InvalidUserFullNameException() {
        super("Invalid fullName");
    }
   
}
