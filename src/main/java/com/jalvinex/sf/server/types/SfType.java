/*
 * Resolves a type name to a TypeHandler and caches the result in a shared concurrent map. Four
 * names are registered when the class loads. Any other name is resolved on first request by
 * getHandlerInstance, which tries a class named after the type with a Handler suffix, then the
 * type class itself, then recursively the type's superclass, each looked up in two packages in
 * order. An unresolvable name is logged and raised as SfSystemException, and only successful
 * lookups are cached.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.jalvinex.sf.server.services.core.ProjectStatus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SfType {

    private static final transient Logger smLogger =
            Logger.getLogger(SfType.class);

    /**
     * Keys are type names; values are handler objects, cast to TypeHandler on every read in
     * getHandler.
     */
    private static Map<String, Object> smTypeHandlerMap = new ConcurrentHashMap<>();

    public static final String PROJECT_PATH = "ProjectPath";

    public static final String FOLDER_PATH = "FolderPath";

    public static final String ITEM_PATH = "ItemPath";

    public static final String INTEGER = "Integer";

    public static final String LONG = "Long";

    public static final String BOOLEAN = "Boolean";

    public static final String STRING = "String";

    public static final String DATE = "Date";

    public static final String NUMBER = "Number";

    public static final String LOCALE = "Locale";

    public static final String TIMEZONE = "TimeZone";

    public static final String SF_NAME = "SfName";

    public static final String SF_PROJECT_NAME = "SfProjectName";

    public static final String SF_USER = "SfUser";

    static {
        // The three path type names share the same handler class, each with its own instance.
        smTypeHandlerMap.put("ProjectStatus", new ProjectStatus());
        smTypeHandlerMap.put(PROJECT_PATH, new PathHandler());
        smTypeHandlerMap.put(FOLDER_PATH, new PathHandler());
        smTypeHandlerMap.put(ITEM_PATH, new PathHandler());
    }

    public static TypeHandler getHandler(String typeName) {
        // If the type handler is not already cached, look it up
        if (!smTypeHandlerMap.containsKey(typeName)) {
            // Get a handler instance or throw an exception if none available
            TypeHandler handler = getHandlerInstance(typeName);
            // A failed lookup caches nothing, so each later call for that name repeats the
            // reflection search and throws again.
            if (handler == null) {
                smLogger.error("Cannot locate type handler for: " + typeName);
                throw new SfSystemException(
                        "Cannot locate type handler for: " + typeName
                );
            }
            smTypeHandlerMap.put(typeName, handler);
        }
        return (TypeHandler) smTypeHandlerMap.get(typeName);
    }

    //
    // Private methods
    //

    @SuppressWarnings("unchecked")
    private static TypeHandler getHandlerInstance(String typeName) {

        // Attempt to find a handler class by convention
        Class handlerClass = null;
        try {
            // The first convention is a class named typeName plus Handler, which must implement
            // TypeHandler and have a no-argument constructor; a missing class is not an error, but
            // a failing constructor is.
            handlerClass = getHandlerClass(typeName);
            if (handlerClass != null &&
                    TypeHandler.class.isAssignableFrom(handlerClass)
            ) {
                return (TypeHandler) (handlerClass.getDeclaredConstructor().newInstance());
            }
        } catch (ClassNotFoundException e) {
            // Not of critical concern, handler lookup continues on further down
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (NoSuchMethodException e) {
            throw new SfSystemException(e);
        } catch (InvocationTargetException e) {
            throw new SfSystemException(e);
        }

        // If no handler class was found by convention, for convenience
        // assumption is that the type is the handler (implementation must
        // implement the TypeHandler interface)
        Class typeClass = null;
        try {
            typeClass = getTypeClass(typeName);
            if (typeClass != null &&
                    TypeHandler.class.isAssignableFrom(typeClass)
            ) {
                // Here the type class itself is the handler. A static typeHandler() method takes
                // priority over the no-argument constructor, and invoke is called with a null
                // target, so that method must be static.
                try {
                    // If type offers a typeHandler() method, call it
                    Method method = typeClass.getMethod(
                            "typeHandler", (Class[]) null
                    );
                    return (TypeHandler)
                            method.invoke(null, (Object[]) null);
                }
                catch (NoSuchMethodException e) {
                    // If no typeHandler(), just instantiate the type
                    return (TypeHandler)
                            (typeClass.getDeclaredConstructor().newInstance());
                }
                catch (InvocationTargetException e) {
                    throw new SfSystemException(e);
                }
            }
        }
        catch (ClassNotFoundException e) {
            // Not of critical concern, handler lookup continues on further down
        }
        catch (InstantiationException e) {
            // Not of critical concern, handler lookup continues on further down
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (NoSuchMethodException e) {
            throw new SfSystemException(e);
        } catch (InvocationTargetException e) {
            throw new SfSystemException(e);
        }

        // last resort, get a handler for that type's super type!
        if (typeClass != null) {
            // Reached when the type class exists but is not a TypeHandler or could not be
            // instantiated, for example because it is abstract. The superclass is then looked up
            // again by its simple name in the same two packages.
            Class superClass = typeClass.getSuperclass();
            if (superClass != null) {
                return getHandlerInstance(superClass.getSimpleName());
            }
        }

        // Null tells getHandler that no convention matched.
        return null;
    }

    private static Class<?> getHandlerClass(String typeName)
            throws ClassNotFoundException {
        Class<?> clazz;
        try {
            // The first package is tried before the second; if neither has the class, the first
            // package's exception is rethrown.
            clazz = Class.forName(
                    "com.jalvinex.sf.server.types." + typeName + "Handler"
            );
        } catch (ClassNotFoundException cnfe) {
            try {
                clazz = Class.forName(
                        "com.galroto.ctf.metamodel.type." + typeName + "Handler"
                );
            } catch (ClassNotFoundException cnfe2) {
                throw cnfe;
            }
        }
        return clazz;
    }

    private static Class<?> getTypeClass(String typeName)
            throws ClassNotFoundException {
        Class<?> clazz = null;
        try {
            // This is the same two-package search as getHandlerClass, but for the type's own name
            // without the Handler suffix.
            clazz = Class.forName(
                    "com.jalvinex.sf.server.types." + typeName
            );
        } catch (ClassNotFoundException cnfe) {
            try {
                clazz = Class.forName(
                        "com.galroto.ctf.metamodel.type." + typeName
                );
            } catch (ClassNotFoundException cnfe2) {
                throw cnfe;
            }
        }
        return clazz;
    }

    /**
     * Returns the live cache itself, so changes made by callers in this package affect later
     * getHandler results.
     */
    static Map getHandlerMap() {
        return smTypeHandlerMap;
    }
}
