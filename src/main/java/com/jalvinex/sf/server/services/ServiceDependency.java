package com.jalvinex.sf.server.services;

/**
 * A service that another depends on, with the least version it needs.
 */
public class ServiceDependency {

    private String mServiceName;

    private String mServiceVersion;

    /**
     * @param serviceName the name of the service depended on
     * @param serviceVersion the least version needed
     */
    public ServiceDependency(String serviceName, String serviceVersion) {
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
     * @return the least version needed, compared as text with the deployed version
     */
    public String getServiceVersion() {
        return mServiceVersion;
    }
}
