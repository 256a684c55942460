/*
 * JMX bean for one service that holds only the service's name. On every call it looks the service
 * up again in ServiceManager, so status and restart always act on whatever instance ServiceManager
 * returns at that moment.
 */
package com.jalvinex.sf.server.services;

import com.galroto.ctf.base.SfApplicationException;
import com.galroto.ctf.base.SfSystemException;

/**
 * The MBean of one running service, registered by ServiceManager.
 */
public class ManagedService implements ManagedServiceMBean {

    private String mServiceName;

    /**
     * @param serviceName the name of the service
     */
    public ManagedService(String serviceName) {
        mServiceName = serviceName;
    }

    @Override
    public String getServiceName() {
        return mServiceName;
    }

    @Override
    public String getStatus() {
        try {
            // The service's status is computed from the metadata that ServiceManager holds for the
            // same name.
            return ServiceManager.getService(mServiceName).status(ServiceManager.getServiceMetaData(mServiceName));
        }
        catch (SfApplicationException e) {
            // The MBean method declares no exceptions, so the application exception is wrapped in
            // SfSystemException, which needs no throws clause.
            throw new SfSystemException(e);
        }
    }

    @Override
    public void restart() {
        ServiceManager.restartService(mServiceName);
    }
}
