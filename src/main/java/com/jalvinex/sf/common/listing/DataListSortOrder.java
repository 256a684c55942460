/*
 * The two directions in which a data list can be sorted.
 */
package com.jalvinex.sf.common.listing;

/**
 * Order of a data list sort.
 */
public enum DataListSortOrder {
    ASCENDING,
    DESCENDING
}
