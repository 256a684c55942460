package com.jalvinex.sf.common.filter;

import java.io.Serializable;

/**
 * Marker of the filters of this package.
 */
public interface Filter extends Serializable {
}
