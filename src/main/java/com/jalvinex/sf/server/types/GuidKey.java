/*
 * A key wrapping a guid text; its string form, equality and hash all go by that text alone, so
 * keys built from the same guid are interchangeable.
 */
package com.jalvinex.sf.server.types;

/**
 * A key made of a guid.
 */
public class GuidKey implements SfKey {

    private static final long serialVersionUID = 1L;

    private String mGuid;

    /**
     * @param guid the guid
     */
    public GuidKey(String guid) {
        mGuid = guid;
    }

    /**
     * @return the guid
     */
    public String getGuid() {
        return mGuid;
    }

    @Override
    public String toString() {
        return mGuid;
    }

    /**
     * Equal to a key of the same guid.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof lets an ObjectKey and a plain GuidKey with the same guid compare equal.
        return obj instanceof GuidKey && mGuid.equals(((GuidKey) obj).mGuid);
    }

    @Override
    public int hashCode() {
        return mGuid.hashCode();
    }
}
