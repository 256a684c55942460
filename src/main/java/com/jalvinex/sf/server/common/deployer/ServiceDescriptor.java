/*
 * Parses one service descriptor XML file into a ServiceDef during construction and keeps the
 * source URL beside it. The constructor first walks the root's dependency elements in document
 * order, turning each into a ServiceDependency. Then it reads the service's own name, class and
 * version and builds the definition from them. A failure anywhere stops construction, so an
 * existing instance always holds a complete definition.
 */
package com.jalvinex.sf.server.common.deployer;

import com.galroto.ctf.base.xml.XmlException;
import com.galroto.ctf.base.xml.XmlHelper;
import com.jalvinex.sf.server.services.ServiceDef;
import com.jalvinex.sf.server.services.ServiceDependency;

import java.lang.module.ModuleDescriptor.Version;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A service's XML descriptor:
 * <pre>
 * &lt;service&gt;
 *   &lt;service-name&gt;, &lt;implementation-class&gt;, &lt;version&gt;,
 *   then one &lt;dependency&gt; (&lt;service-name&gt;, &lt;version&gt;: the least needed) per service it depends on
 * &lt;/service&gt;
 * </pre>
 * Versions are read as {@link Version}s, which order part by part as numbers (1.9 before 1.10).
 */
public class ServiceDescriptor {

    private URL mXmlUrl;

    private ServiceDef mServiceDef;

    /**
     * Reads the descriptor.
     *
     * @param xmlUrl where the descriptor is
     * @throws XmlException if it cannot be read or parsed
     */
    public ServiceDescriptor(URL xmlUrl) throws XmlException {
        mXmlUrl = xmlUrl;
        Element serviceEl = XmlHelper.parseXml(xmlUrl).getDocumentElement();
        List<ServiceDependency> dependencies = new ArrayList<ServiceDependency>();
        // The loop walks dependency elements one by one until none is left; with none at all the
        // list stays empty and the service has no dependencies.
        Element dependencyEl = XmlHelper.getFirstChildOfType(serviceEl, "dependency");
        while (dependencyEl != null) {
            // Version.parse throws IllegalArgumentException for text that is not a valid version;
            // that exception leaves the constructor alongside the declared XmlException.
            dependencies.add(new ServiceDependency(XmlHelper.getChildElementText(dependencyEl, "service-name"),
                    Version.parse(XmlHelper.getChildElementText(dependencyEl, "version"))));
            dependencyEl = XmlHelper.getNextChildOfType(dependencyEl, "dependency");
        }
        // The service's own fields are read only after every dependency, so a bad dependency
        // version fails before these elements are looked at.
        mServiceDef = new ServiceDef(XmlHelper.getChildElementText(serviceEl, "service-name"),
                XmlHelper.getChildElementText(serviceEl, "implementation-class"),
                Version.parse(XmlHelper.getChildElementText(serviceEl, "version")), dependencies);
    }

    /**
     * @return the service as the descriptor defines it
     */
    public ServiceDef getServiceDef() {
        return mServiceDef;
    }

    /**
     * @return where the descriptor is
     */
    public URL getXmlUrl() {
        return mXmlUrl;
    }
}
