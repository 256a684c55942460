package com.jalvinex.sf.common.util;

/**
 * Utility methods to generate proper SourceForge name tokens.
 */
public class NameUtil {

    //
    // Public static constants -------------------------------------------------
    //

    public static final char NAME_TOKEN_DELIMETER_CHAR = '_';

    //
    // Public static methods ---------------------------------------------------
    //

    /**
     * Check whether the provided text is a valid name.  This takes a regular
     * expression as specified by <code>NAME_REGEX</code>.
     *
     * @param name The name to validate
     * @return true iff the name starts with a letter followed by word characters
     */
    public static boolean isValidSfName(String name) {
        // matches() must cover the whole string, so empty text fails. A null name throws
        // NullPointerException.
        if (name.matches(NAME_REGEX)) {
            return true;
        }
        return false;
    }

    /**
     * Return a valid name based on some other representative text.
     *
     * @param title The text to use to generate a name token
     * @return the first 32 characters converted to lowercase, with other
     *         than identifier characters converted to NAME_TOKEN_DELIMETER_CHAR
     */
    public static String generateFolderName(String title) {
        char[] input = title.toLowerCase().toCharArray();
        StringBuffer sb = new StringBuffer();
        // The 32-character cut happens before underscores are collapsed and the edges trimmed, so
        // the result may be shorter. Example: "My Project (v2)" becomes "my_project__v2_", then
        // "my_project_v2".
        for (int i = 0; (i < input.length) && (i < 32); i++) {
            if (Character.isJavaIdentifierPart(input[i])) {
                sb.append(input[i]);
            }
            else {
                sb.append(NAME_TOKEN_DELIMETER_CHAR);
            }
        }
        title = sb.toString();
        // Multiple underscores
        title = title.replaceAll("_+", String.valueOf(NAME_TOKEN_DELIMETER_CHAR));
        // Leading underscores
        title = title.replaceAll("^_*", "");
        // Trailing underscores
        title = title.replaceAll("_*$", "");
        // The result may be empty, as for "!!!". It may also fail isValidSfName, because digits,
        // '$' and non-ASCII letters count as identifier parts.
        return title;
    }

    //
    // Private static constants ------------------------------------------------
    //

    /**
     * Regular expression for URL-safe names.
     */
    private static final String NAME_REGEX = "^([a-zA-Z])(\\w)*$";
}
