/*
 * Reports that a component could not be deployed, folding the descriptor's URL and the component's
 * kind into the message text.
 */
package com.jalvinex.sf.server.common.deployer;

import com.galroto.ctf.base.SfApplicationException;

import java.net.URL;

/**
 * A component could not be deployed.
 */
public class DeploymentException extends SfApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what went wrong; the descriptor's URL and the component's kind follow it
     * @param deploymentType the kind of component
     * @param url the component's descriptor
     */
    public DeploymentException(String message, DeploymentType deploymentType, URL url) {
        // The URL follows the message with no separator, so the message carries its own trailing
        // space: "Cannot deploy " gives "Cannot deploy ", then the URL text, then " (SERVICE)".
        super(message + url + " (" + deploymentType + ")");
    }
}
