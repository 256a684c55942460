/*
 * Tests the service manager's lifecycle through its singleton: before every test, reflection
 * builds a new manager and installs it as the static instance, so static lookups and calls on
 * mManager reach the same object. Alpha appends each lifecycle call to the shared smEvents list,
 * and Beta and Broken inherit that logging. Descriptors come either from classpath XML under
 * /services/ or from XML written into the temporary folder. The tests check the start order, the
 * reverse stop order, JMX attributes and restart, duplicate deployment, and starts refused for
 * unmet dependencies.
 */
package com.jalvinex.sf.server.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.base.SfApplicationException;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.util.JmxHelperUtil;
import com.jalvinex.sf.server.common.deployer.DeploymentException;
import com.jalvinex.sf.server.common.deployer.ServiceDescriptor;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServiceManagerTest {

    /** What the services did, in order. */
    static final List<String> smEvents = Collections.synchronizedList(new ArrayList<String>());

    /** A service that records each call. */
    public static class Alpha implements Service {
        /**
         * Uses the runtime class, so the same code labels events "alpha", "beta" or "broken", e.g.
         * "init beta" for a Beta instance.
         */
        private String name() {
            return getClass().getSimpleName().toLowerCase();
        }

        public void initialize(ServiceMetaData serviceMetaData) throws SfApplicationException {
            smEvents.add("init " + name());
        }

        public void start(ServiceMetaData serviceMetaData) {
            smEvents.add("start " + name());
        }

        public void stop(ServiceMetaData serviceMetaData) {
            smEvents.add("stop " + name());
        }

        public void deinitialize(ServiceMetaData serviceMetaData) {
            smEvents.add("deinit " + name());
        }

        public String status(ServiceMetaData serviceMetaData) {
            // For a service deployed at version 2.0 this gives "beta 2.0 running", which the JMX
            // Status attribute is expected to return.
            return name() + " " + serviceMetaData.getVersion() + " running";
        }
    }

    /** Depends on alpha. */
    public static class Beta extends Alpha {
    }

    /** Depends on alpha and fails to initialize. */
    public static class Broken extends Alpha {
        /**
         * Throws before logging anything, so a failed start records no "init broken" event.
         */
        public void initialize(ServiceMetaData serviceMetaData) throws SfApplicationException {
            throw new SfApplicationException("broken");
        }
    }

    /**
     * Gives each test its own directory; descriptor() names files after the service, so within one
     * test every service name must differ, even across freshManager calls.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private ServiceManager mManager;

    @Before
    public void freshManager() throws Exception {
        // The constructor is not public, so reflection is the only way to get a manager that has
        // no earlier deployments.
        Constructor<ServiceManager> constructor = ServiceManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field instance = ServiceManager.class.getDeclaredField("smInstance");
        instance.setAccessible(true);
        mManager = constructor.newInstance();
        // A null target sets the static field; this must happen before any test calls static
        // methods such as listServices, or they would read an older manager.
        instance.set(null, mManager);
        smEvents.clear();
    }

    private static ServiceDescriptor resource(String name) throws Exception {
        return new ServiceDescriptor(ServiceManagerTest.class.getResource("/services/" + name + ".xml"));
    }

    /** A descriptor of an alpha service under this name and version that depends on name:version pairs. */
    private ServiceDescriptor descriptor(String name, String version, String... dependencies) throws Exception {
        // Every generated service uses Alpha as its class, so its events read "alpha" whatever the
        // service name; names and versions go in unescaped, so they must be plain XML text.
        StringBuilder xml = new StringBuilder("<service><service-name>" + name + "</service-name><implementation-class>"
                + Alpha.class.getName() + "</implementation-class><version>" + version + "</version>");
        for (String dependency : dependencies) {
            // Each dependency must be "name:version", e.g. "ledger:1.9" becomes a dependency
            // element with name ledger and version 1.9; an entry without a colon fails on
            // parts[1].
            String[] parts = dependency.split(":");
            xml.append("<dependency><service-name>" + parts[0] + "</service-name><version>" + parts[1] + "</version></dependency>");
        }
        File file = mFolder.newFile(name + ".xml");
        Files.write(file.toPath(), xml.append("</service>").toString().getBytes());
        return new ServiceDescriptor(file.toURI().toURL());
    }

    @Test
    public void servicesStartInDependencyOrderUnderJmxAndStopInReverse() throws Exception {
        // Beta is deployed first, so the expected init alpha before init beta shows the start
        // order does not follow deployment order.
        mManager.deployService(resource("beta"));
        mManager.deployService(resource("alpha"));
        mManager.startServices();
        assertEquals(Arrays.asList("init alpha", "init beta", "start alpha", "start beta"), smEvents);
        assertTrue(ServiceManager.areServicesActive());
        assertEquals(Arrays.asList("alpha", "beta"), new ArrayList<Object>(ServiceManager.listServices()));
        assertEquals("2.0", ServiceManager.getServiceMetaData("beta").getVersion().toString());

        MBeanServer server = JmxHelperUtil.getMBeanServer();
        ObjectName beta = JmxHelperUtil.getObjectName("beta", "Service");
        assertEquals("beta", server.getAttribute(beta, "ServiceName"));
        assertEquals("beta 2.0 running", server.getAttribute(beta, "Status"));
        Service before = ServiceManager.getService("beta");
        smEvents.clear();
        // Null parameter and signature arrays invoke the no-argument restart operation.
        server.invoke(beta, "restart", null, null);
        assertEquals(Arrays.asList("stop beta", "deinit beta", "init beta", "start beta"), smEvents);
        // A restart is expected to create a new service object, not to reuse the stopped one.
        assertNotSame(before, ServiceManager.getService("beta"));

        smEvents.clear();
        mManager.stopServices();
        // Every stop comes before any deinit, and each phase runs in reverse of the start order.
        assertEquals(Arrays.asList("stop beta", "stop alpha", "deinit beta", "deinit alpha"), smEvents);
        assertFalse(server.isRegistered(beta));
        assertTrue(ServiceManager.listServices().isEmpty());
        assertTrue(ServiceManager.areServicesStopped());
        try {
            ServiceManager.getServiceMetaData("beta");
            fail();
        }
        catch (NoSuchServiceException expected) {
        }
    }

    @Test
    public void stoppingBeforeAStartOrAfterAFailedOneStopsWhatRuns() throws Exception {
        // Stopping a manager with nothing deployed is expected to return normally.
        mManager.stopServices();
        mManager.deployService(resource("alpha"));
        mManager.deployService(resource("broken"));
        try {
            mManager.startServices();
            fail();
        }
        catch (SfSystemException expected) {
        }
        mManager.stopServices();
        // Alpha was initialized but never started before Broken failed, yet the later stop is
        // still expected to stop and deinitialize it.
        assertEquals(Arrays.asList("init alpha", "stop alpha", "deinit alpha"), smEvents);
        assertTrue(ServiceManager.listServices().isEmpty());
    }

    @Test
    public void aServiceIsDeployedOnce() throws Exception {
        mManager.deployService(resource("alpha"));
        URL url = ServiceManagerTest.class.getResource("/services/alpha.xml");
        try {
            mManager.deployService(resource("alpha"));
            fail();
        }
        catch (DeploymentException e) {
            // The message is passed as the failure text so a mismatch shows what was reported; it
            // must name the descriptor's URL.
            assertTrue(e.getMessage(), e.getMessage().contains(url.toString()));
        }
        try {
            ServiceManager.getService("alpha");
            fail();
        }
        catch (NoSuchServiceException expected) {
        }
    }

    @Test
    public void unmetDependenciesFailTheStart() throws Exception {
        // Gamma and delta each need the other, so neither can start first.
        mManager.deployService(descriptor("gamma", "1.0", "delta:1.0"));
        mManager.deployService(descriptor("delta", "1.0", "gamma:1.0"));
        assertStartFails();

        // Resets the manager in the middle of the test; the temporary folder is kept, which is why
        // each case uses new service names.
        freshManager();
        // The dependency names a service that is never deployed.
        mManager.deployService(descriptor("epsilon", "1.0", "nowhere:1.0"));
        assertStartFails();

        freshManager();
        // Version 1.10 is expected to satisfy a need for 1.9, so versions compare by number per
        // part; compared as text, "1.10" would sort before "1.9".
        mManager.deployService(descriptor("ledger", "1.10"));
        mManager.deployService(descriptor("catalog", "1.0", "ledger:1.9"));
        mManager.startServices();
        assertTrue(smEvents.contains("start alpha"));
        mManager.stopServices();

        freshManager();
        // The reverse case: 1.9 does not meet a need for 1.10, so a deployed version must be at
        // least the one asked for.
        mManager.deployService(descriptor("journal", "1.9"));
        mManager.deployService(descriptor("report", "1.0", "journal:1.10"));
        assertStartFails();
    }

    private void assertStartFails() {
        try {
            mManager.startServices();
            fail();
        }
        catch (SfSystemException expected) {
        }
        // All generated services run Alpha, so a missing "start alpha" shows that no service
        // started.
        assertFalse(smEvents.contains("start alpha"));
    }
}
