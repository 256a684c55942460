/*
 * Type handler for paths: text becomes a ProjectPath or a FolderPath, and either converts back to
 * its text.
 */
package com.jalvinex.sf.server.types;

/**
 * Converts path text to a ProjectPath (one segment) or a FolderPath (more), and a path back to its
 * text.
 */
public class PathHandler implements TypeHandler {

    @Override
    public FolderPath convertFromString(String string) {
        // Any delimiter yields a FolderPath ("p/f"), none a ProjectPath ("p"); the declared
        // FolderPath return type covers both since ProjectPath extends it.
        return string.contains(FolderPath.DELIMITER) ? new FolderPath(string) : new ProjectPath(string);
    }

    @Override
    public String convertToString(Object object) {
        return ((FolderPath) object).getPath();
    }
}
