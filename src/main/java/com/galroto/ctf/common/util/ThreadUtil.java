package com.galroto.ctf.common.util;

import com.galroto.ctf.base.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This is a utility class and expose only static methods. This class provides
 * utility method for the thread management.
 * 
 */
public class ThreadUtil {
    private static final Logger smLogger = Logger.getLogger(ThreadUtil.class);

    /**
     * Resolved once when the class loads. The fallback order is the gerrit-refresh executor, then
     * the default managed executor, then a cached thread pool.
     */
    public static final ExecutorService GERRIT_REFRESH_EXECUTOR_SERVICE = getGerritRefreshExecutorService();

    /**
     * Gets the managed executor service
     * 
     * @return ExecutorService
     */
    private static ExecutorService getManagedExecutorService() {
        try {
            InitialContext context = new InitialContext();
            return (ExecutorService) context
                    .lookup("java:jboss/ee/concurrency/executor/default");
        } catch (NamingException e) {
            smLogger.error("Couldn't get the managed executor service.", e);
            // This is a last resort outside the container. The pool is unmanaged and creates
            // threads without bound.
            return Executors.newCachedThreadPool();
        }
    }

    /**
     * Gets the gerrit-refresh executor service, falling back to the managed
     * executor service
     * 
     * @return ExecutorService
     */
    private static ExecutorService getGerritRefreshExecutorService() {
        try {
            InitialContext context = new InitialContext();
            return (ExecutorService) context
                    .lookup("java:jboss/ee/concurrency/executor/gerrit-refresh");
        } catch (NamingException e) {
            smLogger.warn("Could not get the gerrit-refresh executor service. Falling back to default.");
            return getManagedExecutorService();
        }
    }
}
