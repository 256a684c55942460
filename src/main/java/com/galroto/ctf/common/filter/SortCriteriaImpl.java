/*
 * Holds a field and a direction for one sort key, set only by the constructor since there are no
 * setters.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

/**
 * A sort criterion as its constructor is given it.
 *
 * @param <F> the fields of the domain objects
 */
public class SortCriteriaImpl<F extends Field> implements SortCriteria<F> {

    private static final long serialVersionUID = 1L;

    private F mField;

    /**
     * True for ascending and false for descending; there is no unsorted state.
     */
    private boolean mAscending;

    /**
     * @param field the field sorted by
     * @param ascending true for ascending order
     */
    public SortCriteriaImpl(F field, boolean ascending) {
        mField = field;
        mAscending = ascending;
    }

    @Override
    public F getField() {
        return mField;
    }

    @Override
    public boolean isAscending() {
        return mAscending;
    }
}
