/*
 * Names a service that another one needs, together with the least version acceptable;
 * ServiceDescriptor builds one per dependency element. The version is a ModuleDescriptor.Version,
 * so comparisons order numeric parts as numbers: 1.10 ranks after 1.9.
 */
package com.jalvinex.sf.server.services;

import java.lang.module.ModuleDescriptor.Version;

/**
 * A service that another depends on, with the least version it needs.
 */
public class ServiceDependency {

    private String mServiceName;

    private Version mServiceVersion;

    /**
     * @param serviceName the name of the service depended on
     * @param serviceVersion the least version needed
     */
    public ServiceDependency(String serviceName, Version serviceVersion) {
        mServiceName = serviceName;
        mServiceVersion = serviceVersion;
    }

    /**
     * @return the name of the service depended on
     */
    public String getServiceName() {
        return mServiceName;
    }

    /**
     * @return the least version needed, compared with the deployed version
     */
    public Version getServiceVersion() {
        return mServiceVersion;
    }
}
