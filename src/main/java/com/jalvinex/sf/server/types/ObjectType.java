/*
 * Names a kind of object by one text. Its string form, equality and hash all go by that name
 * alone, so two instances built from the same name are interchangeable.
 */
package com.jalvinex.sf.server.types;

import java.io.Serializable;

/**
 * Names a kind of object.
 */
public class ObjectType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mName;

    /**
     * @param name the name of the kind
     */
    public ObjectType(String name) {
        mName = name;
    }

    /**
     * @return the name of the kind
     */
    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }

    /**
     * Equal to an object type of the same name.
     */
    @Override
    public boolean equals(Object obj) {
        // Matches on the name alone, so two ObjectType instances built from the same name are
        // equal.
        return obj instanceof ObjectType && mName.equals(((ObjectType) obj).mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }
}
