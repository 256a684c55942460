package com.jalvinex.sf.server.services;

import com.galroto.ctf.base.SfApplicationException;

/**
 * A service that ServiceManager runs: implemented by the classes that service descriptors name,
 * each with a public no-argument constructor.
 */
public interface Service {

    /**
     * Prepares the service; called for every service before any is started.
     */
    void initialize(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * Starts the service, after the services it depends on.
     */
    void start(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * Stops the service, before the services it depends on.
     */
    void stop(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * Releases what initialize took; called after every service has stopped.
     */
    void deinitialize(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * @return a short text on the state of the service
     */
    String status(ServiceMetaData serviceMetaData) throws SfApplicationException;
}
