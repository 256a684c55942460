/*
 * Kinds of component the deployer handles; SERVICE is the only one, and its name appears in
 * DeploymentException messages.
 */
package com.jalvinex.sf.server.common.deployer;

/**
 * Kinds of deployed components.
 */
public enum DeploymentType {
    SERVICE
}
