/*
 * Exception whose message names the account flagged as default user for an email address; the
 * no-argument form reports this without naming either.
 */
package com.galroto.ctf.common.exceptions;

import com.galroto.ctf.base.SfApplicationException;

public class DuplicateDefaultUserFlagException extends SfApplicationException {

	private static final long serialVersionUID = 1L;

	public DuplicateDefaultUserFlagException(String username, String emailAddress) {
		super("User Account [" + username + "] has been set as default user for email address " + emailAddress);
	}

	/**
	 * Used when the account name and email are not at hand, so the message names neither.
	 */
	public DuplicateDefaultUserFlagException() {
		super("Another account has been set as default user for email address");		
	}

}
