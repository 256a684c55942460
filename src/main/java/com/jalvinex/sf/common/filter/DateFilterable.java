package com.jalvinex.sf.common.filter;

/**
 * Marker of a field that a DateFilter can target.
 */
public interface DateFilterable {
}
