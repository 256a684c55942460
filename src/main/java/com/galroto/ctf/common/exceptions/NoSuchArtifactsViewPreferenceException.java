/*
 * Exception for an artifacts view preference that cannot be found, looked up by name or by numeric
 * id. Each constructor puts its own fixed text before the key.
 */
package com.galroto.ctf.common.exceptions;

import com.galroto.ctf.base.SfApplicationException;

public class NoSuchArtifactsViewPreferenceException extends SfApplicationException {

	private static final long serialVersionUID = 7575189328118273833L;
	private static final String NO_SUCH_PREFERENCE = "No preference exists with name : ";
	private static final String NO_SUCH_PREFERENCE_ID = "No preference exists with id : ";

	/**
	 * @param preferenceName
	 */
	public NoSuchArtifactsViewPreferenceException(String preferenceName) {
		super(NO_SUCH_PREFERENCE + preferenceName);
	}

	/**
	 * The int overload lets an id lookup say "id" instead of "name"; the number is appended in
	 * decimal.
	 */
	public NoSuchArtifactsViewPreferenceException(int surrogateId) {
		super(NO_SUCH_PREFERENCE_ID + surrogateId);
	}

}
