/*
 * Represents a slash-separated registry key path such as /a/b, held as a single string. Paths are
 * built from a full string, from a parent plus one key name, or from an ancestor plus several
 * names. getParentKeyPath and getAncestorKeyPath navigate upward, and equality, hashing and
 * ordering all compare the path string.
 */
package com.jalvinex.sf.server.types;

import java.io.Serializable;
import java.util.StringTokenizer;

public class RegPath implements Comparable, Serializable {

    /**
     * @see Serializable
     */
    private static final long serialVersionUID = 9069744606021285174L;
    private String mPath;
    public static final String DELIMITER = "/";

    public static final RegPath ROOT = new RegPath(DELIMITER);

    //
    // Constructors
    //

    public RegPath(String keyPath) throws InvalidRegPathException {
        super();
        // A path must start with the delimiter, so relative strings such as a/b are rejected.
        if (!keyPath.startsWith(DELIMITER)) {
            throw new InvalidRegPathException(keyPath);
        }

        mPath = keyPath;
    }

    public RegPath(RegPath parentKeyPath, String keyName)
            throws InvalidRegPathException {
        super();
        if (keyName.startsWith(DELIMITER) || keyName.endsWith(DELIMITER)) {
            throw new InvalidRegPathException(keyName);
        }
        // Root already ends in the delimiter, so ROOT plus a gives /a, while /a plus b gives /a/b.
        if (parentKeyPath.toString().equals(ROOT.toString())) {
            mPath = parentKeyPath.toString() + keyName;
        }
        else {
            mPath = parentKeyPath.toString() + DELIMITER + keyName;
        }
    }

    public RegPath(RegPath ancestorKeyPath, String[] subKeys) {
        super();
        mPath = ancestorKeyPath.toString();
        // Each sub-key is appended with its own delimiter, so /a with {b, c} becomes /a/b/c;
        // sub-keys are not validated here.
        for (int i = 0; i < subKeys.length; i++) {
            String subKey = subKeys[i];
            mPath = mPath + DELIMITER + subKey;
        }
    }

    public RegPath getParentKeyPath() throws InvalidRegPathException {
        if (mPath.equals(DELIMITER)) {
            return null;
        }
        // For /a/b the last delimiter is at index 2, giving parent /a; for /a it is at 0, giving
        // ROOT.
        int index = mPath.lastIndexOf(DELIMITER);
        if (index < 0) {
            return null;
        }
        else if (index == 0) {
            return ROOT;
        }
        else {
            return new RegPath(mPath.substring(0, index));
        }
    }

    public RegPath getAncestorKeyPath(int level) {
        if (level == 0) {
            // special case zero case
            return this;
        }
        // level counts steps up from this path: for /a/b/c, level 1 keeps the first 2 names and
        // yields /a/b, level 3 yields ROOT, and level 4 throws.
        StringTokenizer tokenizer = new StringTokenizer(mPath, DELIMITER);
        int totalLevel = tokenizer.countTokens();
        if (tokenizer.countTokens() < level) {
            throw new IllegalArgumentException(
                    "No registry mPath ancestor.");
        }
        else if (totalLevel == level) {
            // special case root level case
            return ROOT;
        }
        StringBuffer buffer = new StringBuffer();
        int count = 0;
        while (tokenizer.hasMoreTokens()) {
            String keyName = tokenizer.nextToken();
            buffer.append(DELIMITER);
            buffer.append(keyName);
            count++;
            if (count == (totalLevel - level)) {
                break;
            }
        }
        return new RegPath(buffer.toString());
    }

    public String getKeyName() {
        if (mPath.equals(DELIMITER)) {
            return null;
        }
        // The key name is the text after the last delimiter, so /a/b gives b.
        int index = mPath.lastIndexOf(DELIMITER);
        if (index < 0) {
            return null;
        }
        else {
            return mPath.substring(index + 1);
        }
    }

    public String getPath() {
        return mPath;
    }

    public String toString() {
        return mPath;
    }

    public boolean equals(Object obj) {
        if (obj instanceof RegPath) {
            if (mPath.equals(obj.toString())) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return mPath.hashCode();
    }

    public int compareTo(Object object) {
        if (object instanceof RegPath) {
            // Ordering is plain lexicographic order of the path strings, and this path sorts
            // before anything that is not a RegPath.
            return mPath.compareTo(((RegPath) object).toString());
        }
        else {
            // unknown
            return -1;
        }
    }

}
