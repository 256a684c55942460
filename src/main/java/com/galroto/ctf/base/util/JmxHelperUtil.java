/*
 * Registers and unregisters MBeans on the platform MBean server under the com.jalvinex.sf domain.
 * Both calls build the ObjectName from name and type through getObjectName, so unregistering with
 * the pair used at registration finds the same bean. Checked JMException failures from either step
 * are rethrown as the unchecked SfSystemException, so callers need no throws clause.
 */
package com.galroto.ctf.base.util;

import com.galroto.ctf.base.SfSystemException;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Registers the project's MBeans under one domain, each named by its name and type.
 */
public class JmxHelperUtil {

    /** The JMX domain of the project's MBeans. */
    public static final String DOMAIN = "com.jalvinex.sf";

    /**
     * @return the platform MBean server
     */
    public static MBeanServer getMBeanServer() {
        return ManagementFactory.getPlatformMBeanServer();
    }

    /**
     * Registers an MBean as DOMAIN:type=&lt;type&gt;,name=&lt;name&gt;.
     *
     * @throws SfSystemException if JMX refuses it
     */
    public static void registerMBean(MBeanServer server, Object mbean, String name, String type) {
        try {
            server.registerMBean(mbean, getObjectName(name, type));
        }
        catch (JMException e) {
            // A duplicate registration and a name that cannot form an ObjectName both arrive here,
            // since JMX reports each as a JMException subclass.
            throw new SfSystemException(e);
        }
    }

    /**
     * Unregisters the MBean registered under this name and type.
     *
     * @throws SfSystemException if JMX refuses it
     */
    public static void unregisterMBean(MBeanServer server, String name, String type) {
        try {
            server.unregisterMBean(getObjectName(name, type));
        }
        catch (JMException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * @return the object name of an MBean of this name and type
     * @throws JMException if the name or type cannot form an object name
     */
    public static ObjectName getObjectName(String name, String type) throws JMException {
        // The result reads like DOMAIN:name=cache,type=Service, and ObjectName ignores the order
        // of key properties when comparing. A value holding a comma, colon or equals sign is not
        // quoted here, so the constructor rejects it.
        Hashtable<String, String> properties = new Hashtable<String, String>();
        properties.put("type", type);
        properties.put("name", name);
        return new ObjectName(DOMAIN, properties);
    }
}
