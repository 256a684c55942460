/*
 * Demo service that answers every Service lifecycle callback by printing a line with getName, and
 * keeps a running flag between start and stop that status reports. Subclasses override only
 * getName, as IndexService does.
 */
package com.jalvinex.sf.example;

import com.jalvinex.sf.server.services.Service;
import com.jalvinex.sf.server.services.ServiceMetaData;

/**
 * The example's storage service, which the index service depends on; it prints each step.
 */
public class StorageService implements Service {

    /**
     * Set by start and cleared by stop; initialize and deinitialize leave it alone, so status
     * reports stopped both before the first start and after stop.
     */
    private boolean mRunning = false;

    /**
     * @return the name this service prints
     */
    protected String getName() {
        return "storage";
    }

    @Override
    public void initialize(ServiceMetaData serviceMetaData) {
        System.out.println("initialized " + getName());
    }

    @Override
    public void start(ServiceMetaData serviceMetaData) {
        mRunning = true;
        System.out.println("started " + getName());
    }

    @Override
    public void stop(ServiceMetaData serviceMetaData) {
        mRunning = false;
        System.out.println("stopped " + getName());
    }

    @Override
    public void deinitialize(ServiceMetaData serviceMetaData) {
        System.out.println("deinitialized " + getName());
    }

    @Override
    public String status(ServiceMetaData serviceMetaData) {
        // The version comes from the metadata passed in, for example "storage 1.0 running" when
        // the metadata holds 1.0.
        return getName() + " " + serviceMetaData.getVersion() + (mRunning ? " running" : " stopped");
    }
}
