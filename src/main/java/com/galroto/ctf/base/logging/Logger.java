/*
 * Adapts java.util.logging to debug, info, warn, error and fatal calls. getLogger wraps the JDK
 * logger named by the class's full name, and each method forwards at a fixed level: debug to FINE,
 * warn to WARNING, error and fatal to SEVERE. JDK loggers form a hierarchy by dotted name, so a
 * level set on a package logger applies to the wrappers of its classes.
 */
package com.galroto.ctf.base.logging;

import java.util.logging.Level;

/**
 * Thin wrapper over a java.util.logging logger named after a class, so the levels set on the
 * package loggers (see LoggerUtil.setSiteLogLevel) govern it.
 */
public class Logger {

    private final java.util.logging.Logger mLogger;

    private Logger(java.util.logging.Logger logger) {
        mLogger = logger;
    }

    /**
     * @param clazz the class that logs
     * @return a logger named after the class
     */
    public static Logger getLogger(Class<?> clazz) {
        // Each call makes a new wrapper, but the JDK returns the same underlying logger for the
        // same name, so all wrappers of one class share its level and handlers.
        return new Logger(java.util.logging.Logger.getLogger(clazz.getName()));
    }

    /**
     * Logs at FINE.
     */
    public void debug(String message) {
        mLogger.fine(message);
    }

    /**
     * Logs at INFO.
     */
    public void info(String message) {
        mLogger.info(message);
    }

    /**
     * Logs at WARNING.
     */
    public void warn(String message) {
        mLogger.warning(message);
    }

    /**
     * Logs at SEVERE.
     */
    public void error(String message) {
        mLogger.severe(message);
    }

    /**
     * Logs at SEVERE with the error that caused it.
     */
    public void error(String message, Throwable throwable) {
        mLogger.log(Level.SEVERE, message, throwable);
    }

    /**
     * Logs at SEVERE, the highest level java.util.logging has.
     */
    public void fatal(String message, Throwable throwable) {
        // There is no level above SEVERE, so a fatal entry cannot be told apart from an error
        // entry in the log.
        error(message, throwable);
    }

    /**
     * @return whether debug messages are logged
     */
    public boolean isDebugEnabled() {
        return mLogger.isLoggable(Level.FINE);
    }

    /**
     * @return whether info messages are logged
     */
    public boolean isInfoEnabled() {
        return mLogger.isLoggable(Level.INFO);
    }
}
