/*
 * Holds what a service descriptor declares: the service's name, implementing class, version and
 * dependencies. The last three are also reachable through the ServiceMetaData view; the name is
 * reachable only through this class. Values are set once in the constructor and have no setters.
 */
package com.jalvinex.sf.server.services;

import java.lang.module.ModuleDescriptor.Version;
import java.util.List;

/**
 * The definition of a service, as its descriptor gives it.
 */
public class ServiceDef implements ServiceMetaData {

    private String mServiceName;

    private String mImplementationClassName;

    private Version mVersion;

    private List<ServiceDependency> mServiceDependencies;

    /**
     * @param serviceName the service's name
     * @param implementationClassName the class that implements it
     * @param version its version
     * @param serviceDependencies the services it depends on
     */
    public ServiceDef(String serviceName, String implementationClassName, Version version,
            List<ServiceDependency> serviceDependencies) {
        mServiceName = serviceName;
        mImplementationClassName = implementationClassName;
        mVersion = version;
        // The list is kept as passed, not copied, and getServiceDependencies returns that same
        // list, so later changes to it by its owner show through.
        mServiceDependencies = serviceDependencies;
    }

    /**
     * @return the service's name
     */
    public String getServiceName() {
        return mServiceName;
    }

    @Override
    public String getImplementationClassName() {
        return mImplementationClassName;
    }

    @Override
    public Version getVersion() {
        return mVersion;
    }

    @Override
    public List<ServiceDependency> getServiceDependencies() {
        return mServiceDependencies;
    }
}
