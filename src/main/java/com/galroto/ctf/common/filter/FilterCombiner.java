/*
 * Says whether a filter is joined to the others by AND or OR.
 */
package com.galroto.ctf.common.filter;

/**
 * How a filter joins the others.
 */
public enum FilterCombiner {
    AND,
    OR
}
