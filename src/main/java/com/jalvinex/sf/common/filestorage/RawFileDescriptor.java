/*
 * Pairs the key of a stored file with the name that file takes inside an archive; both are set
 * once in the constructor and only read back afterwards, with no setters.
 */
package com.jalvinex.sf.common.filestorage;

import com.jalvinex.sf.server.types.GuidKey;

/**
 * A stored file and the name it takes in an archive.
 */
public class RawFileDescriptor {

    private String mFilename;

    private GuidKey mKey;

    /**
     * @param filename the name of the file in the archive
     * @param key the key of the stored file
     */
    public RawFileDescriptor(String filename, GuidKey key) {
        mFilename = filename;
        mKey = key;
    }

    /**
     * @return the name of the file in the archive
     */
    public String getFilename() {
        return mFilename;
    }

    /**
     * @return the key of the stored file
     */
    public GuidKey getKey() {
        return mKey;
    }
}
