package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.base.SfApplicationException;
import com.jalvinex.sf.common.access.rbac.Operation;

/**
 * Exception class indicating that permission is denied for the specified
 * operation on the object that is trying to be accessed.
 * 
 */
public class RBACPermissionDeniedException extends SfApplicationException {

    private static final long serialVersionUID = -5001238616293676055L;

    /**
     * Fixed generic message, for callers that have no operation to name.
     */
    public RBACPermissionDeniedException() {
        super("Permission denied, you cannot perform the operation");
    }

    public RBACPermissionDeniedException(String message) {
        super(message);
    }

    /**
     * The operation must be non-null, since its getters are called before super. The message has
     * no space before the parenthesis, e.g. "...access to Edit item(type.category.name)".
     */
    public RBACPermissionDeniedException(Operation operation) {
        // get textual name of operation
        super(
              "Permission denied. You do not have access to " + operation.getDescription() + "(" + operation.getObjectType()
                      + "." + operation.getCategoryName() + "." + operation.getName() + ")");
    }

    /**
     * Constructor which take operation permission name, description, object type, and category
     * 
     * @param operation
     */
    public RBACPermissionDeniedException(Operation operation, Exception org_exp) {
        // get textual name of operation
        super(
              "Permission denied. You do not have access to " + operation.getDescription() + "(" + operation.getObjectType()
                      + "." + operation.getCategoryName() + "." + operation.getName() + ")", org_exp);
    }
}
