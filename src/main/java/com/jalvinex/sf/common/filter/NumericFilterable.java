package com.jalvinex.sf.common.filter;

/**
 * Marker of a field that a NumericFilter can target.
 */
public interface NumericFilterable {
}
