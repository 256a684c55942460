/*
 * A FolderPath meant to hold a single segment; it adds no checks, so it shares FolderPath's
 * equality.
 */
package com.jalvinex.sf.server.types;

/**
 * The path of a project: a folder path of one segment.
 */
public class ProjectPath extends FolderPath {

    private static final long serialVersionUID = 1L;

    /**
     * @param path the project's path text
     */
    public ProjectPath(String path) {
        super(path);
    }
}
