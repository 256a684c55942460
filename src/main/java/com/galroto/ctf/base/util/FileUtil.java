/*
 * Moves files with Files.move and reports failure as false instead of an exception.
 */
package com.galroto.ctf.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Moves a file, also from one file system to another.
     *
     * @param from the file to move
     * @param to its new name, which must not exist yet
     * @return true when the file moved
     */
    public static boolean renameTo(File from, File to) {
        try {
            // No copy options are given, so an existing target makes the move fail rather than be
            // overwritten.
            Files.move(from.toPath(), to.toPath());
            return true;
        }
        catch (IOException e) {
            // The IOException is not passed on, so callers learn only that the move failed.
            return false;
        }
    }
}
