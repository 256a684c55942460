package com.jalvinex.sf.server.services;

/**
 * What JMX shows of one running service.
 */
public interface ManagedServiceMBean {

    /**
     * @return the service's name
     */
    String getServiceName();

    /**
     * @return the service's status text
     */
    String getStatus();

    /**
     * Stops the service and starts a new instance in its place.
     */
    void restart();
}
