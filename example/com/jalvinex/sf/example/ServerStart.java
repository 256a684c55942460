/*
 * Runs the demo in two phases from main. First a Weld SE container is opened only long enough to
 * look up ConfigurationDO and print three of its settings. Then the ServiceManager singleton
 * deploys the index and storage descriptors from the classpath, starts the services, prints the
 * service list and the index status, and stops them.
 */
package com.jalvinex.sf.example;

import com.jalvinex.sf.server.common.deployer.ServiceDescriptor;
import com.jalvinex.sf.server.services.ServiceManager;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

/**
 * The host's part of the server's start-up: Weld SE stands in for the application server and builds
 * the ConfigurationDO bean from the shipped settings; then two services are deployed from their
 * descriptors, started, shown and stopped.
 */
public class ServerStart {

    /**
     * Runs the start-up and prints what it sees.
     */
    public static void main(String[] args) throws Exception {
        // The try-with-resources closes the container at the end of this block, before any service
        // is deployed, so the configuration bean is only used inside it.
        try (WeldContainer container = new Weld().initialize()) {
            ConfigurationDO configuration = container.select(ConfigurationDO.class).get();
            System.out.println("server name: " + configuration.getServerName());
            System.out.println("supported locales: " + configuration.getSystemSupportedLocales());
            System.out.println("pagination batch size: " + configuration.getPaginationBatchSize());
        }

        ServiceManager manager = ServiceManager.getInstance();
        // Descriptors are found as classpath resources, and getResource returns null when a file
        // is not there.
        manager.deployService(new ServiceDescriptor(ServerStart.class.getResource("/services/index.xml")));
        manager.deployService(new ServiceDescriptor(ServerStart.class.getResource("/services/storage.xml")));
        manager.startServices();
        System.out.println("services: " + ServiceManager.listServices());
        // status is given the index service's own metadata, from which StorageService.status reads
        // the version it prints.
        System.out.println("index status: "
                + ServiceManager.getService("index").status(ServiceManager.getServiceMetaData("index")));
        manager.stopServices();
    }
}
