/*
 * Three kinds of customization content: scripts, style sheets and bundles.
 */
package com.galroto.ctf.customizations.model;

/**
 * Kinds of customization content, after the JS, CSS and bundle entries of CustomizationContent.
 */
public enum CustomizationType {
    JS,
    CSS,
    BUNDLE
}
