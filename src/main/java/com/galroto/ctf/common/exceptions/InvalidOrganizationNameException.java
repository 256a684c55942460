package com.galroto.ctf.common.exceptions;

import com.galroto.ctf.base.SfApplicationException;

/**
 * Exception to indicate that an organization name is invalid or exceeds the maximum length.
 */
public class InvalidOrganizationNameException extends SfApplicationException
{
    private static final long serialVersionUID = 1L;

    /**
     * The message mentions length only, although the class comment also covers other invalid
     * names. A null limit prints as "null".
     */
    public InvalidOrganizationNameException(String organizationName, Integer orgNameMaxLength) 
    {
        super("The organization name length for " + organizationName + " exceeds the maximum limit of " + orgNameMaxLength + " characters.");
    }
    
    /**
     * Generic message, used when no name or limit is available.
     */
    public InvalidOrganizationNameException() {
        super("Invalid organizationName");
    }
}
