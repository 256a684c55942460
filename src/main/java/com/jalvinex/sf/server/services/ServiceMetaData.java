package com.jalvinex.sf.server.services;

import java.lang.module.ModuleDescriptor.Version;
import java.util.List;

/**
 * What the deployer knows of a service.
 */
public interface ServiceMetaData {

    /**
     * @return the name of the class that implements the service
     */
    String getImplementationClassName();

    /**
     * @return the deployed version
     */
    Version getVersion();

    /**
     * @return the services it depends on, as ServiceDependency objects
     */
    List getServiceDependencies();
}
