package com.jalvinex.sf.server.types;

import java.io.Serializable;

/**
 * Marker of keys.
 */
public interface SfKey extends Serializable {
}
