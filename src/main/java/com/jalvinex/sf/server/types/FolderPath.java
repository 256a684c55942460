/*
 * A folder path held as plain "/"-separated text whose first segment names the project that holds
 * it. Equality and hashing go by that text alone. getProjectPath derives the project's path by
 * cutting at the first delimiter.
 */
package com.jalvinex.sf.server.types;

import java.io.Serializable;

/**
 * A "/"-separated folder path whose first segment names its project.
 */
public class FolderPath implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Separates the segments of a path. */
    public static final String DELIMITER = "/";

    private String mPath;

    /**
     * @param path the path text, such as "myproject/tracker/bugs"
     */
    public FolderPath(String path) {
        mPath = path;
    }

    /**
     * @return the path text
     */
    public String getPath() {
        return mPath;
    }

    /**
     * @return the path of the project that holds this folder
     */
    public ProjectPath getProjectPath() {
        // Cuts at the first delimiter: "myproject/tracker/bugs" gives ProjectPath "myproject", and
        // a path with no delimiter, such as "myproject", becomes its own project path.
        int index = mPath.indexOf(DELIMITER);
        return new ProjectPath(index < 0 ? mPath : mPath.substring(0, index));
    }

    @Override
    public String toString() {
        return mPath;
    }

    /**
     * Equal to a path of the same text.
     */
    @Override
    public boolean equals(Object obj) {
        // Any FolderPath with the same text is equal, including a ProjectPath, which matches the
        // shared text-based hashCode.
        return obj instanceof FolderPath && mPath.equals(((FolderPath) obj).mPath);
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }
}
