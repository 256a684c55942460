package com.jalvinex.sf.common.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class to manage JBoss default logger.
 */
public class LoggerUtil {

    public static final String DEFAULT_LOG_CATEGORY = "JBOSS";
    public static final String DEFAULT_SOAP_LOG_CATEGORY = "SOAP";
    public static final String DEFAULT_LOG_LEVEL = "INFO";
    public static final String INFO_MODE = "INFO";
    public static final String DEBUG_MODE = "DEBUG";
    public static final String ERROR_MODE = "ERROR";

    /**
     * VA loggers.
     */
    private static final Logger vaLogger = Logger.getLogger("com.jalvinex");
    private static final Logger cnLogger = Logger.getLogger("com.galroto");
    /**
     * This is a child of com.jalvinex, so a level set on it explicitly overrides the parent's
     * level for profiler output.
     */
    private static final Logger axLogger = Logger.getLogger("com.jalvinex.sf.common.profiler");

    /**
     * Sets default log level for com.jalvinex.* and com.galroto.*
     * (JBOSS category), or for com.jalvinex.sf.common.profiler
     * (SOAP category).
     *
     * @param logCategory log category
     * @param logLevel    log level
     */
    public static void setSiteLogLevel(String logCategory, String logLevel) {
        // Any other category is ignored. Level.parse accepts java.util.logging level names or
        // integer values, and throws IllegalArgumentException otherwise.
        if (DEFAULT_LOG_CATEGORY.equals(logCategory)) {
            vaLogger.setLevel(Level.parse(logLevel));
            cnLogger.setLevel(Level.parse(logLevel));
        }
        else if (DEFAULT_SOAP_LOG_CATEGORY.equals(logCategory)) {
            axLogger.setLevel(Level.parse(logLevel));
        }
    }

    /**
     * Gets default log level for com.jalvinex.*
     *
     * @return default log level
     */
    public static String getSiteLogLevel() {
        // Only the com.jalvinex logger is read. Until a level has been set on it, the nearest
        // ancestor's level is its effective level.
        Logger logger = vaLogger;
        while (logger.getLevel() == null) {
            logger = logger.getParent();
        }
        return logger.getLevel().toString();
    }
}
