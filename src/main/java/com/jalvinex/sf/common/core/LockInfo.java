package com.jalvinex.sf.common.core;

import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable record of who locked which object, when, and for what action. The object key may be
 * null.
 */
public class LockInfo implements Serializable {

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = -1554611074437733247L;

    /**
     * Action names offered for the constructor's action argument. The constructor accepts any
     * string, not only these.
     */
    public static final String MOVE_FOLDER = "move_folder";

    public static final String EDIT_FIELD = "edit_field";

    public static final String ADD_FIELD = "add_field";

    public static final String DELETE_FIELD = "delete_field";

    public static final String EDIT_STATUS = "edit_status";

    public static final String EDIT_ITEM = "edit_item";

    public static final String ADD_DEPENDENCY = "add_dependency";

    public static final String MANUAL_LOCK = "manual_lock";

    public static final String UNKNOWN = "unknown";

    public static final String ADD_UNIT = "add_unit";

    public static final String EDIT_UNIT = "edit_unit";

    public static final String DELETE_UNIT = "delete_unit";

    public static final String ADD_USER = "add_user";

    /** Username for the user who created this lock. */
    private String mCreatedByUsername;

    /** Date/time this lock was created */
    private Date mCreationDate;

    /** Action related to this lock, i.e. saving a folder. */
    private String mAction;

    /** Object being locked. */
    private ObjectKey mObjectKey;

    /**
     * Constructor. This will create the LockInfo object but leave the ObjectKey null.
     * 
     * @param createdByUsername The username of the user who created this lock.
     * @param action The action associated with this lock, i.e. save.
     */
    public LockInfo(String createdByUsername, String action) {

        this(createdByUsername, action, null);
    }

    /**
     * Constructor. This will create the LockInfo object with the specified object key.
     * 
     * @param createdByUsername The username of the user who created this lock.
     * @param action The action associated with this lock, i.e. save.
     * @param lockedObject The ObjectKey for the object that is locked.
     */
    public LockInfo(String createdByUsername, String action, ObjectKey lockedObject) {

        mCreatedByUsername = createdByUsername;
        mAction = action;
        mObjectKey = lockedObject;
        // Set once from the clock at construction. There is no setter.
        mCreationDate = new Date();
    }

    /**
     * @return Returns the CreatedByUsername.
     */
    public String getCreatedByUsername() {
        return mCreatedByUsername;
    }

    /**
     * @return Returns the CreationDate.
     */
    public Date getCreationDate() {
        return mCreationDate;
    }

    /**
     * @return Returns the Action.
     */
    public String getAction() {
        return mAction;
    }

    /**
     * Getter for objectKey field.
     * 
     * @return A <code>ObjectKey</code> object, may be null.
     */
    public ObjectKey getObjectKey() {
        return mObjectKey;
    }

    /**
     * Returns a toString representation of this LockInfo object.
     * 
     * @return String representation of this object.
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        StringBuilder bs = new StringBuilder();
        bs.append("Lock [CreatedBy : ");
        bs.append(mCreatedByUsername);
        bs.append("& Created Date : ");
        bs.append(mCreationDate);
        bs.append("& Action : ");
        bs.append(mAction);
        bs.append("& Object : ");
        // With no object key the guid is omitted, leaving "& Object : ]".
        if (mObjectKey != null) {
            bs.append(mObjectKey.getGuid());
        }
        bs.append("]");

        return bs.toString();
    }
}
