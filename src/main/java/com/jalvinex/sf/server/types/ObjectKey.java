/*
 * A GuidKey for objects; it adds nothing, so it equals a GuidKey of the same guid.
 */
package com.jalvinex.sf.server.types;

/**
 * The guid key of an object.
 */
public class ObjectKey extends GuidKey {

    private static final long serialVersionUID = 1L;

    /**
     * @param guid the object's guid
     */
    public ObjectKey(String guid) {
        super(guid);
    }
}
