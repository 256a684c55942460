/*
 * Serializable value naming an operation on an object type by category and name, with a
 * description for display. All four parts come from the constructor, and only getters read them
 * back.
 */
package com.jalvinex.sf.common.access.rbac;

import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;

/**
 * An operation that a permission allows on one kind of object.
 */
public class Operation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The kind of object the operation applies to, stored as given with no null check.
     */
    private ObjectType mObjectType;

    private String mCategoryName;

    /**
     * The operation's name within its category. No equals or hashCode is defined, so two
     * Operations with the same parts are still different keys to collections.
     */
    private String mName;

    private String mDescription;

    /**
     * @param objectType the kind of object operated on
     * @param categoryName the operation's category
     * @param name the operation's name
     * @param description its text for people
     */
    public Operation(ObjectType objectType, String categoryName, String name, String description) {
        mObjectType = objectType;
        mCategoryName = categoryName;
        mName = name;
        mDescription = description;
    }

    /**
     * @return the kind of object operated on
     */
    public ObjectType getObjectType() {
        return mObjectType;
    }

    /**
     * @return the operation's category
     */
    public String getCategoryName() {
        return mCategoryName;
    }

    /**
     * @return the operation's name
     */
    public String getName() {
        return mName;
    }

    /**
     * @return its text for people
     */
    public String getDescription() {
        return mDescription;
    }
}
