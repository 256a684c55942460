package com.jalvinex.sf.server.services;

import com.galroto.ctf.base.SfApplicationException;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.util.JmxHelperUtil;
import com.jalvinex.sf.server.common.deployer.DeploymentException;
import com.jalvinex.sf.server.common.deployer.DeploymentType;
import com.jalvinex.sf.server.common.deployer.ServiceDescriptor;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.management.MBeanServer;

/**
 * Service container used to get information about services, deploy services,
 * and start/stop all the deployed services and their dependencies.
 */
public class ServiceManager {

    //
    // Fields ------------------------------------------------------------------
    //

    private Map<String, ServiceDef> mServiceMetaData;
    /**
     * This map is sorted, so MBean registration and listServices follow name order rather than
     * start order.
     */
    private Map<String, Service> mServices;
    /**
     * This is empty until the first startServices. realStopServices walks it in reverse.
     */
    private LinkedList mServiceOrder = new LinkedList();

    //
    // Private static constants ------------------------------------------------
    //

    private static final Logger smLogger = Logger.getLogger(ServiceManager.class);

    //
    // Static ------------------------------------------------------------------
    //

    private static ServiceManager smInstance = new ServiceManager();

    //
    // Member variables --------------------------------------------------------
    //

    // whether or not the service has been started
    private boolean mServicesActive = false;

    // whether or not the services are being stopped
    private boolean mServicesStopped = false;

    //
    // Constructors ------------------------------------------------------------
    //

    private ServiceManager() {
        mServiceMetaData = new HashMap<String, ServiceDef>();
        mServices = new TreeMap<String, Service>();
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Instantiated ServiceManager");
        }
        mServicesActive = false;
        mServicesStopped = false;
    }

    //
    // Public methods ----------------------------------------------------------
    //

    /**
     * Static accessor for the ServiceManager
     */
    public static ServiceManager getInstance() {
        return smInstance;
    }

    /**
     * Deploy a service.
     * <p>
     * A service will become active only after the next call to
     * <code>ServiceManager.getInstance().startServices()</code>.
     *
     * @param serviceDescriptor descriptor for the service to be deployed
     * @throws DeploymentException Thrown if the service is already deployed.
     */
    public void deployService(ServiceDescriptor serviceDescriptor) throws DeploymentException {
        ServiceDef serviceDef = serviceDescriptor.getServiceDef();

        // Names are unique. A second descriptor with the same name is rejected, not merged.
        Object obj = mServiceMetaData.get(serviceDef.getServiceName());
        if (obj != null) {
            throw new DeploymentException("Component already deployed: ",
                    DeploymentType.SERVICE, serviceDescriptor.getXmlUrl());
        }

        mServiceMetaData.put(serviceDef.getServiceName(), serviceDef);
    }

    /**
     * Start all deployed services.
     */
    public void startServices() {
        // Registration follows start, so only initialized services get MBeans. If starting throws,
        // neither the MBeans nor the active flag are set, and the rollback leaves the stopped flag
        // true.
        realStartServices();
        jmxRegistration();

        mServicesActive = true;
        mServicesStopped = false;
    }

    /**
     * Stop all deployed services.
     */
    public void stopServices() {
        // The flag is set first so areServicesStopped reports true while shutdown runs. MBeans are
        // removed before the services they manage are stopped.
        mServicesStopped = true;
        jmxUnregister();
        realStopServices();
        mServicesActive = false;
    }

    /**
     * Whether or not the services are active.
     */
    public static boolean areServicesActive() {
        return getInstance().mServicesActive;
    }

    /**
     * Whether or not the services have been stopped.
     */
    public static boolean areServicesStopped() {
        return getInstance().mServicesStopped;
    }

    /**
     * Registers services with the MBean server.
     */
    private void jmxRegistration() {
        MBeanServer mbeanServer = JmxHelperUtil.getMBeanServer();
        Set services = mServices.keySet();
        for (Iterator iterator = services.iterator(); iterator.hasNext();) {
            String serviceName = (String) iterator.next();
            JmxHelperUtil.registerMBean(mbeanServer, new ManagedService(serviceName), serviceName, "Service");
        }
    }

    /**
     * Unregister services from the MBean server.
     */
    private void jmxUnregister() {
        MBeanServer mbeanServer = JmxHelperUtil.getMBeanServer();
        Set services = mServices.keySet();
        for (Iterator iterator = services.iterator(); iterator.hasNext();) {
            String serviceName = (String) iterator.next();
            try {
                JmxHelperUtil.unregisterMBean(mbeanServer, serviceName, "Service");
            }
            catch (Throwable e) {
                smLogger.fatal("jmxUnregister", e);
            }
        }
    }

    /**
     * Get the service with the given name.
     *
     * @param serviceName name of the service to be retrieved
     * @return the <code>Service</code> object
     * @throws NoSuchServiceException Thrown if the named service cannot be found.
     */
    public static Service getService(String serviceName) throws NoSuchServiceException {
        return smInstance.realGetService(serviceName);
    }

    /**
     * Get the names of the currently active services.
     *
     * @return Set of the service names
     */
    public static Set listServices() {
        return smInstance.realListServices();
    }

    /**
     * Get the meta data for a service.  This meta data is captured by
     * the service deployer.
     *
     * @param serviceName name of the service to be retrieved
     * @return the service meta data <code>ServiceDef</code>
     * @throws NoSuchServiceException Thrown if the named service cannot be found.
     */
    public static ServiceMetaData getServiceMetaData(String serviceName) throws NoSuchServiceException {
        return smInstance.realGetServiceMetaData(serviceName);
    }

    /**
     * Get the service with the given name.
     *
     * @param serviceName name of the service to be retrieved
     * @return the <code>Service</code> object
     * @throws NoSuchServiceException Thrown if the named service cannot be found.
     */
    private Service realGetService(String serviceName) throws NoSuchServiceException {
        Service service = mServices.get(serviceName);

        if (service == null) {
            throw new NoSuchServiceException(serviceName);
        }
        else {
            return service;
        }
    }

    /**
     * Get the meta data for a service.  This meta data is captured by
     * the service deployer.
     *
     * @param serviceName name of the service to be retrieved
     * @return the service meta data <code>ServiceDef</code>
     * @throws NoSuchServiceException Thrown if the named service cannot be found.
     */
    private ServiceMetaData realGetServiceMetaData(String serviceName) throws NoSuchServiceException {
        Object metadata = mServiceMetaData.get(serviceName);
        if (metadata == null) {
            throw new NoSuchServiceException(serviceName);
        }

        return (ServiceMetaData) metadata;
    }

    /**
     * Get the names of the currently active services.
     *
     * @return Set of the service names
     */
    private Set realListServices() {
        // This is a live view of the service map, so it shrinks as services are stopped.
        return mServices.keySet();
    }

    private void realStartServices() {
        ManagerHelper managerHelper = new ManagerHelper();
        mServiceOrder = managerHelper.getServiceStartOrder(mServiceMetaData.keySet());

        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Starting services...");
        }

        // Every service is loaded, instantiated and initialized, in dependency order, before any
        // service is started. A failure in either loop runs the rollback below, which stops and
        // deinitializes the services initialized so far.
        Iterator orderIterator = mServiceOrder.iterator();
        try {
            while (orderIterator.hasNext()) {
                String serviceName = (String) orderIterator.next();
                initService(serviceName);
            }

            orderIterator = mServiceOrder.iterator();
            while (orderIterator.hasNext()) {
                String serviceName = (String) orderIterator.next();
                startService(serviceName);
            }
        }
        catch (SfSystemException sse) {
            smLogger.fatal("Error while starting service: ", sse);
            stopServices();
            throw sse;
        }

        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Finished starting services");
        }
    }

    private void startService(String serviceName) {
        Service service = realGetService(serviceName);
        ServiceMetaData serviceMetaData = realGetServiceMetaData(serviceName);

        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Starting " + serviceName);
            }
            service.start(serviceMetaData);
        }
        catch (SfApplicationException sae) {
            // Wrapped so that the caller's SfSystemException handler runs the rollback.
            throw new SfSystemException(sae);
        }

        String status = null;
        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Checking status of " + serviceName);
            }
            status = service.status(serviceMetaData);

            // A null or empty status is not logged.
            if (smLogger.isInfoEnabled() && status != null && status.length() > 0) {
                smLogger.info(serviceName + ": " + status);
            }
        }
        catch (SfApplicationException sae) {
            throw new SfSystemException(sae);
        }
    }

    private void initService(String serviceName) {
        ServiceMetaData serviceMetaData;
        try {
            serviceMetaData = realGetServiceMetaData(serviceName);
        }
        catch (NoSuchServiceException e) {
            throw new SfSystemException(e);
        }

        Class<?> implementationClass;

        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Loading service class for " + serviceName);
            }

            // The class is loaded through this class's defining class loader.
            implementationClass = Class
                    .forName(serviceMetaData.getImplementationClassName());

        }
        catch (ClassNotFoundException e) {
            throw new SfSystemException(e);
        }

        Service serviceHandle;
        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Instantiating service for " + serviceName);
            }

            // This requires an accessible no-argument constructor. Any failure to construct
            // becomes an SfSystemException.
            serviceHandle = (Service) implementationClass.getDeclaredConstructor().newInstance();

        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (NoSuchMethodException | InvocationTargetException e) {
            throw new SfSystemException(e);
        }

        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Initializing " + serviceName);
            }

            serviceHandle.initialize(serviceMetaData);

        }
        catch (SfApplicationException sae) {
            throw new SfSystemException(sae);
        }

        // The service is added only after initialize succeeds. A restart replaces the previous
        // instance under the same name.
        mServices.put(serviceName, serviceHandle);
    }

    private void realStopServices() {
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Stopping services...");
        }

        // Services stop in reverse start order, so dependents stop before the services they depend
        // on. All services are stopped before any is deinitialized, and each failure is logged so
        // the rest still run. Names with no service (never initialized, or stopped already) are
        // passed over.
        for (ListIterator i = mServiceOrder.listIterator
                (mServiceOrder.size()); i.hasPrevious();) {
            String serviceName = (String) i.previous();
            Service service = mServices.get(serviceName);
            if (service == null) {
                continue;
            }

            try {
                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("Stopping " + serviceName);
                }

                service.stop(realGetServiceMetaData(serviceName));
            }
            catch (Throwable e) {
                smLogger.fatal("stop", e);
            }
        }

        for (ListIterator i = mServiceOrder.listIterator
                (mServiceOrder.size()); i.hasPrevious();) {
            String serviceName = (String) i.previous();
            Service service = mServices.get(serviceName);

            try {
                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("Stopping " + serviceName);
                }

                if (service != null) {
                    service.deinitialize(realGetServiceMetaData(serviceName));
                }
            }
            catch (Throwable e) {
                smLogger.fatal("deinitialize", e);
            }

            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Removing references to " + serviceName);
            }

            // The meta-data is removed too, so services must be deployed again before the next
            // startServices has anything to start.
            mServices.remove(serviceName);
            mServiceMetaData.remove(serviceName);
        }

        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Finished stopping services");
        }
    }

    public static void restartService(String serviceName) {
        smInstance.realRestartService(serviceName);
    }

    /**
     * Only this service is stopped and re-created, and its dependents keep running. The old
     * instance is stopped and deinitialized before initService puts a new one in its place.
     */
    private void realRestartService(String serviceName) {
        ServiceMetaData metaData = getServiceMetaData(serviceName);
        Service service = getService(serviceName);
        try {
            service.stop(metaData);
            service.deinitialize(metaData);
        }
        catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }

        initService(serviceName);
        startService(serviceName);
    }

    //
    // Inner Classes -----------------------------------------------------------
    //

    private class ManagerHelper {
        private LinkedList getServiceStartOrder(Set services) {
            LinkedList<String> serviceOrder = new LinkedList<String>();

            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Determining service start order");
            }

            // The copy lets iterator.remove() below leave the caller's set alone. Removing from
            // the meta-data keySet would drop the deployed services themselves.
            Set servicesSet = new LinkedHashSet(services);

            boolean deadLock = false;
            // Each pass queues every service whose dependencies are already queued, in the
            // HashMap's key order. A pass that queues nothing while services remain ends the loop.
            // Example: A needs B. If A is met first it waits, B is queued, and A follows in the
            // same pass or the next.
            while (!servicesSet.isEmpty() && !deadLock) {
                deadLock = true;

                for (Iterator serviceIterator = servicesSet.iterator(); serviceIterator.hasNext();) {
                    String serviceName = (String) serviceIterator.next();

                    if (isStartable(serviceName, serviceOrder)) {
                        deadLock = false;
                        if (smLogger.isDebugEnabled()) {
                            smLogger.debug("Adding " + serviceName +
                                    " to start queue");
                        }

                        serviceOrder.add(serviceName);
                        serviceIterator.remove();
                    }
                }
            }

            // A dependency cycle, or a dependency that was never deployed, leaves services that
            // can never be queued.
            if (deadLock) {
                smLogger
                        .error("Deadlocked while resolving service dependencies");
                throw new SfSystemException();
            }

            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Finished determining serviceOrder");
            }

            return serviceOrder;
        }

        private boolean isStartable(String serviceName,
                                    List servicesAvailable) {

            // An empty dependency list makes the service startable on the first pass.
            List serviceDependencies = realGetServiceMetaData(serviceName)
                    .getServiceDependencies();

            boolean unMetDependency = false;
            for (Iterator serviceDependencyIterator = serviceDependencies
                    .iterator(); serviceDependencyIterator
                    .hasNext()
                    && !unMetDependency; ) {

                ServiceDependency serviceDependency = (ServiceDependency)
                        serviceDependencyIterator.next();
                String dependencyServiceName = serviceDependency
                        .getServiceName();

                // A dependency counts as met only once it is queued. compareTo above zero means
                // the required version orders after the deployed one. That fails the whole start
                // at once rather than deferring the service.
                if (servicesAvailable.contains(dependencyServiceName)) {
                    if (serviceDependency
                            .getServiceVersion()
                            .compareTo(
                                    realGetServiceMetaData(
                                            dependencyServiceName)
                                            .getVersion()) > 0) {
                        smLogger.error("Version of " + dependencyServiceName +
                                " is " + realGetServiceMetaData(
                                dependencyServiceName).getVersion() + ".  " +
                                serviceName + " requires " + serviceDependency
                                .getServiceVersion() + " or newer.");
                        throw new SfSystemException();
                    }
                }
                else {
                    unMetDependency = true;
                    if (smLogger.isDebugEnabled()) {
                        smLogger.debug(serviceName + " requires "
                                + dependencyServiceName +
                                ", which is not in the start queue, skipping.");
                    }
                }
            }

            return !unMetDependency;
        }
    }

}
